/*
 * Summarises one bid: a cumulative total, an investment amount, the bid's id and title, and its
 * BidStatus, through plain accessors.
 */
package com.mirario.model;

import java.math.BigDecimal;

import com.mirario.enums.BidStatus;

public class BidInfo {
    /** 累计投标 **/
    private BigDecimal total;
    /** 投资 **/
    private BigDecimal amount;
    /** 标ID **/
    private String bidId;
    /** 标状态 **/
    private BidStatus status;
    /** 标题 **/
    private String title;

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Null until setStatus is called, so code switching on it must handle the unset case.
     */
    public BidStatus getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * The bid id is a String here, while RepaymentPeriod stores a bid id as an int, so any
     * conversion between them is left to callers.
     */
    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setStatus(BidStatus status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
