/*
 * Groups three BigDecimal income totals for the asset overview: today's pending income, cumulative
 * pending income and cumulative earned income.
 */
package com.mirario.model;

import java.math.BigDecimal;

/** 资产总览-预期收益 **/
public class IncomeSummary2 {
    /** 当日待收收益 **/
    private BigDecimal todayGetIncome;

    /** 累计待收收益 **/
    private BigDecimal allGetIncome;

    /** 累积已赚收益 **/
    private BigDecimal allExpiredIncome;

    /**
     * Each BigDecimal here is null until its setter runs, so sums built from these values must
     * guard against null.
     */
    public BigDecimal getTodayGetIncome() {
        return todayGetIncome;
    }

    public BigDecimal getAllGetIncome() {
        return allGetIncome;
    }

    public BigDecimal getAllExpiredIncome() {
        return allExpiredIncome;
    }

    public void setTodayGetIncome(BigDecimal todayGetIncome) {
        this.todayGetIncome = todayGetIncome;
    }

    public void setAllGetIncome(BigDecimal allGetIncome) {
        this.allGetIncome = allGetIncome;
    }

    public void setAllExpiredIncome(BigDecimal allExpiredIncome) {
        this.allExpiredIncome = allExpiredIncome;
    }
}
