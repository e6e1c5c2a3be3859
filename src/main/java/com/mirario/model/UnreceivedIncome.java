/*
 * Mutable holder for two BigDecimal figures, upMonthUnreceivedIncom and unreceivedIncom, read and
 * written only through plain accessors. Both start null, and no method relates one to the other.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class UnreceivedIncome {
    //上月未收回收益
    private BigDecimal upMonthUnreceivedIncom;
    //未收回收益
    private BigDecimal unreceivedIncom;

    public BigDecimal getUpMonthUnreceivedIncom() {
        return upMonthUnreceivedIncom;
    }

    public BigDecimal getUnreceivedIncom() {
        return unreceivedIncom;
    }

    public void setUpMonthUnreceivedIncom(BigDecimal upMonthUnreceivedIncom) {
        this.upMonthUnreceivedIncom = upMonthUnreceivedIncom;
    }

    public void setUnreceivedIncom(BigDecimal unreceivedIncom) {
        this.unreceivedIncom = unreceivedIncom;
    }
}
