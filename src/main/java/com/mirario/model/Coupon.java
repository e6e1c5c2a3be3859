package com.mirario.model;

import java.io.Serializable;

/**
 * 红包/券/消息基类，带选中与可用标识
 */
public class Coupon implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private int id;
	/**
	 * 是否选中
	 */
	private boolean select;
	/**
	 * 是否可用
	 */
	private boolean enable;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
