/*
 * One repayment period of a loan bid: bid id, loan amount, number of periods, paid and end times
 * as long values, the period number, interest, penalty interest and a YesNoFlag for the last
 * period. Besides the no-argument constructor, a three-argument one fills only period number, bid
 * id and end time.
 */
package com.mirario.model;

import java.math.BigDecimal;

import com.mirario.enums.YesNoFlag;

public class RepaymentPeriod {
    /** 借款投标ID **/

    private int bidId;

    /** 借款金额 **/

    private BigDecimal totalAmount;

    /** 借款周期(到期还款为天，按月分期还款，按季分期还款 为月) **/
    private int repayPeriods;

    /** 本期已还-到账时间**/
    private long payTime;

    /**
     * The long end time of the period, set by the three-argument constructor or setPayEndTime; 0
     * until one of them runs.
     */
    private long payEndTime;
    /**
     * 期数
     **/
    private int periodNum;

    /** 本期应还-利息 **/
    private BigDecimal periodInterest;

    /** 本期应还-罚息**/
    private BigDecimal periodPenaltyInterest;

    /** 本期应还-是否为末期 **/
    private YesNoFlag lowerStatus;

    /**
     * Leaves every field at its default: ints and longs 0, BigDecimals and the flag null.
     */
    public RepaymentPeriod(){

    }
    /**
     * periodNum comes first and bidId second, both ints, so swapping them still compiles; new
     * RepaymentPeriod(3, 1024, t) is period 3 of bid 1024. Amounts, interest and the last-period
     * flag stay null until set.
     */
    public RepaymentPeriod(int periodNum, int bidId, long payEndTime){
        this.periodNum=periodNum;
        this.bidId= bidId;
        this.payEndTime=payEndTime;
    }
    public YesNoFlag getLowerStatus() {
        return lowerStatus;
    }

    public void setLowerStatus(YesNoFlag lowerStatus) {
        this.lowerStatus = lowerStatus;
    }

    public int getBidId() {
        return bidId;
    }

    public void setBidId(int bidId) {
        this.bidId = bidId;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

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

    public long getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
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
}
