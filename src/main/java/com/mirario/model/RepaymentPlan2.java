/*
 * Carries one investment's repayment plan as mutable properties. Unlike the other entities it does
 * not extend BaseModel but declares its own isHx field with the same getter and setter names, so
 * code written against the BaseModel type cannot take it, though access by property name sees the
 * same isHx property. Each accessor only reads or writes its field; no total, period count or date
 * is derived or checked against another.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;
import java.math.BigDecimal;

/**
 * 还款计划(RepaymentPlan2)
 */
public class RepaymentPlan2 {
    
    /**
     * The int identifiers and counts default to 0, so an unset id reads as 0 rather than null.
     */
    private int               id;//id
    private int               bid;//标的id
    private int               baoquanId;//保全id
    private String            title;// 标题
    private String            bidNo;// 标号
    /**
     * The term is held as text, not a number, so it cannot be used in arithmetic without parsing.
     */
    private String            cycle;// 贷款期限
    private BigDecimal        amount;// 可投金额
    private BigDecimal        interestRate;// 利率
    private BigDecimal        interest;// 预期本息
    private String            claimsType;// 标的类型
    /**
     * Dates here are Strings, not Date objects: their format is whatever the filling code writes,
     * and ordering them as text only matches date order when every value uses the same zero-padded
     * year-month-day layout.
     */
    private String            startDate;// 投资时间
    private String            endDate;// 到期日期
    /**
     * Nothing ties totalPeriods to surplusPeriods; a caller that needs surplusPeriods never to
     * exceed totalPeriods must ensure it when setting both.
     */
    private int                totalPeriods;//期数
    private BigDecimal        nextRepayAmount;//下一期还款金额
    /**
     * waitTotal and nextRepayAmount are stored independently, so waitTotal does not change when a
     * period is paid unless the caller sets it again.
     */
    private BigDecimal        waitTotal;//剩余待收总额
    private String            investDate;//投资日期
    private String            nextRepayDate;//下一期还款时间
    private int                bidRecordId;//标的记录id
    private int            surplusPeriods;//剩余期数
    /**
     * The three YesNoFlag fields start null; an == comparison against a flag constant then yields
     * false, while calling a method on the returned value throws NullPointerException.
     */
    private YesNoFlag isForVip;           //vip标的
    private YesNoFlag isNewPerson;        //新人标的
    private YesNoFlag isHx;               //是否回款
    
    
    
    
    
    public YesNoFlag getIsHx() {
        return isHx;
    }
    public void setIsHx(YesNoFlag isHx) {
        this.isHx = isHx;
    }
    public int getBaoquanId() {
        return baoquanId;
    }
    public BigDecimal getNextRepayAmount() {
        return nextRepayAmount;
    }
    public String getNextRepayDate() {
        return nextRepayDate;
    }
    public int getSurplusPeriods() {
        return surplusPeriods;
    }
    public int getTotalPeriods() {
        return totalPeriods;
    }
    public BigDecimal getWaitTotal() {
        return waitTotal;
    }
    public void setBaoquanId(int baoquanId) {
        this.baoquanId = baoquanId;
    }
    public void setNextRepayAmount(BigDecimal nextRepayAmount) {
        this.nextRepayAmount = nextRepayAmount;
    }
    public void setNextRepayDate(String nextRepayDate) {
        this.nextRepayDate = nextRepayDate;
    }
    public void setSurplusPeriods(int surplusPeriods) {
        this.surplusPeriods = surplusPeriods;
    }
    public void setTotalPeriods(int totalPeriods) {
        this.totalPeriods = totalPeriods;
    }
    public void setWaitTotal(BigDecimal waitTotal) {
        this.waitTotal = waitTotal;
    }
    public int getBidRecordId() {
        return bidRecordId;
    }
    public void setBidRecordId(int bidRecordId) {
        this.bidRecordId = bidRecordId;
    }
    public String getInvestDate() {
        return investDate;
    }
    public void setInvestDate(String investDate) {
        this.investDate = investDate;
    }
    public int getBid() {
        return bid;
    }
    public String getTitle() {
        return title;
    }
    public String getBidNo() {
        return bidNo;
    }
    public BigDecimal getAmount() {
        return amount;
    }
    public String getClaimsType() {
        return claimsType;
    }
    public String getCycle() {
        return cycle;
    }
    public String getEndDate() {
        return endDate;
    }
    public int getId() {
        return id;
    }
    public BigDecimal getInterest() {
        return interest;
    }
    public BigDecimal getInterestRate() {
        return interestRate;
    }
    public YesNoFlag getIsForVip() {
        return isForVip;
    }
    public YesNoFlag getIsNewPerson() {
        return isNewPerson;
    }
    public String getStartDate() {
        return startDate;
    }
    public void setBid(int bid) {
        this.bid = bid;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setBidNo(String bidNo) {
        this.bidNo = bidNo;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    public void setClaimsType(String claimsType) {
        this.claimsType = claimsType;
    }
    public void setCycle(String cycle) {
        this.cycle = cycle;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setInterest(BigDecimal interest) {
        this.interest = interest;
    }
    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
    public void setIsForVip(YesNoFlag isForVip) {
        this.isForVip = isForVip;
    }
    public void setIsNewPerson(YesNoFlag isNewPerson) {
        this.isNewPerson = isNewPerson;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    
    
}
