/*
 * Gathers one bid and the current user's position toward it into a single mutable bean: rates,
 * term, amounts, balances, counts and the user's id. Every member is a private field with a direct
 * getter and setter, and there is no validation or derived value. Each setter just overwrites one
 * field. YesNoFlag fields stay null until set, int fields start at 0 and the boolean starts at
 * false.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;

/**
 * 产品详情对象
 * 
 */
public class BidDetail {

	/**
	 * 标的Id
	 */
	private int id;
	/**
	 * 标的标题
	 */
	private String title;
	/**
	 * 标识Id
	 */
	private String bidId;
	/**
	 * 是否新人专享
	 */
	private YesNoFlag isNewPerson;

	/**
	 * Has no doc comment. Like the other YesNoFlag fields, it stays null until setIsHx is called.
	 */
	private YesNoFlag isHx;

	/**
	 * 投资限制标志
	 */
	private YesNoFlag isLimit;
	
	/**
	 * 标的利率
	 */
	private BigDecimal interestRate;
	
	/**
	 * 是否天标
	 */
	private YesNoFlag isDay;
	
	/**
	 * 借款周期
	 */
	private int lendCycle;
	
	/**
	 * 体验标时间
	 */
	private int lendDays;
	
	/**
	 * 附注利率
	 */
	private BigDecimal addInterest;
	
	/**
	 * 标的总额
	 */
	private BigDecimal amount;
	
	/**
	 * 剩余金额
	 */
	private BigDecimal surplusAmount;
	
	/**
	 * 投资的余额
	 */
	private BigDecimal wlMoney;
	
	/**
	 * 券金余额
	 */
	private BigDecimal forCashBalance;
	
	/**
	 * 可用提现数
	 */
	private int cashNum;
	
	/**
	 * 优惠券数量
	 */
	private int couponNum;
	
	/**
	 * 用户id
	 */
	private int userId;
	
	/**
	 * 用户信息是否完善
	 */
	private boolean certification;
	/**
	 * 投资金额
	 */
	private BigDecimal investmentAmount;


	/**
	 * 购买协议
	 */
	private String agreementUrl;

	public YesNoFlag getIsHx() {
		return isHx;
	}

	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
	}

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}

	/**
	 * id is an int while bidId is a String. They are set independently, and nothing here keeps
	 * them in step.
	 */
	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getBidId() {
		return bidId;
	}

	public YesNoFlag getIsNewPerson() {
		return isNewPerson;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public YesNoFlag getIsDay() {
		return isDay;
	}

	public int getLendCycle() {
		return lendCycle;
	}

	/**
	 * lendDays and lendCycle are separate ints. No code here chooses between them based on isDay,
	 * so callers decide which one applies.
	 */
	public int getLendDays() {
		return lendDays;
	}

	public BigDecimal getAddInterest() {
		return addInterest;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getSurplusAmount() {
		return surplusAmount;
	}

	public BigDecimal getWlMoney() {
		return wlMoney;
	}

	public BigDecimal getForCashBalance() {
		return forCashBalance;
	}

	public int getCashNum() {
		return cashNum;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean, so JavaBeans-based mappers see
	 * the property as certification.
	 */
	public boolean isCertification() {
		return certification;
	}

	public YesNoFlag getIsLimit() {
		return isLimit;
	}

	/**
	 * Like every BigDecimal getter here, returns the stored reference, which is null until set. No
	 * scale or rounding is applied.
	 */
	public BigDecimal getInvestmentAmount() {
		return investmentAmount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setBidId(String bidId) {
		this.bidId = bidId;
	}

	public void setIsNewPerson(YesNoFlag isNewPerson) {
		this.isNewPerson = isNewPerson;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	public void setIsDay(YesNoFlag isDay) {
		this.isDay = isDay;
	}

	public void setLendCycle(int lendCycle) {
		this.lendCycle = lendCycle;
	}

	public void setLendDays(int lendDays) {
		this.lendDays = lendDays;
	}

	public void setAddInterest(BigDecimal addInterest) {
		this.addInterest = addInterest;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}

	public void setWlMoney(BigDecimal wlMoney) {
		this.wlMoney = wlMoney;
	}

	public void setForCashBalance(BigDecimal forCashBalance) {
		this.forCashBalance = forCashBalance;
	}

	public void setCashNum(int cashNum) {
		this.cashNum = cashNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setCertification(boolean certification) {
		this.certification = certification;
	}

	public void setIsLimit(YesNoFlag isLimit) {
		this.isLimit = isLimit;
	}

	/**
	 * Stores the value exactly as given, with no comparison against amount, surplusAmount or
	 * wlMoney.
	 */
	public void setInvestmentAmount(BigDecimal investmentAmount) {
		this.investmentAmount = investmentAmount;
	}
	
}
