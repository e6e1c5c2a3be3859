/*
 * Holds one repayment period of a bid as a plain bean. Title, code and term fields identify the
 * bid, while principal, interest, penalty, amount due and amount paid describe the period. Getters
 * and setters only store and return values: nothing combines the money fields or bounds periodNum
 * by repayPeriods. lowerStatus and overdue are free Strings rather than enums, so any text is
 * accepted.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;
import java.math.BigDecimal;

public class RepayPeriod {
	/**总期数*/
	private int repayPeriods;
	/**标的名称*/ 
	private String title;
	/**标的编号*/
	private String bidCode;
	/** 标的状态*/
	private String lowerStatus;
	/**逾期状态*/
	private String overdue;
	/**是否天标*/
	private YesNoFlag isDay;
	/**借款期限均期*/
	private int lendCycle;
	/**借款期限天数*/
	private int lendDays;
	/**年化利率*/
	private BigDecimal interestRate;
	/**总金额*/
	private BigDecimal totalAmount;
	/**待还本金*/
	private BigDecimal periodPrincipal;
	/**待还利息*/
	private BigDecimal periodInterest;
	/**逾期罚息*/
	private BigDecimal periodPenaltyInterest;
	/**还款金额*/
	private BigDecimal amount;
	/**已还金额*/
	private BigDecimal aleradyPayment;
	/**还款时间*/
	private long payEndTime;
	/**当前第n期*/
	private int periodNum;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getBidCode() {
		return bidCode;
	}
	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}
	public String getLowerStatus() {
		return lowerStatus;
	}
	public void setLowerStatus(String lowerStatus) {
		this.lowerStatus = lowerStatus;
	}
	public String getOverdue() {
		return overdue;
	}
	public void setOverdue(String overdue) {
		this.overdue = overdue;
	}
	public YesNoFlag getIsDay() {
		return isDay;
	}
	public void setIsDay(YesNoFlag isDay) {
		this.isDay = isDay;
	}
	public int getLendCycle() {
		return lendCycle;
	}
	public void setLendCycle(int lendCycle) {
		this.lendCycle = lendCycle;
	}
	public int getLendDays() {
		return lendDays;
	}
	public void setLendDays(int lendDays) {
		this.lendDays = lendDays;
	}
	public BigDecimal getInterestRate() {
		return interestRate;
	}
	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}
	/**
	 * Kept separately from repayPeriods. Period 3 of 12 is periodNum 3 with repayPeriods 12, and
	 * nothing stops periodNum from exceeding repayPeriods.
	 */
	public int getPeriodNum() {
		return periodNum;
	}
	public void setPeriodNum(int periodNum) {
		this.periodNum = periodNum;
	}
	public int getRepayPeriods() {
		return repayPeriods;
	}
	public void setRepayPeriods(int repayPeriods) {
		this.repayPeriods = repayPeriods;
	}
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public BigDecimal getPeriodPrincipal() {
		return periodPrincipal;
	}
	public void setPeriodPrincipal(BigDecimal periodPrincipal) {
		this.periodPrincipal = periodPrincipal;
	}
	public BigDecimal getPeriodInterest() {
		return periodInterest;
	}
	
	public void setPeriodInterest(BigDecimal periodInterest) {
		this.periodInterest = periodInterest;
	}
	
	public BigDecimal getPeriodPenaltyInterest() {
		return periodPenaltyInterest;
	}
	
	public void setPeriodPenaltyInterest(BigDecimal periodPenaltyInterest) {
		this.periodPenaltyInterest = periodPenaltyInterest;
	}
	/**
	 * Not derived from the three period parts. For 1000 principal, 50 interest and 0 penalty to
	 * show as 1050, a caller must set 1050 itself.
	 */
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	/**
	 * A primitive long rather than a Date, so the type fixes no unit, and an unset value reads 0.
	 */
	public long getPayEndTime() {
		return payEndTime;
	}
	public void setPayEndTime(long payEndTime) {
		this.payEndTime = payEndTime;
	}
	/**
	 * Independent of amount; nothing here derives what is still owed from the two.
	 */
	public BigDecimal getAleradyPayment() {
		return aleradyPayment;
	}
	public void setAleradyPayment(BigDecimal aleradyPayment) {
		this.aleradyPayment = aleradyPayment;
	}
	
}
