package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 债权记录
 */
public class ClaimsRecord extends BaseModel {
	/**
	 * 债权ID
	 */
	private int claimsId;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 当前债权金额
	 */
	private BigDecimal nowClaimsAmount;
	/**
	 * 债权生成时间
	 */
	private Date claimsCreateTime;

	public int getClaimsId() {
		return claimsId;
	}

	public void setClaimsId(int claimsId) {
		this.claimsId = claimsId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BigDecimal getNowClaimsAmount() {
		return nowClaimsAmount;
	}

	public void setNowClaimsAmount(BigDecimal nowClaimsAmount) {
		this.nowClaimsAmount = nowClaimsAmount;
	}

	public Date getClaimsCreateTime() {
		return claimsCreateTime;
	}

	public void setClaimsCreateTime(Date claimsCreateTime) {
		this.claimsCreateTime = claimsCreateTime;
	}
}
