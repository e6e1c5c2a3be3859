package com.mirario.model;

/**
 * 省市信息
 */
public class AreaInfo {
	/**
	 * 省份ID
	 */
	private int provinceId;
	/**
	 * 城市ID
	 */
	private int cityId;
	/**
	 * 名称
	 */
	private String areaName;

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
