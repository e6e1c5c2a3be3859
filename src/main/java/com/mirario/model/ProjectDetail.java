/*
 * Carries one project's detail as plain mutable state: text fields, BigDecimal amounts and rates,
 * and three nested record types, BidRecord, ClaimsRecord and BidDetail. Each getter declared here
 * returns its field directly, and each setter overwrites it with no check, conversion or copy, so
 * no call order is needed and any field can be set again. Object fields read null until set, while
 * recordId and totalFace read 0 and fissionShow reads false. The nested static classes follow the
 * same getter and setter pattern and share no state with the outer object beyond the reference
 * held in its field.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field at its
 * default and is filled entirely through setters.
 */
public class ProjectDetail {

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 描述
	 */
	private String desc;

	/**
	 * 链接
	 */
	private String link;

	/**
	 * 图片链接
	 */
	private String imgurl;

	/**
	 * 已接金额
	 */
	private BigDecimal yijieSum;

	/**
	 * 出借记录
	 */
	private BidRecord bidRecord;

	/**
	 * 记录Id
	 */
	private int recordId;

	/**
	 * 项目标识
	 */
	private String projectType;

	/**
	 * 债权详情
	 */
	private ClaimsRecord claimsRecord;

	/**
	 * 已转让债权总额
	 */
	private BigDecimal hasTransferClaimsPrinciple;

	/**
	 * 待收总额
	 */
	private BigDecimal daishouSum;

	/**
	 * 下期待回金额
	 */
	private BigDecimal nextRepayAmount;

	/**
	 * 可使用现金券金额
	 */
	private BigDecimal cashUseSum;

	/**
	 * 预期使用现金券金额
	 */
	private BigDecimal forCashUseSum;

	/**
	 * 加息券加息
	 */
	private BigDecimal couponRate;

	/**
	 * 特赠VIP会员加息
	 */
	private BigDecimal vipAddRate;

	/**
	 * 标的详情
	 */
	private BidDetail bidDetail;

	/**
	 * An int with no initializer reads 0 until setTotalFace runs, so an unset value and an
	 * explicit 0 cannot be told apart.
	 */
	private int totalFace;

	/**
	 * Starts false; the accessor uses the isX boolean form, so bean-style tools see a property
	 * named fissionShow.
	 */
	private boolean fissionShow;

	public int getTotalFace() {
		return totalFace;
	}

	public void setTotalFace(int totalFace) {
		this.totalFace = totalFace;
	}

	public boolean isFissionShow() {
		return fissionShow;
	}

