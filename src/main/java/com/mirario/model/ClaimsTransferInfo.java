/*
 * Describes one claim transfer as mutable properties and inherits the isHx flag from BaseModel; no
 * member derives or checks any value.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 债权转让信息(ClaimsTransferInfo)，债权转让信息实体类
 */
public class ClaimsTransferInfo extends BaseModel {
	private int id;// 转让id
	private String title;// 标题
	private BigDecimal transferClaimsAmount;// 转让本金
	/**
	 * Kept as free text, so any set of allowed status values is enforced outside this class.
	 */
	private String status;// 竞拍状态
	/**
	 * Both Date fields share their instance with the caller in each direction, since setters and
	 * getters do not copy.
	 */
	private Date endTime;// 竞拍结束时间
	/**
	 * Defaults to 0 when unset.
	 */
	private int claimsId;// 债权id
    private Date claimsCreateTime;// 债权购买时间
    
	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public BigDecimal getTransferClaimsAmount() {
		return transferClaimsAmount;
	}

	public String getStatus() {
		return status;
	}

	public Date getEndTime() {
		return endTime;
	}

	public int getClaimsId() {
		return claimsId;
	}

	public Date getClaimsCreateTime() {
		return claimsCreateTime;
	}

	public void setClaimsCreateTime(Date claimsCreateTime) {
		this.claimsCreateTime = claimsCreateTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTransferClaimsAmount(BigDecimal transferClaimsAmount) {
		this.transferClaimsAmount = transferClaimsAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setClaimsId(int claimsId) {
		this.claimsId = claimsId;
	}
}
