/*
 * Collects the terms and user context for one investment product into a mutable bean: rate, cycle,
 * starting amount and count, text descriptions, a detail link, login state, user id and usable
 * trial funds. Each field has a direct getter and setter, and nothing is computed or validated.
 * int fields start at 0 and the others start as null.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class InvestSummary {
    /**
     * 利率
     */
    private BigDecimal interestRate;

    /**
     * 期限
     */
    private int cycle;

    /**
     * 起投金额
     */
    private BigDecimal investCapitalSum;

    /**
     * 起投份数
     */
    private int recordCount;

    /**
     * 利息计算
     */
    private String InterestCalculation;

    /**
     * 收款方式
     */
    private String receivableWay;

    /**
     * 详情内容
     */
    private String detailUrl;

    /**
     * app用户登入登出
     */
    private String isLogin;

    /**
     * 用户id
     */
    private int userId;

    /**
     * 可用体验金
     */
    private BigDecimal queryValidTasteCash;

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public int getCycle() {
        return cycle;
    }

    public BigDecimal getInvestCapitalSum() {
        return investCapitalSum;
    }

    public int getRecordCount() {
        return recordCount;
    }

    /**
     * The backing field is spelled InterestCalculation with a capital letter. Bean tools take the
     * property name from this getter and its setter, so they see it as interestCalculation.
     */
    public String getInterestCalculation() {
        return InterestCalculation;
    }

    public String getReceivableWay() {
        return receivableWay;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    /**
     * isLogin is a String, not a boolean, so it holds whatever text the caller sets.
     */
    public String getIsLogin() {
        return isLogin;
    }

    public int getUserId() {
        return userId;
    }

    public BigDecimal getQueryValidTasteCash() {
        return queryValidTasteCash;
    }



    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setInvestCapitalSum(BigDecimal investCapitalSum) {
        this.investCapitalSum = investCapitalSum;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * No this is needed because the lowercase parameter does not shadow the capitalized field;
     * Java names are case-sensitive.
     */
    public void setInterestCalculation(String interestCalculation) {
        InterestCalculation = interestCalculation;
    }

    public void setReceivableWay(String receivableWay) {
        this.receivableWay = receivableWay;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setQueryValidTasteCash(BigDecimal queryValidTasteCash) {
        this.queryValidTasteCash = queryValidTasteCash;
    }
}
