/*
 * A user's coupon for selection: id, activity name, amount, claim time, start and end dates as
 * text, use time, the linked investment record id, a selection flag and a CouponStatus.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

import com.mirario.enums.CouponStatus;

/** 可用红包 **/
public class UserCoupon {
    /** id **/
    private int id;

    /** 活动名称 **/
    private String activityName;

    /** 金额 **/
    private BigDecimal amount;

    /** 领取时间 **/
    private Date getTime;

    /** 开始日期 **/
    private String startDate;

    /** 结束日期 **/
    private String endDate;

    /** 使用时间 **/
    private Date useDate;

    /** 投资记录id **/
    private int investRecordId;

    /** 是否选中 **/
    private boolean checked = true;

    /**
     * checked starts as true, so a newly built coupon counts as selected until setChecked(false)
     * is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** 红包状态 **/
    private CouponStatus status;

    public CouponStatus getStatus() {
        return status;
    }

    public void setStatus(CouponStatus status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * The getter is named getGetTime because the field is getTime; the bean property is getTime.
     */
    public Date getGetTime() {
        return getTime;
    }

    /**
     * The start and end dates are Strings while getTime and useDate are Dates, so no date
     * comparison happens here and callers parse the text if they need one.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Date getUseDate() {
        return useDate;
    }

    /**
     * An int, so it reads 0 when no investment record was set.
     */
    public int getInvestRecordId() {
        return investRecordId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setGetTime(Date getTime) {
        this.getTime = getTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public void setInvestRecordId(int investRecordId) {
        this.investRecordId = investRecordId;
    }
}
