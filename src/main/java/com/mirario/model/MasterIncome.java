package com.mirario.model;

import java.math.BigDecimal;

/**
 * 理财师收益
 */
public class MasterIncome {
	/**
	 * 金额
	 */
	private BigDecimal amount;
	/**
	 * 时间
	 */
	private String dateTime;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 类型名称
	 */
	private String typeName;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
