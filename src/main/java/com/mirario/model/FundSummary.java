package com.mirario.model;

import java.math.BigDecimal;

/**
 * 资金收支汇总
 */
public class FundSummary {
	/**
	 * 收入
	 */
	private BigDecimal income;
	/**
	 * 支出
	 */
	private BigDecimal expenses;

	public BigDecimal getIncome() {
		return income;
	}

	public void setIncome(BigDecimal income) {
		this.income = income;
	}

	public BigDecimal getExpenses() {
		return expenses;
	}

	public void setExpenses(BigDecimal expenses) {
		this.expenses = expenses;
	}
}
