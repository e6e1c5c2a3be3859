/*
 * Carries three payment limits, per day, per month and per single payment, as BigDecimal values
 * that stay null until set.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class AmountLimit {
    /** 日限额 **/
    private BigDecimal day_amt;
    /** 月限额 **/
    private BigDecimal month_amt;
    /** 单笔支付限额 **/
    private BigDecimal single_amt;

    /**
     * The underscored names give the bean properties day_amt, month_amt and single_amt; renaming a
     * field or accessor changes that property.
     */
    public BigDecimal getDay_amt() {
        return day_amt;
    }

    public BigDecimal getMonth_amt() {
        return month_amt;
    }

    public BigDecimal getSingle_amt() {
        return single_amt;
    }

    public void setDay_amt(BigDecimal day_amt) {
        this.day_amt = day_amt;
    }

    public void setMonth_amt(BigDecimal month_amt) {
        this.month_amt = month_amt;
    }

    public void setSingle_amt(BigDecimal single_amt) {
        this.single_amt = single_amt;
    }
}
