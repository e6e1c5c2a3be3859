/*
 * Mutable holder for two BigDecimal money figures, clearingAmount and upMonthIncome, set and read
 * through plain setters and getters. Both stay null until set.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class IncomeSummary {
    //待收总额
    private BigDecimal clearingAmount;
    //上月收益
    private BigDecimal upMonthIncome;

    public BigDecimal getUpMonthIncome() {
        return upMonthIncome;
    }

    public BigDecimal getClearingAmount() {
        return clearingAmount;
    }

    public void setUpMonthIncome(BigDecimal upMonthIncome) {
        this.upMonthIncome = upMonthIncome;
    }

    public void setClearingAmount(BigDecimal clearingAmount) {
        this.clearingAmount = clearingAmount;
    }
}
