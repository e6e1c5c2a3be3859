/*
 * Product detail data: an interest rate, three BigDecimal amounts about what can be bought, an
 * agreement URL and whether the user is verified.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * @Description: 产品详情
 */
public class ProductDetail {

    /** 利率 **/
    private String interestRate;

    /** 当前可购买金额 **/
    private BigDecimal tjbSurplusAmount;

    /** 当前最小可用金额 **/
    private BigDecimal canBuyAmount;

    /** 理财剩余可用金额 **/
    private BigDecimal wlAmount;

    /** 协议地址 **/
    private String agreementUrl;

    /** 是否实名 **/
    private boolean certification;

    /**
     * The rate is a String, so it is passed on as given and any arithmetic needs parsing first.
     */
    public String getInterestRate() {
        return interestRate;
    }

    /**
     * The accessors use the names tjbSurplusAmount and wlAmount exactly, giving bean properties of
     * those names.
     */
    public BigDecimal getTjbSurplusAmount() {
        return tjbSurplusAmount;
    }

    public BigDecimal getCanBuyAmount() {
        return canBuyAmount;
    }

    public BigDecimal getWlAmount() {
        return wlAmount;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    /**
     * A primitive boolean, so it defaults to false: a detail whose flag was never set reads as
     * unverified.
     */
    public boolean isCertification() {
        return certification;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setTjbSurplusAmount(BigDecimal tjbSurplusAmount) {
        this.tjbSurplusAmount = tjbSurplusAmount;
    }

    public void setCanBuyAmount(BigDecimal canBuyAmount) {
        this.canBuyAmount = canBuyAmount;
    }

    public void setWlAmount(BigDecimal wlAmount) {
        this.wlAmount = wlAmount;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setCertification(boolean certification) {
        this.certification = certification;
    }
}
