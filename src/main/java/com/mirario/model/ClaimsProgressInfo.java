/*
 * Holds one transfer's progress snapshot and, through BaseModel, inherits the isHx flag with its
 * accessors. All members are independent fields set and read directly; nothing is computed from
 * them.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 债权转让进度(ClaimsProgressInfo)，债权转让进度实体类
 */
public class ClaimsProgressInfo extends BaseModel{
	private int id;// 转让id
	private int claimsId;// 债权id
	/**
	 * The Date fields are stored and returned by reference, so a caller that mutates a returned
	 * Date changes this object's state too.
	 */
	private Date claimsCreateTime;// 债权购买时间
	private BigDecimal transferClaimsAmount;// 转让本金
	private Date endTime;// 竞拍结束时间
    /**
     * Held as an int, unlike the BigDecimal progress in TransferBidInfo, so fractional values
     * cannot be stored and an unset value reads as 0.
     */
    private int    buyProgress; //购买进度
    private Date serversTime ;
    private String title;
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getServersTime() {
		return serversTime;
	}

	public void setServersTime(Date serversTime) {
		this.serversTime = serversTime;
	}

	public int getId() {
		return id;
	}

	public int getClaimsId() {
		return claimsId;
	}

	public Date getClaimsCreateTime() {
		return claimsCreateTime;
	}

	public BigDecimal getTransferClaimsAmount() {
		return transferClaimsAmount;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setClaimsId(int claimsId) {
		this.claimsId = claimsId;
	}

	public void setClaimsCreateTime(Date claimsCreateTime) {
		this.claimsCreateTime = claimsCreateTime;
	}

	public void setTransferClaimsAmount(BigDecimal transferClaimsAmount) {
		this.transferClaimsAmount = transferClaimsAmount;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public int getBuyProgress() {
		return buyProgress;
	}

	public void setBuyProgress(int buyProgress) {
		this.buyProgress = buyProgress;
	}
}
