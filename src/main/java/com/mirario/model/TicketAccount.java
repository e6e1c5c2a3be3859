package com.mirario.model;

import com.mirario.enums.TicketStatus;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 体验金账户
 */
public class TicketAccount {
	/**
	 * 面值
	 */
	private BigDecimal face;
	/**
	 * 剩余金额
	 */
	private BigDecimal surplusAmount;
	/**
	 * 获得时间
	 */
	private Date createTime;
	/**
	 * 到期日期
	 */
	private Date endDate;
	/**
	 * 分享人
	 */
	private String shareUserName;
	/**
	 * 状态
	 */
	private TicketStatus status;
	/**
	 * 是否展开
	 */
	private boolean expand;

	public BigDecimal getFace() {
		return face;
	}

	public void setFace(BigDecimal face) {
		this.face = face;
	}

	public BigDecimal getSurplusAmount() {
		return surplusAmount;
	}

	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getShareUserName() {
		return shareUserName;
	}

	public void setShareUserName(String shareUserName) {
		this.shareUserName = shareUserName;
	}

	public TicketStatus getStatus() {
		return status;
	}

	public void setStatus(TicketStatus status) {
		this.status = status;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}
}
