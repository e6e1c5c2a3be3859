/*
 * Describes a bid claim offered for transfer, as a subclass of BaseModel with its own private
 * fields and plain accessors that store and return values unchanged. The money fields
 * transferPrice, transferClaimsValue, transferClaimsAmount and forCashBalance are held
 * independently. Any relation between them, such as a discount of price against claim value,
 * exists only in the code that fills the object. Counts like remainBuyNum and cashNum are ints
 * that read 0 until set.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;
import java.math.BigDecimal;

/**
 *  转让标的信息
 */
public class TransferBid extends BaseModel {
	
	/**
	 * Own row key, distinct from bidId; it, bidId and the two user ids are ints that read 0 when
	 * unset.
	 */
	private int id;
	/**
	 * bid表id
	 */
	private int bidId;
	/**
	 * 用户id
	 */
	private int userId;
	/**
	 * 转让者id用于查询转让者用户名
	 */
	private int transferorUserId;
	/**
	 * 标的名称
	 */
	private String bidTitle;
	/**
	 * 标的编号
	 */
	private String bidCode;
	/**
	 * 年化收益
	 */
	private BigDecimal realIncomeRate;
	/**
	 * 转让价格
	 */
	private BigDecimal transferPrice;
	/**
	 * 转让债权总额
	 */
	private BigDecimal transferClaimsValue;
	/**
	 * 转让债权金额
	 */
	private BigDecimal transferClaimsAmount;
	/**
	 * 转让标剩余期限
	 */
	private int bidRemainingDays;
	/**
	 * 剩余可购买份数
	 */
	private int remainBuyNum;
	/**
	 * 是否实名验证
	 */
	private boolean certification;
	/**
	 * 债权价值
	 */
	private BigDecimal forCashBalance; 
	/**
	 * 到账份数
	 */
	private int cashNum; 
	
	/**
	 * Undescribed BigDecimal, null until setWlMoney is called.
	 */
	private BigDecimal wlMoney;
	
	/**
	 * The only link kept in this class; it is a plain String with no format check.
	 */
	private String agreementUrl;
	
	private YesNoFlag isHx;
	
	
	
	
	
	/**
	 * The getters and setters for the transfer amounts never cross-check one another. Setting
	 * transferPrice to 950 against a transferClaimsValue of 1000 is stored as given, and so is
	 * 1100.
	 */
	public BigDecimal getTransferClaimsAmount() {
		return transferClaimsAmount;
	}
	public BigDecimal getTransferClaimsValue() {
		return transferClaimsValue;
	}
	public BigDecimal getTransferPrice() {
		return transferPrice;
	}
	public void setTransferClaimsAmount(BigDecimal transferClaimsAmount) {
		this.transferClaimsAmount = transferClaimsAmount;
	}
	public void setTransferClaimsValue(BigDecimal transferClaimsValue) {
		this.transferClaimsValue = transferClaimsValue;
	}
	public void setTransferPrice(BigDecimal transferPrice) {
		this.transferPrice = transferPrice;
	}
	public int getTransferorUserId() {
		return transferorUserId;
	}
	public void setTransferorUserId(int transferorUserId) {
		this.transferorUserId = transferorUserId;
	}
	public String getAgreementUrl() {
		return agreementUrl;
	}
	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}
	public int getId() {
		return id;
	}
	public int getBidId() {
		return bidId;
	}
	public String getBidTitle() {
		return bidTitle;
	}
	public String getBidCode() {
		return bidCode;
	}
	public BigDecimal getRealIncomeRate() {
		return realIncomeRate;
	}
	public int getBidRemainingDays() {
		return bidRemainingDays;
	}
	public int getRemainBuyNum() {
		return remainBuyNum;
	}
	public int getUserId() {
		return userId;
	}
	public BigDecimal getWlMoney() {
		return wlMoney;
	}
	public boolean isCertification() {
		return certification;
	}
	public BigDecimal getForCashBalance() {
		return forCashBalance;
	}
	/**
	 * Not bounded by remainBuyNum or tied to forCashBalance; each is set on its own.
	 */
	public int getCashNum() {
		return cashNum;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setBidId(int bidId) {
		this.bidId = bidId;
	}
	public void setBidTitle(String bidTitle) {
		this.bidTitle = bidTitle;
	}
	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}
	public void setRealIncomeRate(BigDecimal realIncomeRate) {
		this.realIncomeRate = realIncomeRate;
	}
	
	public void setBidRemainingDays(int bidRemainingDays) {
		this.bidRemainingDays = bidRemainingDays;
	}
	public void setRemainBuyNum(int remainBuyNum) {
		this.remainBuyNum = remainBuyNum;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setWlMoney(BigDecimal wlMoney) {
		this.wlMoney = wlMoney;
	}
	public void setCertification(boolean certification) {
		this.certification = certification;
	}
	public void setForCashBalance(BigDecimal forCashBalance) {
		this.forCashBalance = forCashBalance;
	}
	public void setCashNum(int cashNum) {
		this.cashNum = cashNum;
	}
	

}
