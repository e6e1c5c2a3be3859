/*
 * Represents one bid in a listing, combining display flags, rates, remaining amount, term, status,
 * countdown and a numeric bid type. The two constants hold the bid type codes. bidType starts at
 * TYPE_NORMAL, so an item counts as a normal bid until setBidType changes it. Every other member
 * is a plain field with a getter and setter and no logic.
 */
package com.mirario.model;

import com.mirario.enums.BidStatus;
import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;

/**
 * 标的对象
 * 
 */
public class BidItem {
	// vip标的
	public static final int TYPE_VIP = 1;
	// 普通标的
	public static final int TYPE_NORMAL = 0;

	/**
	 * 拆让类型
	 */
	private String type;
	
	/**
	 * 投资进度
	 */
	private int progress;

	/**
	 *标的ID
	 */
	private int id;
	/**
	 * 标的标题
	 */
	private String title;
           
	/**
	 * 是否有红包
	 */
	private YesNoFlag haveAward;
	/**
	 * 是否转让
	 */
	private YesNoFlag transferTip;
	/**
	 * 标的标识
	 */
	private String bidId;
	/**
	 * 是否新人专享
	 */
	private YesNoFlag isNewPerson;
	/**
	 * 是否vip专属
	 */
	private YesNoFlag isForVip;
	/**
	 * Left without a doc comment. The same YesNoFlag field appears on BidInfo2 and BidDetail, and
	 * here too it is null until set.
	 */
	private YesNoFlag isHx;
	
	/**
	 * 利率
	 */
	private BigDecimal interestRate;
	/**
	 * 附注利率
	 */
	private BigDecimal addInterest;
	/**
	 * 剩余金额
	 */
	private BigDecimal surplusAmount;
	/**
	 * 是否为天标
	 */
	private YesNoFlag isDay;
	/**
	 * 体验标时间
	 */
	private int lendDays;
	
	/**
	 * 借款周期
	 */
	private int lendCycle;
	
	/**
	 * 标的状态
	 */
	private BidStatus status;
	
	/**
	 * 倒计时
	 */
	private int countdown;
	
	/**
	 * 标的代码  ： 0表示普通标，1表示VIP标
	 */
	private int bidType = TYPE_NORMAL;
	

	public YesNoFlag getIsHx() {
		return isHx;
	}

	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * progress is a plain int with no bound. It starts at 0 and is not derived from surplusAmount.
	 */
	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public YesNoFlag getHaveAward() {
		return haveAward;
	}

	public void setHaveAward(YesNoFlag haveAward) {
		this.haveAward = haveAward;
	}

	public YesNoFlag getTransferTip() {
		return transferTip;
	}

	public void setTransferTip(YesNoFlag transferTip) {
		this.transferTip = transferTip;
	}

	public String getBidId() {
		return bidId;
	}

	public void setBidId(String bidId) {
		this.bidId = bidId;
	}

	public YesNoFlag getIsNewPerson() {
		return isNewPerson;
	}

	public void setIsNewPerson(YesNoFlag isNewPerson) {
		this.isNewPerson = isNewPerson;
	}

	public YesNoFlag getIsForVip() {
		return isForVip;
	}

	public void setIsForVip(YesNoFlag isForVip) {
		this.isForVip = isForVip;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}

	public BigDecimal getAddInterest() {
		return addInterest;
	}

	public void setAddInterest(BigDecimal addInterest) {
		this.addInterest = addInterest;
	}

	public BigDecimal getSurplusAmount() {
		return surplusAmount;
	}

	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}

	public YesNoFlag getIsDay() {
		return isDay;
	}

	public void setIsDay(YesNoFlag isDay) {
		this.isDay = isDay;
	}

	public int getLendDays() {
		return lendDays;
	}

	public void setLendDays(int lendDays) {
		this.lendDays = lendDays;
	}

	public int getLendCycle() {
		return lendCycle;
	}

	public void setLendCycle(int lendCycle) {
		this.lendCycle = lendCycle;
	}

	/**
	 * status is a BidStatus enum, distinct from the TriStateFlag status in BidInfo2, and is null
	 * until set.
	 */
	public BidStatus getStatus() {
		return status;
	}

	public void setStatus(BidStatus status) {
		this.status = status;
	}

	/**
	 * countdown is stored as given and never changes on its own. This class neither decrements it
	 * nor relates it to status.
	 */
	public int getCountdown() {
		return countdown;
	}

	public void setCountdown(int countdown) {
		this.countdown = countdown;
	}

	public int getBidType() {
		return bidType;
	}

	/**
	 * Accepts any int. Only the field's default ties bidType to TYPE_NORMAL, and nothing here
	 * checks a new value against TYPE_VIP or TYPE_NORMAL, so compare with those constants rather
	 * than literal numbers.
	 */
	public void setBidType(int bidType) {
		this.bidType = bidType;
	}
	
}
