/*
 * Carries one product's figures as plain mutable properties: each setter stores its argument
 * unchanged and each getter returns it, with no validation, rounding or cross-field calculation,
 * so any relation between the rates, principal and interest must be kept by whoever fills the
 * object.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 标的信息(BidProductInfo)，标的信息实体类
 */
public class BidProductInfo {
	/**
	 * The int fields claimsId, canTransferNum and bidRemainingDays default to 0 rather than null,
	 * so an unset value cannot be told apart from a real zero.
	 */
	private int claimsId;// 债权id
	private String title;// 标题
	private int canTransferNum;// 可转让总份数
	/**
	 * The BigDecimal fields keep whatever scale the caller supplies and stay null until set;
	 * callers comparing them should use compareTo, since equals also compares scale, so 8.0 and
	 * 8.00 are not equal.
	 */
	private BigDecimal apr;// 年化收益
	private BigDecimal payedInterest;// 预计收益
	private BigDecimal baseYJLX;// 基本预计利息
	private BigDecimal nowClaimsAmount;// 本金
	private BigDecimal transferRate;// 转让费率
	private BigDecimal addInterest;//加息
	private BigDecimal couponRate;// 加息卡(%)
	private int bidRemainingDays;// 转让剩余时间
	/**
	 * Stored as given; nothing here checks that the text is a well-formed link.
	 */
	private String agreementUrl;// 产品协议链接
	
	public BigDecimal getAddInterest() {
		return addInterest;
	}

	public void setAddInterest(BigDecimal addInterest) {
		this.addInterest = addInterest;
	}

	public BigDecimal getCouponRate() {
		return couponRate;
	}

	public void setCouponRate(BigDecimal couponRate) {
		this.couponRate = couponRate;
	}

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}

	// getter methods
	public int getClaimsId() {
		return this.claimsId;
	}

	public String getTitle() {
		return this.title;
	}

	public int getCanTransferNum() {
		return this.canTransferNum;
	}

	public BigDecimal getApr() {
		return this.apr;
	}

	public BigDecimal getPayedInterest() {
		return this.payedInterest;
	}

	public BigDecimal getBaseYJLX() {
		return this.baseYJLX;
	}

	public BigDecimal getNowClaimsAmount() {
		return this.nowClaimsAmount;
	}

	public BigDecimal getTransferRate() {
		return this.transferRate;
	}

	public int getBidRemainingDays() {
		return this.bidRemainingDays;
	}

	// setter methods
	public void setClaimsId(int claimsId) {
		this.claimsId = claimsId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCanTransferNum(int canTransferNum) {
		this.canTransferNum = canTransferNum;
	}

	public void setApr(BigDecimal apr) {
		this.apr = apr;
	}

	public void setPayedInterest(BigDecimal payedInterest) {
		this.payedInterest = payedInterest;
	}

	public void setBaseYJLX(BigDecimal baseYJLX) {
		this.baseYJLX = baseYJLX;
	}

	public void setNowClaimsAmount(BigDecimal nowClaimsAmount) {
		this.nowClaimsAmount = nowClaimsAmount;
	}

	public void setTransferRate(BigDecimal transferRate) {
		this.transferRate = transferRate;
	}

	public void setBidRemainingDays(int bidRemainingDays) {
		this.bidRemainingDays = bidRemainingDays;
	}
}
