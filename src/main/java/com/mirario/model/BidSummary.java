/*
 * Carries a summary of one bid, including the fields used when a claim on it is offered for
 * transfer, as a plain bean whose getters and setters store and return each value unchanged.
 * Nothing in the class computes or checks one field from another: realIncomeRate is not built from
 * baseIncomeRate and addIncomeRate, remainBuyNum is not bounded by totalBuyNum, and buyProgress is
 * not derived from either count. Object fields read null until set and int or boolean fields read
 * 0 or false, so callers cannot tell an unset count from a real zero.
 */
package com.mirario.model;

import com.mirario.enums.RepaymentMethod;
import com.mirario.enums.TriStateFlag;
import com.mirario.enums.YesNoFlag;
import java.math.BigDecimal;
import java.util.Date;

public class BidSummary {
	
	/**
	 * Own row key, separate from bidId, which the field comment ties to the bid table; both are
	 * ints and read 0 until set.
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
	 * 基本年化收益率
	 */
	private BigDecimal baseIncomeRate;
	/**
	 * 加息投资券额外加息
	 */
	private BigDecimal addIncomeRate;
	/**
	 * 购买进度（百分比数据）
	 */
	private int buyProgress;
	/**
	 * 转让价格
	 */
	private BigDecimal transferPrice;
	/**
	 * 转让债权金额
	 */
	private BigDecimal transferClaimsAmount;
	/**
	 * 转让标剩余期限
	 */
	private int bidRemainingDays;
	/**
	 * 总期限
	 */
	private int lendCycle;
	/**
	 * 剩余可购买份数
	 */
	private int remainBuyNum;
	/**
	 * 总购买份数
	 */
	private int totalBuyNum;
	/**
	 * 下次还款时间
	 */
	private Date nextRepayDay;
	/**
	 * 还款方式
	 */
	private RepaymentMethod bidRepayWay;
	/**
	 * C交易平台担保方唯一标识
	 */
	private String assureShortName;
	/**
	 * 标结束（时间）
	 */
	private Date endTime;
	/**
	 * 状态（满标/进行中）0进行中，1待还款，3销户，2满标
	 */
	private TriStateFlag status;
	/**
	 * 是否实名验证
	 */
	private boolean certification;
	/**
	 * 联合档案
	 */
	private String aboutUrl;
	/**
	 * 投资记录
	 */
	private String tenderLogUrl;
	/**
	 * 风控
	 */
	private String riskControlUrl;
	/**
	 * 合同转让
	 */
	private String contractzrUrl;
	/**
	 * 标的详情
	 */
	private String bidDetailUrl;
	/**
	 * 此时此刻的时间包含时分
	 */
	private Date currentTimeMillis;
	/**
	 * 还款计划
	 */
	private String repayPlanUrl;
	
	/**
	 * Undescribed YesNoFlag, null until setIsHx is called.
	 */
	private YesNoFlag isHx;
	
	/**
	 * wlMoney is a BigDecimal with no description; its accessors return exactly what was set, and
	 * it is null by default.
	 */
	private BigDecimal wlMoney;
	
