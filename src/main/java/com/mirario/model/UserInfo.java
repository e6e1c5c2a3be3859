package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户基本信息
 */
public class UserInfo {
	/**
	 * 用户ID
	 */
	private int id;
	/**
	 * 真实姓名
	 */
	private String realName;
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 手机号
	 */
	private String userPhone;
	/**
	 * 邮箱
	 */
	private String userEmail;
	/**
	 * 身份证号
	 */
	private String userIdNumber;
	/**
	 * 头像地址
	 */
	private String headImg;
	/**
	 * 省份ID
	 */
	private int provinceId;
	/**
	 * 省份名称
	 */
	private String provinceName;
	/**
	 * 城市ID
	 */
	private int cityId;
	/**
	 * 城市名称
	 */
	private String cityName;
	/**
	 * 会员等级
	 */
	private int gradeValue;
	/**
	 * 距离下一等级差额
	 */
	private BigDecimal toNextLevelMoney;
	/**
	 * 注册时间
	 */
	private Date registerTime;
	/**
	 * 提现密码
	 */
	private String withdrawPwd;
	/**
	 * 是否支付用户
	 */
	private boolean paymentUser;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserIdNumber() {
		return userIdNumber;
	}

	public void setUserIdNumber(String userIdNumber) {
		this.userIdNumber = userIdNumber;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getGradeValue() {
		return gradeValue;
	}

	public void setGradeValue(int gradeValue) {
		this.gradeValue = gradeValue;
	}

	public BigDecimal getToNextLevelMoney() {
		return toNextLevelMoney;
	}

	public void setToNextLevelMoney(BigDecimal toNextLevelMoney) {
		this.toNextLevelMoney = toNextLevelMoney;
	}

	public Date getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public String getWithdrawPwd() {
		return withdrawPwd;
	}

	public void setWithdrawPwd(String withdrawPwd) {
		this.withdrawPwd = withdrawPwd;
	}

	public boolean isPaymentUser() {
		return paymentUser;
	}

	public void setPaymentUser(boolean paymentUser) {
		this.paymentUser = paymentUser;
	}
}
