package com.mirario.model;

import java.math.BigDecimal;

/**
 * 回款日历条目
 */
public class RefundCalendarItem {
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 业务类型名称
	 */
	private String busiTypeName;
	/**
	 * 金额
	 */
	private BigDecimal amount;
	/**
	 * 日期
	 */
	private String time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBusiTypeName() {
		return busiTypeName;
	}

	public void setBusiTypeName(String busiTypeName) {
		this.busiTypeName = busiTypeName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
