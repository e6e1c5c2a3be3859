/*
 * Groups the summary totals of received repayments as five BigDecimal properties, each null until
 * set and never computed from the others here.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 已收账户还款计划汇总(RepaymentSummary)
 */
public class RepaymentSummary {
    private BigDecimal sumInterest; //预期利息
    private BigDecimal chPrincipal; //已回本金
    private BigDecimal chInterest; //已回利息
    /**
     * Held as a BigDecimal rather than an int, so code wanting a whole count must convert it, for
     * example with intValueExact(), which throws if the value has a fractional part.
     */
    private BigDecimal chBx;//已回笔数
    private BigDecimal surplusPrincipal;//剩余本金
    /**
     * Equivalent to the default constructor; all fields stay null.
     */
    public RepaymentSummary() {
        super();
    }
    public BigDecimal getSumInterest() {
        return sumInterest;
    }
    public void setSumInterest(BigDecimal sumInterest) {
        this.sumInterest = sumInterest;
    }
    public BigDecimal getChPrincipal() {
        return chPrincipal;
    }
    public void setChPrincipal(BigDecimal chPrincipal) {
        this.chPrincipal = chPrincipal;
    }
    public BigDecimal getChInterest() {
        return chInterest;
    }
    public void setChInterest(BigDecimal chInterest) {
        this.chInterest = chInterest;
    }
    public BigDecimal getChBx() {
        return chBx;
    }
    public void setChBx(BigDecimal chBx) {
        this.chBx = chBx;
    }
    public BigDecimal getSurplusPrincipal() {
        return surplusPrincipal;
    }
    public void setSurplusPrincipal(BigDecimal surplusPrincipal) {
        this.surplusPrincipal = surplusPrincipal;
    }
}
