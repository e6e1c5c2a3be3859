/*
 * Holds one bank card record as nine private fields with a getter and setter for each, and no
 * other logic. Values go in through the setters and come back unchanged through the getters.
 * Because the class is Serializable, every field takes part in default Java serialization.
 */
package com.mirario.model;

import java.io.Serializable;

/**
 * 银行卡对象
 *
 */
public class BankCard2 implements Serializable {
	/**
	 * Keeping this number fixed lets serialized instances stay readable after compatible edits to
	 * the class; changing it makes earlier serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -3824488052623587935L;

	/**
	 * 银行卡id
	 */
	private int id;

	/**
	 * 银行id
	 */
	private int bankId;

	/**
	 * 银行卡号
	 */
	private String cardCode;

	/**
	 * 解密后的卡号
	 */
	private String decodeCard;

	/**
	 * 手机号
	 */
	private String isMobile;

	/**
	 * 卡状态
	 */
	private String isUse;

	/**
	 * 处理后的卡号
	 */
	private String processedCode;

	/**
	 * 省Id
	 */
	private int regionId;

	/**
	 * 分行
	 */
	private String subBank;

	/**
	 * The int fields id, bankId and regionId read as 0 until set, and the String fields start as
	 * null.
	 */
	public int getId() {
		return id;
	}

	public int getBankId() {
		return bankId;
	}

	public String getCardCode() {
		return cardCode;
	}

	public String getDecodeCard() {
		return decodeCard;
	}

	public String getIsMobile() {
		return isMobile;
	}

	public String getIsUse() {
		return isUse;
	}

	public String getProcessedCode() {
		return processedCode;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getSubBank() {
		return subBank;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public void setDecodeCard(String decodeCard) {
		this.decodeCard = decodeCard;
	}

	public void setIsMobile(String isMobile) {
		this.isMobile = isMobile;
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}

	public void setProcessedCode(String processedCode) {
		this.processedCode = processedCode;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setSubBank(String subBank) {
		this.subBank = subBank;
	}

}
