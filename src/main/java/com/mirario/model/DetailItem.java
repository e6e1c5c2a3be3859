package com.mirario.model;

/**
 * 详情条目(名称-值)
 */
public class DetailItem {
	/**
	 * 名称
	 */
	private String key;
	/**
	 * 值
	 */
	private String value;

	public DetailItem() {
	}

	public DetailItem(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
