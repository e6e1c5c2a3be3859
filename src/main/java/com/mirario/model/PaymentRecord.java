/*
 * A payment record: user name, first payment time, paid amount and the ClientPlatform the
 * investment came through.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

import com.mirario.enums.ClientPlatform;

/** 付款记录 **/
public class PaymentRecord {

    /** 用户名 **/
    private String userName;

    /** 首次支付时间 **/
    private Date paymentTime;

    /** 付款额度 **/
    private BigDecimal paymentAmount;

    /** 投资途径 **/
    private ClientPlatform investWay;

    public String getUserName() {
        return userName;
    }

    /**
     * A java.util.Date, which is mutable; the getter returns the stored instance itself.
     */
    public Date getPaymentTime() {
        return paymentTime;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Returns the enum value as set, or null if setInvestWay was never called; nothing maps it to
     * text here.
     */
    public ClientPlatform getInvestWay() {
        return investWay;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setInvestWay(ClientPlatform investWay) {
        this.investWay = investWay;
    }
}
