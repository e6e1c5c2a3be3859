/*
 * Describes one bid as a list entry: id, title, code, base and additional rates, remaining amount
 * and days, progress, status and discount. The bean only stores and returns values. Nothing here
 * computes buyProgress from the amounts or checks that rates, days or progress fall in any range.
 */
package com.mirario.model;

import com.mirario.enums.TriStateFlag;
import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;

/**
 * 标的对象
 *
 */
public class BidInfo2{
	/**
	 * 标的ID
	 */
	private int id;

	/**
	 * 标的标题
	 */
	private String bidTitle;
	
	/**
	 * 标的编号
	 */
	private String bidCode;

	/**
	 * 基准利率
	 */
	private BigDecimal baseIncomeRate;
	
	/**
	 * 附加利率
	 */
	private BigDecimal addIncomeRate;
	
	/**
	 * 剩余可投金额
	 */
	private BigDecimal remainClaimsAmount;

	/**
	 * 标的状态
	 */
	private TriStateFlag status;
	
	/**
	 * 剩余可投天数
	 */
	private int bidRemainingDays;

	/**
	 * 购买进度
	 */
	private int buyProgress;

	/**
	 * 拆让折价率
	 */
	private BigDecimal discount;

	/**
	 * Carries no doc comment. As a YesNoFlag it is null until setIsHx is called.
	 */
	private YesNoFlag isHx;
	
	public YesNoFlag getIsHx() {
		return isHx;
	}

	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	/**
	 * status uses the TriStateFlag enum rather than the BidStatus used by BidItem, so a status
	 * value cannot be copied between the two bid types without mapping.
	 */
	public TriStateFlag getStatus() {
		return status;
	}

	public void setStatus(TriStateFlag status) {
		this.status = status;
	}

	public int getBuyProgress() {
		return buyProgress;
	}

	/**
	 * Stores any int, including negatives or values above 100, with no clamping.
	 */
	public void setBuyProgress(int buyProgress) {
		this.buyProgress = buyProgress;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public String getBidTitle() {
		return bidTitle;
	}

	public void setBidTitle(String bidTitle) {
		this.bidTitle = bidTitle;
	}

	public String getBidCode() {
		return bidCode;
	}

	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}

	public BigDecimal getBaseIncomeRate() {
		return baseIncomeRate;
	}

	public void setBaseIncomeRate(BigDecimal baseIncomeRate) {
		this.baseIncomeRate = baseIncomeRate;
	}

	public BigDecimal getAddIncomeRate() {
		return addIncomeRate;
	}

	public void setAddIncomeRate(BigDecimal addIncomeRate) {
		this.addIncomeRate = addIncomeRate;
	}

	public BigDecimal getRemainClaimsAmount() {
		return remainClaimsAmount;
	}

	public void setRemainClaimsAmount(BigDecimal remainClaimsAmount) {
		this.remainClaimsAmount = remainClaimsAmount;
	}
	
	public int getBidRemainingDays() {
		return bidRemainingDays;
	}

	public void setBidRemainingDays(int bidRemainingDays) {
		this.bidRemainingDays = bidRemainingDays;
	}
}
