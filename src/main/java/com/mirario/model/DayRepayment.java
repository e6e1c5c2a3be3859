package com.mirario.model;

import java.math.BigDecimal;

/**
 * 当日回款
 */
public class DayRepayment {
	/**
	 * 回款金额
	 */
	private BigDecimal payAmount;
	/**
	 * 回款日期
	 */
	private String payEndTime;
	/**
	 * 回款状态(Y:已回款)
	 */
	private String status;

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}

	public String getPayEndTime() {
		return payEndTime;
	}

	public void setPayEndTime(String payEndTime) {
		this.payEndTime = payEndTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
