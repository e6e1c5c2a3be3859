/*
 * Carries a user's bank card details as seven fields with plain accessors and no logic. Unlike
 * BankCard2, bankId here is a String and the class is not Serializable. The shown code does no
 * conversion between the two types.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 用户银行卡信息
 * 
 */
public class BankCardInfo2{

	/**
	 * 银行Id
	 */
	private String bankId;
	
	/**
	 * 银行名称
	 */
	private String bankName;
	
	/**
	 * 签约状态
	 */
	private String noAgree;
	
	/**
	 * 真实姓名
	 */
	private String realName;
	
	/**
	 * 处理后的卡号
	 */
	private String processedCard;
	
	/**
	 * 卡号
	 */
	private String bankCard;

	/**
	 * 可用金额
	 */
	private BigDecimal useMoney;

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getNoAgree() {
		return noAgree;
	}

	public String getRealName() {
		return realName;
	}

	public String getProcessedCard() {
		return processedCard;
	}

	public String getBankCard() {
		return bankCard;
	}

	/**
	 * Returns the stored BigDecimal, which is null until setUseMoney is called. BigDecimal is
	 * immutable, so sharing the reference cannot alter this object.
	 */
	public BigDecimal getUseMoney() {
		return useMoney;
	}

	public void setNoAgree(String noAgree) {
		this.noAgree = noAgree;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setProcessedCard(String processedCard) {
		this.processedCard = processedCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public void setUseMoney(BigDecimal useMoney) {
		this.useMoney = useMoney;
	}
	
}
