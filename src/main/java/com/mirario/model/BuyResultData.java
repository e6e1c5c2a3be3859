package com.mirario.model;

/**
 * 购买结果
 */
public class BuyResultData {
	/**
	 * 获得红包数
	 */
	private int couponNum;
	/**
	 * 分享标题
	 */
	private String title;
	/**
	 * 分享描述
	 */
	private String desc;
	/**
	 * 分享链接
	 */
	private String link;
	/**
	 * 分享图片
	 */
	private String imgurl;
	/**
	 * 红包总面值
	 */
	private String totalFace;
	/**
	 * 是否现金活动
	 */
	private boolean forCashAct;

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getTotalFace() {
		return totalFace;
	}

	public void setTotalFace(String totalFace) {
		this.totalFace = totalFace;
	}

	public boolean isForCashAct() {
		return forCashAct;
	}

	public void setForCashAct(boolean forCashAct) {
		this.forCashAct = forCashAct;
	}
}
