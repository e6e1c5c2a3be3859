/*
 * Models a cash voucher as an extension of Coupon: amount, source, send, validity and use dates, a
 * minimum investment, an investment cycle, integer codes for its time rule and validity, and a
 * CouponStatus. The accessors only store and return values; nothing checks the codes or dates
 * against each other.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

import com.mirario.enums.CouponStatus;

/** 现金券 **/
public class CashVoucher extends Coupon {

    /** 序列化id **/
    private static final long serialVersionUID = 8256801722848114731L;

    /** 金额 **/
    private BigDecimal amount;

    /** 来源 **/
    private String source;

    /** 发放日期 **/
    private Date sendTime;

    /** 开始日期 **/
    private Date startDate;

    /** 结束日期 **/
    private Date endDate;

    /** 使用日期 **/
    private Date useDate;

    /** 起始金额 **/
    private BigDecimal investMoney;

    /** 投资周期 **/
    private int useCycle;

    /** 现金券类型(0=固定是时间段,1=固定天,2=不限制时间) **/
    private int cashType;

    /** 是否有效(0=有效，1=无效) **/
    private int isValid;

    /** 红包状态 **/
    private CouponStatus status;

    /**
     * Held alongside isValid; the two are set independently, and nothing here keeps them in step.
     */
    public CouponStatus getStatus() {
        return status;
    }

    public void setStatus(CouponStatus status) {
        this.status = status;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getSource() {
        return source;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getUseDate() {
        return useDate;
    }

    public BigDecimal getInvestMoney() {
        return investMoney;
    }

    public int getUseCycle() {
        return useCycle;
    }

    /**
     * Returns the raw code listed on the field; an int starts at 0, so a voucher whose type was
     * never set reads as the fixed-period kind.
     */
    public int getCashType() {
        return cashType;
    }

    /**
     * The sense is inverted: 0 means valid and 1 invalid, and since an int starts at 0, a voucher
     * whose flag was never set reads as valid.
     */
    public int getIsValid() {
        return isValid;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public void setInvestMoney(BigDecimal investMoney) {
        this.investMoney = investMoney;
    }

    public void setUseCycle(int useCycle) {
        this.useCycle = useCycle;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
}