	public void setFissionShow(boolean fissionShow) {
		this.fissionShow = fissionShow;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	/**
	 * yijieSum is separate from daishouSum and from the bidRecord amounts; nothing here derives
	 * one from another, so each must be set on its own.
	 */
	public BigDecimal getYijieSum() {
		return yijieSum;
	}

	public void setYijieSum(BigDecimal yijieSum) {
		this.yijieSum = yijieSum;
	}

	/**
	 * Static nested, so it can be built without an outer ProjectDetail; the outer object keeps at
	 * most one in bidRecord, and id reads 0 while the other three fields read null until set.
	 */
	public static class BidRecord {

		/**
		 * 出借id
		 */
		private int id;

		/**
		 * 出借时间
		 */
		private Date bidTime;

		/**
		 * 债权金额
		 */
		private BigDecimal claimsAmount;

		/**
		 * 支付金额
		 */
		private BigDecimal paymentAmount;

		/**
		 * Hands back the stored Date itself, not a copy, so mutating the result changes this
		 * record's bid time.
		 */
		public Date getBidTime() {
			return bidTime;
		}

		public BigDecimal getClaimsAmount() {
			return claimsAmount;
		}

		public int getId() {
			return id;
		}

		public BigDecimal getPaymentAmount() {
			return paymentAmount;
		}

		/**
		 * Keeps the caller's Date reference, so later changes to that Date object show through
		 * getBidTime.
		 */
		public void setBidTime(Date bidTime) {
			this.bidTime = bidTime;
		}

		public void setClaimsAmount(BigDecimal claimsAmount) {
			this.claimsAmount = claimsAmount;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setPaymentAmount(BigDecimal paymentAmount) {
			this.paymentAmount = paymentAmount;
		}
	}

	/**
	 * Null until setBidRecord is called; callers must check before reading its fields.
	 */
	public BidRecord getBidRecord() {
		return bidRecord;
	}

	public void setBidRecord(BidRecord bidRecord) {
		this.bidRecord = bidRecord;
	}

	/**
	 * As a primitive int this never returns null; 0 is what an unset record id reads as.
	 */
	public int getRecordId() {
		return recordId;
	}

	/**
	 * projectType is a free String with no check against a fixed set, and is null when never set.
	 */
	public String getProjectType() {
		return projectType;
	}

	/**
	 * Returns the nested ProjectDetail.BidDetail, not the top-level com.mirario.model.BidDetail.
	 */
	public BidDetail getBidDetail() {
		return bidDetail;
	}

	/**
	 * Returns the nested ProjectDetail.ClaimsRecord, not the top-level
	 * com.mirario.model.ClaimsRecord.
	 */
	public ClaimsRecord getClaimsRecord() {
		return claimsRecord;
	}

	public BigDecimal getHasTransferClaimsPrinciple() {
		return hasTransferClaimsPrinciple;
	}

	public BigDecimal getDaishouSum() {
		return daishouSum;
	}

	public BigDecimal getNextRepayAmount() {
		return nextRepayAmount;
	}

	/**
	 * cashUseSum and forCashUseSum are set separately; neither is derived from or bounded by the
	 * other here.
	 */
	public BigDecimal getCashUseSum() {
		return cashUseSum;
	}

	public BigDecimal getForCashUseSum() {
		return forCashUseSum;
	}

	/**
	 * couponRate and vipAddRate are kept apart from BidDetail's interestRate and addInterest; no
	 * method here adds them into one rate.
	 */
	public BigDecimal getCouponRate() {
		return couponRate;
	}

	public BigDecimal getVipAddRate() {
		return vipAddRate;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	/**
	 * The parameter types of this setter and setClaimsRecord resolve to the nested classes,
	 * matching what their getters return.
	 */
	public void setBidDetail(BidDetail bidDetail) {
		this.bidDetail = bidDetail;
	}

	public void setClaimsRecord(ClaimsRecord claimsRecord) {
		this.claimsRecord = claimsRecord;
	}

	public void setHasTransferClaimsPrinciple(BigDecimal hasTransferClaimsPrinciple) {
		this.hasTransferClaimsPrinciple = hasTransferClaimsPrinciple;
	}

	public void setDaishouSum(BigDecimal daishouSum) {
		this.daishouSum = daishouSum;
	}

	public void setNextRepayAmount(BigDecimal nextRepayAmount) {
		this.nextRepayAmount = nextRepayAmount;
	}

	public void setCashUseSum(BigDecimal cashUseSum) {
		this.cashUseSum = cashUseSum;
	}

	public void setForCashUseSum(BigDecimal forCashUseSum) {
		this.forCashUseSum = forCashUseSum;
	}

	public void setCouponRate(BigDecimal couponRate) {
		this.couponRate = couponRate;
	}

	public void setVipAddRate(BigDecimal vipAddRate) {
		this.vipAddRate = vipAddRate;
	}

	/**
	 * Inside ProjectDetail this name means this nested type. ClaimsRecordItemListResult uses the
	 * separate top-level com.mirario.model.ClaimsRecord, so changes here do not reach it.
	 */
	public static class ClaimsRecord {

		/**
		 * 债权类型
		 */
		private String claimsType;

		/**
		 * 原始债权金额
		 */
		private BigDecimal orignalClaimsAmount;

		/**
		 * 债权出让时间
		 */
		private Date createTime;

		/**
		 * claimsType is a free String; no set of values is enforced here, and it is null until
		 * set.
		 */
		public String getClaimsType() {
			return claimsType;
		}

		public void setClaimsType(String claimsType) {
			this.claimsType = claimsType;
		}

		public BigDecimal getOrignalClaimsAmount() {
			return orignalClaimsAmount;
		}

		public Date getCreateTime() {
			return createTime;
		}

		public void setOrignalClaimsAmount(BigDecimal orignalClaimsAmount) {
			this.orignalClaimsAmount = orignalClaimsAmount;
		}

		public void setCreateTime(Date createTime) {
			this.createTime = createTime;
		}
	}

	/**
	 * Inside ProjectDetail this name shadows com.mirario.model.BidDetail, which BidDetailResult uses.
	 * It also inherits whatever BaseModel declares. The YesNoFlag fields are null, not a "no"
	 * value, when never set. The int fields such as progress, lendDays and remainingMonths read 0.
	 */
	public static class BidDetail extends BaseModel {

		/**
		 * 标的id
		 */
		private int id;

		/**
		 * 标题
		 */
		private String title;

		/**
		 * 标的编号
		 */
		private String bidId;

		/**
		 * 特赠vip标识
		 */
		private YesNoFlag isForVip;

		/**
		 * 新手标识
		 */
		private YesNoFlag isNewPerson;

		/**
		 * 日计息标识
		 */
		private YesNoFlag isDay;

		/**
		 * 借款周期
		 */
		private int lendCycle;

		/**
		 * 借款天数
		 */
		private int lendDays;

		/**
		 * 年化利率
		 */
		private BigDecimal interestRate;

		/**
		 * 加息
		 */
		private BigDecimal addInterest;

		/**
		 * 还款期数
		 */
		private int repayPeriods;

		/**
		 * 剩余期数
		 */
		private int remainingMonths;

		/**
		 * 下期还款日
		 */
		private Date nextRepayDay;

		/**
		 * 完成时间
		 */
		private Date completeTime;

		/**
		 * 募集进度
		 */
		private int progress;

		/**
		 * 剩余可投金额
		 */
		private BigDecimal surplusAmount;

		/**
		 * 结清时间
		 */
		private Date clearTime;


		/**
		 * clearTime and completeTime are separate Date fields, each null until set; nothing here
		 * orders one against the other.
		 */
		public Date getClearTime() {
			return clearTime;
		}

		public void setClearTime(Date clearTime) {
			this.clearTime = clearTime;
		}

		public int getId() {
			return id;
		}

		/**
		 * progress is stored exactly as given; setProgress applies no range check, so any int
		 * value can come back here.
		 */
		public int getProgress() {
			return progress;
		}

		public BigDecimal getSurplusAmount() {
			return surplusAmount;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		public void setSurplusAmount(BigDecimal surplusAmount) {
			this.surplusAmount = surplusAmount;
		}

		/**
		 * lendCycle and lendDays are independent ints that both read 0 when unset; nothing here
		 * keeps them consistent with each other.
		 */
		public int getLendCycle() {
			return lendCycle;
		}

		public int getLendDays() {
			return lendDays;
		}

		public void setLendCycle(int lendCycle) {
			this.lendCycle = lendCycle;
		}

		public void setLendDays(int lendDays) {
			this.lendDays = lendDays;
		}

		public String getTitle() {
			return title;
		}

		public String getBidId() {
			return bidId;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setBidId(String bidId) {
			this.bidId = bidId;
		}

		public YesNoFlag getIsForVip() {
			return isForVip;
		}

		public YesNoFlag getIsNewPerson() {
			return isNewPerson;
		}

		public YesNoFlag getIsDay() {
			return isDay;
		}

		/**
		 * interestRate is null when never set, and addInterest is a separate field, so any
		 * combined rate is computed outside this class and needs null checks on both.
		 */
		public BigDecimal getInterestRate() {
			return interestRate;
		}

		public BigDecimal getAddInterest() {
			return addInterest;
		}

		/**
		 * repayPeriods and remainingMonths are independent ints that both read 0 when unset;
		 * nothing here relates one to the other.
		 */
		public int getRepayPeriods() {
			return repayPeriods;
		}

		public int getRemainingMonths() {
			return remainingMonths;
		}

		/**
		 * nextRepayDay is null when never set, and the getter returns the live Date rather than a
		 * copy.
		 */
		public Date getNextRepayDay() {
			return nextRepayDay;
		}

		public Date getCompleteTime() {
			return completeTime;
		}

		public void setIsForVip(YesNoFlag isForVip) {
			this.isForVip = isForVip;
		}

		public void setIsNewPerson(YesNoFlag isNewPerson) {
			this.isNewPerson = isNewPerson;
		}

		public void setIsDay(YesNoFlag isDay) {
			this.isDay = isDay;
		}

		public void setInterestRate(BigDecimal interestRate) {
			this.interestRate = interestRate;
		}

		public void setAddInterest(BigDecimal addInterest) {
			this.addInterest = addInterest;
		}

		public void setRepayPeriods(int repayPeriods) {
			this.repayPeriods = repayPeriods;
		}

		public void setRemainingMonths(int remainingMonths) {
			this.remainingMonths = remainingMonths;
		}

		public void setNextRepayDay(Date nextRepayDay) {
			this.nextRepayDay = nextRepayDay;
		}

		public void setCompleteTime(Date completeTime) {
			this.completeTime = completeTime;
		}
	}
}
