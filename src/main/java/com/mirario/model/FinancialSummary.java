/*
 * Mutable holder for a set of money figures: capital, yesterday's, history and current income,
 * total, locked and usable balances and maxAccount, all as BigDecimal, plus apr kept as a string.
 * Each field is read and written only through its own getter and setter. No method computes one
 * figure from another, so any relation between them is up to whoever fills the object.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class FinancialSummary {

    /**
     * All fields start null and each getter returns null until its setter runs, so callers must
     * check before doing arithmetic.
     */
    private BigDecimal capital;
    private BigDecimal yesterdayIncome;
    private BigDecimal historyIncome;
    /**
     * apr is the only figure not held as BigDecimal; callers get back whatever text was set and
     * must parse it themselves before calculating with it.
     */
    private String apr;
    private BigDecimal income;
    private BigDecimal totalBalance;
    private BigDecimal lockBalance;
    private BigDecimal maxAccount;
    private BigDecimal useMoney;


    public BigDecimal getCapital() {
        return capital;
    }

    public void setCapital(BigDecimal capital) {
        this.capital = capital;
    }

    public BigDecimal getYesterdayIncome() {
        return yesterdayIncome;
    }

    public BigDecimal getHistoryIncome() {
        return historyIncome;
    }

    public String getApr() {
        return apr;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public BigDecimal getLockBalance() {
        return lockBalance;
    }

    public BigDecimal getMaxAccount() {
        return maxAccount;
    }

    public BigDecimal getUseMoney() {
        return useMoney;
    }

    public void setYesterdayIncome(BigDecimal yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public void setHistoryIncome(BigDecimal historyIncome) {
        this.historyIncome = historyIncome;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public void setTotalBalance(BigDecimal totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setLockBalance(BigDecimal lockBalance) {
        this.lockBalance = lockBalance;
    }

    public void setMaxAccount(BigDecimal maxAccount) {
        this.maxAccount = maxAccount;
    }

    public void setUseMoney(BigDecimal useMoney) {
        this.useMoney = useMoney;
    }
}
