/*
 * Collects the figures shown for one transfer listing and, by extending BaseModel, also carries
 * the isHx flag. Every property is an independent field: setters store their argument without
 * validation and getters return it, so the purchase totals are not summed from their parts and
 * remainBuyNum is not reduced from transferNum here; whoever fills the object must keep those
 * relations consistent.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 转让标详情信息(TransferBidInfo)，转让标信息实体类
 */
public class TransferBidInfo extends BaseModel {
	/**
	 * Despite its name this holds a Date, not a long count of milliseconds, and it is returned by
	 * reference like the other Date fields.
	 */
	private Date currentTimeMillis;
	private String bidTitle;// 标题
	private String bidCode;// 标的编号
	private Date endTime;// 竞拍时间
	/**
	 * Stored as a BigDecimal, so fractional percentages survive, unlike the int progress in
	 * ClaimsProgressInfo; its scale is whatever the caller supplied.
	 */
	private BigDecimal buyProgress;// 购买进度:已购买百分比
	private BigDecimal transferClaimsAmount;// 转让本金
	/**
	 * transferNum and remainBuyNum are ints that default to 0, so an object filled without them
	 * reads as zero for both.
	 */
	private int transferNum;// 转让档数
	private BigDecimal yjlxSum;// 利息
	private BigDecimal transferPrice;// 转让价格
	private BigDecimal transferFee;// 转让总费用
	private Date startTime;// 开始时间
	private int remainBuyNum;// 剩余可购买份数
	/**
	 * The four totalBuy fields are independent: setting totalBuyClaimsAmount, totalBuyFee or
	 * totalBuyInterest leaves totalBuyPrice untouched, so after setting only those three it still
	 * reads null.
	 */
	private BigDecimal totalBuyClaimsAmount;// 购买组成：总本金
	private BigDecimal totalBuyFee;// 购买组成：购买总费用
	private BigDecimal totalBuyInterest;// 购买组成：利息
	private BigDecimal totalBuyPrice;// 购买组成：总价

	// getter methods
	public Date getCurrentTimeMillis() {
		return currentTimeMillis;
	}

	public String getBidTitle() {
		return this.bidTitle;
	}

	public String getBidCode() {
		return this.bidCode;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public BigDecimal getBuyProgress() {
		return this.buyProgress;
	}

	public BigDecimal getTransferClaimsAmount() {
		return this.transferClaimsAmount;
	}

	public int getTransferNum() {
		return this.transferNum;
	}

	public BigDecimal getYjlxSum() {
		return this.yjlxSum;
	}

	public BigDecimal getTransferPrice() {
		return this.transferPrice;
	}

	public BigDecimal getTransferFee() {
		return this.transferFee;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public int getRemainBuyNum() {
		return this.remainBuyNum;
	}

	public BigDecimal getTotalBuyClaimsAmount() {
		return this.totalBuyClaimsAmount;
	}

	public BigDecimal getTotalBuyFee() {
		return this.totalBuyFee;
	}

	public BigDecimal getTotalBuyInterest() {
		return this.totalBuyInterest;
	}

	public BigDecimal getTotalBuyPrice() {
		return this.totalBuyPrice;
	}

	// setter methods
	public void setCurrentTimeMillis(Date currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}

	public void setBidTitle(String bidTitle) {
		this.bidTitle = bidTitle;
	}

	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setBuyProgress(BigDecimal buyProgress) {
		this.buyProgress = buyProgress;
	}

	public void setTransferClaimsAmount(BigDecimal transferClaimsAmount) {
		this.transferClaimsAmount = transferClaimsAmount;
	}

	public void setTransferNum(int transferNum) {
		this.transferNum = transferNum;
	}

	public void setYjlxSum(BigDecimal yjlxSum) {
		this.yjlxSum = yjlxSum;
	}

	public void setTransferPrice(BigDecimal transferPrice) {
		this.transferPrice = transferPrice;
	}

	public void setTransferFee(BigDecimal transferFee) {
		this.transferFee = transferFee;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setRemainBuyNum(int remainBuyNum) {
		this.remainBuyNum = remainBuyNum;
	}

	public void setTotalBuyClaimsAmount(BigDecimal totalBuyClaimsAmount) {
		this.totalBuyClaimsAmount = totalBuyClaimsAmount;
	}

	public void setTotalBuyFee(BigDecimal totalBuyFee) {
		this.totalBuyFee = totalBuyFee;
	}

	public void setTotalBuyInterest(BigDecimal totalBuyInterest) {
		this.totalBuyInterest = totalBuyInterest;
	}

	public void setTotalBuyPrice(BigDecimal totalBuyPrice) {
		this.totalBuyPrice = totalBuyPrice;
	}
}
