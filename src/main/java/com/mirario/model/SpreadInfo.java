package com.mirario.model;

/**
 * 推广邀请信息
 */
public class SpreadInfo {
	/**
	 * 分享标题
	 */
	private String title;
	/**
	 * 分享描述
	 */
	private String desc;
	/**
	 * 分享图标
	 */
	private String icon;
	/**
	 * 分享图片
	 */
	private String imgurl;
	/**
	 * 邀请图片
	 */
	private String inviteImg;
	/**
	 * 邀请地址
	 */
	private String inviteUrl;
	/**
	 * 链接地址
	 */
	private String linkUrl;
	/**
	 * 推广码
	 */
	private String spreadCode;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getInviteImg() {
		return inviteImg;
	}

	public void setInviteImg(String inviteImg) {
		this.inviteImg = inviteImg;
	}

	public String getInviteUrl() {
		return inviteUrl;
	}

	public void setInviteUrl(String inviteUrl) {
		this.inviteUrl = inviteUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getSpreadCode() {
		return spreadCode;
	}

	public void setSpreadCode(String spreadCode) {
		this.spreadCode = spreadCode;
	}
}
