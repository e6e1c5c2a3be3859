/*
 * Holds a single YesNoFlag that subclasses inherit; it stays null until set.
 */
package com.mirario.model;

import com.mirario.enums.YesNoFlag;

/**
 * 实体基类(BaseModel)，带是否回款标识
 */
public class BaseModel {
	private YesNoFlag isHx;//是否回款

	public YesNoFlag getIsHx() {
		return isHx;
	}

	public void setIsHx(YesNoFlag isHx) {
		this.isHx = isHx;
	}
}
