/*
 * Holds one investment entry: who invested, how much, through which ClientPlatform, and when. It
 * is a plain bean with matching getters and setters and no checks.
 */
package com.mirario.model;

import com.mirario.enums.ClientPlatform;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投资记录对象
 */

public class InvestRecord2{

	/**
	 * id
	 */
	private int id;
	/**
	 * 用户名
	 */
	private String username;
	
	/**
	 * 姓名
	 */
	private String uname;
	
	/**
	 * 投资金额
	 */
	private BigDecimal paymentAmount;
	
	/**
	 * 投资方式
	 */
	private ClientPlatform investWay;
	
	/**
	 * 投资时间
	 */
	private Date bidTime;

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getUname() {
		return uname;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public ClientPlatform getInvestWay() {
		return investWay;
	}

	/**
	 * Hands back the stored Date reference without copying, so callers that modify it alter this
	 * record too. It is null until setBidTime is called.
	 */
	public Date getBidTime() {
		return bidTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setInvestWay(ClientPlatform investWay) {
		this.investWay = investWay;
	}

	public void setBidTime(Date bidTime) {
		this.bidTime = bidTime;
	}

		
}
