/*
 * Holds four BigDecimal totals for an investment summary as plain mutable state. Each getter
 * returns its field directly and each setter overwrites it with no validation, rounding or
 * derivation between the totals, so every field reads null until set and no call order matters.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class InvestSummary2 {

	/**
	 * 累计待赚金额
	 */
	private BigDecimal daishouIncome;

	/**
	 * 累计已赚金额
	 */
	private BigDecimal yijieIncome;

	/**
	 * 累计投资金额
	 */
	private BigDecimal investSum;

	/**
	 * 待收总额
	 */
	private BigDecimal daishouSum;

	public BigDecimal getDaishouIncome() {
		return daishouIncome;
	}

	public BigDecimal getYijieIncome() {
		return yijieIncome;
	}

	public BigDecimal getInvestSum() {
		return investSum;
	}

	public BigDecimal getDaishouSum() {
		return daishouSum;
	}

	public void setDaishouIncome(BigDecimal daishouIncome) {
		this.daishouIncome = daishouIncome;
	}

	public void setYijieIncome(BigDecimal yijieIncome) {
		this.yijieIncome = yijieIncome;
	}

	public void setInvestSum(BigDecimal investSum) {
		this.investSum = investSum;
	}

	public void setDaishouSum(BigDecimal daishouSum) {
		this.daishouSum = daishouSum;
	}
}
