/*
 * Mutable holder for one repayment plan entry: leftMoney and userTQMoney as BigDecimal and
 * planTime as a string. The time is kept as unparsed text, so callers parse it themselves.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class RepaymentPlan {
    private BigDecimal leftMoney;
    private String planTime;
    private BigDecimal userTQMoney;

    public BigDecimal getLeftMoney() {
        return leftMoney;
    }

    public String getPlanTime() {
        return planTime;
    }

    public BigDecimal getUserTQMoney() {
        return userTQMoney;
    }

    public void setLeftMoney(BigDecimal leftMoney) {
        this.leftMoney = leftMoney;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public void setUserTQMoney(BigDecimal userTQMoney) {
        this.userTQMoney = userTQMoney;
    }
}
