package com.mirario.model;

/**
 * 存管请求数据
 */
public class PayData {
	/**
	 * 请求地址
	 */
	private String hxUrl;
	/**
	 * 请求报文
	 */
	private String requestXml;
	/**
	 * 交易码
	 */
	private String transCode;

	public String getHxUrl() {
		return hxUrl;
	}

	public void setHxUrl(String hxUrl) {
		this.hxUrl = hxUrl;
	}

	public String getRequestXml() {
		return requestXml;
	}

	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	public String getTransCode() {
		return transCode;
	}

	public void setTransCode(String transCode) {
		this.transCode = transCode;
	}
}
