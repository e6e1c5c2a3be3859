package com.mirario.model;

/**
 * 理财师信息
 */
public class MasterInfo {
	/**
	 * 是否理财师(1:是)
	 */
	private int isFinace;
	/**
	 * 理财师等级
	 */
	private int levelNumber;

	public int getIsFinace() {
		return isFinace;
	}

	public void setIsFinace(int isFinace) {
		this.isFinace = isFinace;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}
}
