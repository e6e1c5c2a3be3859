/*
 * Bundles a points summary, made of five int totals and three link strings. The totals are stored
 * independently, and nothing here checks that sumIntegral, integral, sumExpired, sumRemain and
 * sumCost agree with one another. Each total is 0 until set.
 */
package com.mirario.model;

/**
 * 积分详情
 *
 */
public class IntegralSummary {
    /**
     * 总积分
     */
    private int sumIntegral;

    /**
     * 目前积分
     */
    private int integral;

    /**
     * 过期积分
     */
    private int sumExpired;

    /**
     * 保留积分
     */
    private int sumRemain;

    /**
     * 获取历史累计使用积分
     */
    private int sumCost;

    /**
     * 积分兑换
     */
    private String exchangeUrl;

    /**
     * 积分抽奖
     */
    private String lotteryUrl;

    /**
     * 积分规则
     */
    private String ruleUrl;

    public int getSumIntegral() {
        return sumIntegral;
    }

    public int getIntegral() {
        return integral;
    }

    public int getSumExpired() {
        return sumExpired;
    }

    public int getSumRemain() {
        return sumRemain;
    }

    public int getSumCost() {
        return sumCost;
    }

    /**
     * Like the other two URL getters, returns whatever string was set, or null by default. No
     * validation or link building happens here.
     */
    public String getExchangeUrl() {
        return exchangeUrl;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setSumIntegral(int sumIntegral) {
        this.sumIntegral = sumIntegral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setSumExpired(int sumExpired) {
        this.sumExpired = sumExpired;
    }

    public void setSumRemain(int sumRemain) {
        this.sumRemain = sumRemain;
    }

    /**
     * Stores any int as given, negative values included. Each sum is a single int, so its range
     * tops out at Integer.MAX_VALUE.
     */
    public void setSumCost(int sumCost) {
        this.sumCost = sumCost;
    }

    public void setExchangeUrl(String exchangeUrl) {
        this.exchangeUrl = exchangeUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }
}
