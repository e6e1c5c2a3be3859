/*
 * Holds a user's account money figures as a plain bean: four BigDecimal amounts and one int, each
 * with a getter and setter and no logic between them.
 */
package com.mirario.model;

import java.math.BigDecimal;

/** 账户余额信息 **/
public class AccountBalance {
    /** 账户余额 **/
    private BigDecimal balance;

    /** 可用返现 **/
    private int count;

    /** 累积充值 **/
    private BigDecimal totalAmount;

    /** 待收本金 **/
    private BigDecimal pastAmount;

    /** 可用红包 **/
    private BigDecimal usedAmount;

    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * The count is an int, so it reads 0 when never set, while the BigDecimal amounts here read
     * null until set; callers must null-check those but not this one.
     */
    public int getCount() {
        return count;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getPastAmount() {
        return pastAmount;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPastAmount(BigDecimal pastAmount) {
        this.pastAmount = pastAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }
}
