/*
 * Holds recharge settings: a partner number, a private key string, a callback URL and a minimum
 * amount, with accessors and a toString.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 充值配置信息
 */
public class RechargeConfig {
    /** 商户号 **/
    private String oidPartner;
    /** 商户后台生成的RSA私钥 **/
    private String rsaPrivate;
    /** 异步回调通知地址 **/
    private String notifyUrl;
    /** 最低充值金额 **/
    private BigDecimal minRecharge;


    public String getOidPartner() {
        return oidPartner;
    }

    public void setOidPartner(String oidPartner) {
        this.oidPartner = oidPartner;
    }

    public String getRsaPrivate() {
        return rsaPrivate;
    }

    public void setRsaPrivate(String rsaPrivate) {
        this.rsaPrivate = rsaPrivate;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public BigDecimal getMinRecharge() {
        return minRecharge;
    }

    public void setMinRecharge(BigDecimal minRecharge) {
        this.minRecharge = minRecharge;
    }

    /**
     * Prints the key as asterisks when it is set and as null when it is not, so the key text never
     * appears in the output; the label reads RechargeInfo rather than the class name, and
     * minRecharge is printed unquoted.
     */
    @Override
    public String toString() {
        return "RechargeInfo{" +
                "oidPartner='" + oidPartner + '\'' +
                ", rsaPrivate=" + (rsaPrivate == null ? "null" : "'******'") +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", minRecharge=" + minRecharge +
                '}';
    }
}
