package com.mirario.model;

import java.math.BigDecimal;

/**
 * 体验标
 */
public class TryBidItem implements ItemViewTypeProvider {
	/**
	 * 体验周期
	 */
	private int cycle;
	/**
	 * 已投金额
	 */
	private BigDecimal hasInvestCapital;
	/**
	 * 利率
	 */
	private BigDecimal interestRate;

	@Override
	public int getItemViewType() {
		// Always 1, between RateListItem's 0 and BidListItem's 2 and 3.
		return 1;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public BigDecimal getHasInvestCapital() {
		return hasInvestCapital;
	}

	public void setHasInvestCapital(BigDecimal hasInvestCapital) {
		this.hasInvestCapital = hasInvestCapital;
	}

	public BigDecimal getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(BigDecimal interestRate) {
		this.interestRate = interestRate;
	}
}
