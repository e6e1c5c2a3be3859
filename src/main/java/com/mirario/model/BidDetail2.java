/*
 * Holds the display data of a single bid as a plain mutable bean: each private field has a getter
 * and setter that store or return the value unchanged, with no validation, defaults or
 * computation. No field is derived from another here, so pairs such as interestRate and
 * addInterest, amount and surplusAmount, or lendCycle and lendDays under isDay stay consistent
 * only through the code that fills the object. Unset object fields read null, while unset int,
 * long and boolean fields read 0 or false, so a zero cannot be told apart from a missing value.
 */
package com.mirario.model;

import com.mirario.enums.BidStatus;
import com.mirario.enums.RepaymentMethod;
import com.mirario.enums.YesNoFlag;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Setters may run in any order and repeatedly, and the last call wins. publishTime and
 * completeTime are stored and returned as the caller's own Date objects, so changing that Date
 * later changes what this bean reports.
 */
public class BidDetail2 {
	/**
	 * Primitive int key that reads 0 until setId is called. In BidSummary and TransferBid, bidId
	 * is an int and the bid code sits in bidCode. Here, bidId is a String that its field comment
	 * calls the bid number.
	 */
	private int id;
	/**
	 * 标的名称
	 */
	private String title;
	/**
	 * 标的编号
	 */
	private String bidId;
	/**
	 * 基本年化率
	 */
	private BigDecimal interestRate;
	/**
	 * 剩余金额
	 */
	private BigDecimal surplusAmount;
	/**
	 * 是否天标
	 */
	private YesNoFlag isDay;
	/**
	 * 借款期限均期
	 */
	private int lendCycle;
	/**
	 * 借款期限天数
	 */
	private int lendDays;
	/**
	 * 金额
	 */
	private BigDecimal amount;
	/**
	 * 发布时间
	 */
	private Date publishTime;
	/**
	 * 计息方式
	 */
	private RepaymentMethod repayMode;
	/**
	 * 标的状态
	 */
	private BidStatus status;
	/**
	 * 预售时长，毫秒
	 */
	private long preTime;
	/**
	 * 是否新人专享
	 */
	private YesNoFlag isNewPerson;
	/**
	 * 是否Vip专享
	 */
	private YesNoFlag isForVip;
	/**
	 * 筹备，计息时长
	 */
	private long raiseTime;
	/**
	 * 可计息时间
	 */
	private Date completeTime;
	/**
	 * 进度
	 */
	private int progress;
	/**
	 * 借款人id
	 */
	private int userId;
	/**
	 * 是否企业认证
	 */
	private boolean certification;
	/**
	 * 转让需求
	 */
	private YesNoFlag transferTip;
	/**
	 * 担保方唯一标识
	 */
	private String assureShortName;
	/**
	 * 标的详情链接
	 */
	private String bidDetailUrl; 
	/**
	 * 还款计划
	 */
	private String repayPlanUrl; 
	/**
	 * 风控保障链接
	 */
	private String riskControlUrl; 
	/**
	 * 借款合同链接
	 */
	private String contractUrl;
	/**
	 * 已还期数
	 */
	private int paidPeriod;
	/**
	 * 是否有奖励
	 */
	private YesNoFlag haveAward;
	/**
	 * 奖励的链接url
	 */
	private String haveAwardUrl;
	/**
	 * 关于我们的链接
	 */
	private String aboutUrl;
	/**
	 * 投资记录的链接
	 */
	private String tenderLogUrl;
	/**
	 * 加息
	 */
	private BigDecimal addInterest;
	/**
	 * 投资笔数
	 */
	private int userInvestNum;
	
	/**
	 * isHx has no description; like isDay and the other flags it is a YesNoFlag, so it reads null,
	 * not a "no" value, when never set.
	 */
	private YesNoFlag isHx;
	
	
	
