package com.mirario.model;

/**
 * 投资记录基类，pin为true时是分组标题行
 */
public class InvestItemBase {
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 是否分组标题
	 */
	private boolean pin;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isPin() {
		return pin;
	}

	public void setPin(boolean pin) {
		this.pin = pin;
	}
}
