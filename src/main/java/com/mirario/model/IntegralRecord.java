/*
 * Records one change to a user's points: the amount, its reason, when it happened, a BillType
 * telling income from expense, and a remark. It is a plain bean with no checks.
 */
package com.mirario.model;

import com.mirario.enums.BillType;

import java.util.Date;

/**
 * 积分明细
 *
 */
public class IntegralRecord {
	/**
	 * ID
	 */
	private int id;
	/**
	 * 变更的积分值
	 */
	private int integral;
	/**
	 * 事由
	 */
	private String source;
	/**
	 * 变更时间
	 */
	private Date changeTime;
	/**
	 * 积分变更类型（收入支出）
	 */
	private BillType changeType;
	/**
	 * 备注
	 */
	private String remark;

	public int getId() {
		return id;
	}

	public int getIntegral() {
		return integral;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing the returned object also changes
	 * this record. setChangeTime likewise keeps the caller's reference.
	 */
	public Date getChangeTime() {
		return changeTime;
	}

	public BillType getChangeType() {
		return changeType;
	}

	public String getRemark() {
		return remark;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	public void setChangeType(BillType changeType) {
		this.changeType = changeType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