	public YesNoFlag getIsHx() {
		return isHx;
	}
	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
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
	public YesNoFlag getHaveAward() {
		return haveAward;
	}
	public String getHaveAwardUrl() {
		return haveAwardUrl;
	}
	public void setHaveAward(YesNoFlag haveAward) {
		this.haveAward = haveAward;
	}
	public void setHaveAwardUrl(String haveAwardUrl) {
		this.haveAwardUrl = haveAwardUrl;
	}
	public int getUserInvestNum() {
		return userInvestNum;
	}
	/**
	 * Returned separately from interestRate, and nothing here adds the two. For a base of 8.0 and
	 * an addInterest of 1.5, a caller wanting 9.5 must do the addition itself.
	 */
	public BigDecimal getAddInterest() {
		return addInterest;
	}
	public void setUserInvestNum(int userInvestNum) {
		this.userInvestNum = userInvestNum;
	}
	public void setAddInterest(BigDecimal addInterest) {
		this.addInterest = addInterest;
	}
	public int getPaidPeriod() {
		return paidPeriod;
	}
	public void setPaidPeriod(int paidPeriod) {
		this.paidPeriod = paidPeriod;
	}
	public int getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getBidId() {
		return bidId;
	}
	public BigDecimal getInterestRate() {
		return interestRate;
	}
	
	public BigDecimal getSurplusAmount() {
		return surplusAmount;
	}
	public YesNoFlag getIsDay() {
		return isDay;
	}
	public int getLendCycle() {
		return lendCycle;
	}
	public int getLendDays() {
		return lendDays;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public Date getPublishTime() {
		return publishTime;
	}
	public RepaymentMethod getRepayMode() {
		return repayMode;
	}
	public BidStatus getStatus() {
		return status;
	}
	/**
	 * preTime is a raw long that its field comment gives in milliseconds, so five minutes would be
	 * 300000. Unlike publishTime and completeTime it is a duration, not a Date, and it reads 0
	 * when unset.
	 */
	public long getPreTime() {
		return preTime;
	}
	public YesNoFlag getIsNewPerson() {
		return isNewPerson;
	}
	public YesNoFlag getIsForVip() {
		return isForVip;
	}
	public long getRaiseTime() {
		return raiseTime;
	}
	public Date getCompleteTime() {
		return completeTime;
	}
	/**
	 * progress is an int, so only whole numbers fit. A value like 66.7 must be rounded or
	 * truncated before setProgress is called.
	 */
	public int getProgress() {
		return progress;
	}
	public int getUserId() {
		return userId;
	}
	/**
	 * certification is a primitive boolean, unlike the YesNoFlag fields, so its getter uses the
	 * is-prefix bean form and an unset value reads false rather than null.
	 */
	public boolean isCertification() {
		return certification;
	}
	public YesNoFlag getTransferTip() {
		return transferTip;
	}
	public String getAssureShortName() {
		return assureShortName;
	}
	public String getBidDetailUrl() {
		return bidDetailUrl;
	}
	public String getRepayPlanUrl() {
		return repayPlanUrl;
	}
	public String getRiskControlUrl() {
		return riskControlUrl;
	}
	public String getContractUrl() {
		return contractUrl;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setBidId(String bidId) {
		this.bidId = bidId;
	}
	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}
	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}
	public void setIsDay(YesNoFlag isDay) {
		this.isDay = isDay;
	}
	public void setLendCycle(int lendCycle) {
		this.lendCycle = lendCycle;
	}
	public void setLendDays(int lendDays) {
		this.lendDays = lendDays;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}
	public void setRepayMode(RepaymentMethod repayMode) {
		this.repayMode = repayMode;
	}
	public void setStatus(BidStatus status) {
		this.status = status;
	}
	public void setPreTime(long preTime) {
		this.preTime = preTime;
	}
	public void setIsNewPerson(YesNoFlag isNewPerson) {
		this.isNewPerson = isNewPerson;
	}
	public void setIsForVip(YesNoFlag isForVip) {
		this.isForVip = isForVip;
	}
	public void setRaiseTime(long raiseTime) {
		this.raiseTime = raiseTime;
	}
	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setCertification(boolean certification) {
		this.certification = certification;
	}
	public void setTransferTip(YesNoFlag transferTip) {
		this.transferTip = transferTip;
	}
	public void setAssureShortName(String assureShortName) {
		this.assureShortName = assureShortName;
	}
	public void setBidDetailUrl(String bidDetailUrl) {
		this.bidDetailUrl = bidDetailUrl;
	}
	public void setRepayPlanUrl(String repayPlanUrl) {
		this.repayPlanUrl = repayPlanUrl;
	}
	public void setRiskControlUrl(String riskControlUrl) {
		this.riskControlUrl = riskControlUrl;
	}
	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}
	
}
