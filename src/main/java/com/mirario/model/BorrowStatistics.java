/*
 * Groups five borrowing totals as BigDecimal values with plain getters and setters. None is
 * computed or checked against another here, so, for example, allBorrowMoney is not forced to cover
 * notBorrowMoney. Each total is null until its setter runs, and a caller summing them must treat
 * null apart from zero.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 借款统计
 */
public class BorrowStatistics {
	/**
	 *待(还)借款$ 
	 */
	private BigDecimal notBorrowMoney;
	/**
	 *今日新增充值(人)$
	 */
	private BigDecimal topUpToday;
	/**
	 *7日到期借款$ 
	 */
	private BigDecimal senvenDayBorrowMoney;
	/**
	 * 3日内到期借款$ 
	 */
	private BigDecimal thirDayBorrowMoney;
	/**
	 * 总借款$ 
	 */
	private BigDecimal allBorrowMoney;
	
	public BigDecimal getNotBorrowMoney() {
		return notBorrowMoney;
	}
	public void setNotBorrowMoney(BigDecimal notBorrowMoney) {
		this.notBorrowMoney = notBorrowMoney;
	}
	public BigDecimal getTopUpToday() {
		return topUpToday;
	}
	public void setTopUpToday(BigDecimal topUpToday) {
		this.topUpToday = topUpToday;
	}
	public BigDecimal getSenvenDayBorrowMoney() {
		return senvenDayBorrowMoney;
	}
	public void setSenvenDayBorrowMoney(BigDecimal senvenDayBorrowMoney) {
		this.senvenDayBorrowMoney = senvenDayBorrowMoney;
	}
	/**
	 * The 3-day figure is stored apart from the 7-day one, and nothing here keeps it within the
	 * 7-day figure.
	 */
	public BigDecimal getThirDayBorrowMoney() {
		return thirDayBorrowMoney;
	}
	public void setThirDayBorrowMoney(BigDecimal thirDayBorrowMoney) {
		this.thirDayBorrowMoney = thirDayBorrowMoney;
	}
	public BigDecimal getAllBorrowMoney() {
		return allBorrowMoney;
	}
	public void setAllBorrowMoney(BigDecimal allBorrowMoney) {
		this.allBorrowMoney = allBorrowMoney;
	}
	
}