	public YesNoFlag getIsHx() {
		return isHx;
	}
	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
	}
	
	
	public String getRepayPlanUrl() {
		return repayPlanUrl;
	}
	public void setRepayPlanUrl(String repayPlanUrl) {
		this.repayPlanUrl = repayPlanUrl;
	}
	public String getAboutUrl() {
		return aboutUrl;
	}
	public String getTenderLogUrl() {
		return tenderLogUrl;
	}
	public void setAboutUrl(String aboutUrl) {
		this.aboutUrl = aboutUrl;
	}
	public void setTenderLogUrl(String tenderLogUrl) {
		this.tenderLogUrl = tenderLogUrl;
	}
	public int getId() {
		return id;
	}
	public int getBidId() {
		return bidId;
	}
	/**
	 * This returns a java.util.Date, and the class never fills it with the current time. It holds
	 * whatever Date the caller set, as the same object, so later changes to that Date show through
	 * here.
	 */
	public Date getCurrentTimeMillis() {
		return currentTimeMillis;
	}
	public void setCurrentTimeMillis(Date currentTimeMillis) {
		this.currentTimeMillis = currentTimeMillis;
	}
	public String getBidTitle() {
		return bidTitle;
	}
	public String getBidCode() {
		return bidCode;
	}
	/**
	 * Returned as stored. For a base of 10 and an add of 2, this getter gives 12 only if the
	 * caller set 12, since no sum is taken here.
	 */
	public BigDecimal getRealIncomeRate() {
		return realIncomeRate;
	}
	public BigDecimal getBaseIncomeRate() {
		return baseIncomeRate;
	}
	public BigDecimal getAddIncomeRate() {
		return addIncomeRate;
	}
	/**
	 * A whole-number percentage per its field comment. If 3 of 8 shares are sold (37.5%), the
	 * caller must round or truncate before setBuyProgress.
	 */
	public int getBuyProgress() {
		return buyProgress;
	}
	
	public BigDecimal getTransferPrice() {
		return transferPrice;
	}
	public BigDecimal getTransferClaimsAmount() {
		return transferClaimsAmount;
	}
	public int getBidRemainingDays() {
		return bidRemainingDays;
	}
	public int getLendCycle() {
		return lendCycle;
	}
	/**
	 * Nothing keeps this at or below getTotalBuyNum or at or above 0; both counts are set
	 * independently.
	 */
	public int getRemainBuyNum() {
		return remainBuyNum;
	}
	public int getTotalBuyNum() {
		return totalBuyNum;
	}
	/**
	 * Dates returned here and by getEndTime are the stored objects themselves, not copies.
	 */
	public Date getNextRepayDay() {
		return nextRepayDay;
	}
	public RepaymentMethod getBidRepayWay() {
		return bidRepayWay;
	}
	public String getAssureShortName() {
		return assureShortName;
	}
	public Date getEndTime() {
		return endTime;
	}
	public TriStateFlag getStatus() {
		return status;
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
	public String getBidDetailUrl() {
		return bidDetailUrl;
	}
	public String getRiskControlUrl() {
		return riskControlUrl;
	}
	public String getContractzrUrl() {
		return contractzrUrl;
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
	public void setBaseIncomeRate(BigDecimal baseIncomeRate) {
		this.baseIncomeRate = baseIncomeRate;
	}
	public void setAddIncomeRate(BigDecimal addIncomeRate) {
		this.addIncomeRate = addIncomeRate;
	}
	public void setBuyProgress(int buyProgress) {
		this.buyProgress = buyProgress;
	}

	public void setTransferPrice(BigDecimal transferPrice) {
		this.transferPrice = transferPrice;
	}
	public void setTransferClaimsAmount(BigDecimal transferClaimsAmount) {
		this.transferClaimsAmount = transferClaimsAmount;
	}
	public void setBidRemainingDays(int bidRemainingDays) {
		this.bidRemainingDays = bidRemainingDays;
	}
	public void setLendCycle(int lendCycle) {
		this.lendCycle = lendCycle;
	}

	public void setRemainBuyNum(int remainBuyNum) {
		this.remainBuyNum = remainBuyNum;
	}
	public void setTotalBuyNum(int totalBuyNum) {
		this.totalBuyNum = totalBuyNum;
	}
	public void setNextRepayDay(Date nextRepayDay) {
		this.nextRepayDay = nextRepayDay;
	}
	public void setBidRepayWay(RepaymentMethod bidRepayWay) {
		this.bidRepayWay = bidRepayWay;
	}
	public void setAssureShortName(String assureShortName) {
		this.assureShortName = assureShortName;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public void setStatus(TriStateFlag status) {
		this.status = status;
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
	public void setBidDetailUrl(String bidDetailUrl) {
		this.bidDetailUrl = bidDetailUrl;
	}
	public void setRiskControlUrl(String riskControlUrl) {
		this.riskControlUrl = riskControlUrl;
	}
	public void setContractzrUrl(String contractzrUrl) {
		this.contractzrUrl = contractzrUrl;
	}
}
