/*
 * Describes a coupon given out with an activity, extending Coupon with activity and source names,
 * a type, a rate, a usable date window, claim and use dates, a rule text and a CouponStatus. Every
 * member is a plain accessor with no checks between fields.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

import com.mirario.enums.CouponStatus;

/** 跟随活动发的红包 **/
public class ActivityCoupon extends Coupon {
    /**
     * Java serialization compares this value with the one in stored instances; changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 6806030216780986256L;

    /** 活动名称 **/
    private String activityName;

    /** 来源名称 **/
    private String sourceName;

    /** 红包类型 **/
    private String type;

    /** 百分比 **/
    private BigDecimal rate;

    /** 使用-开始日期 **/
    private String beginDate;

    /** 使用-结束日期 **/
    private String endDate;

    /** 领取 **/
    private Date createDate;

    /** 使用日期 **/
    private Date useDate;

    /** 使用规则 **/
    private String useRule;

    /** 红包状态 **/
    private CouponStatus status;

    /**
     * Null until setStatus is called, because no default status is assigned.
     */
    public CouponStatus getStatus() {
        return status;
    }

    public void setStatus(CouponStatus status) {
        this.status = status;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getType() {
        return type;
    }

    /**
     * BigDecimal keeps the percentage exact; its scale is whatever the setter received.
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * The usage window is kept as text, unlike createDate and useDate, so nothing here parses or
     * compares it and any date check is left to callers.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Date getUseDate() {
        return useDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }
}
