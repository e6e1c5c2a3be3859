package com.mirario.model;

/**
 * 首页轮播图
 */
public class Banner implements java.io.Serializable {
	/**
	 * ID
	 */
	private int id;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 图片地址(内置图片时为drawable资源id)
	 */
	private String imageUrl;
	/**
	 * 链接地址("#"表示无链接)
	 */
	private String linkUrl;

	public Banner() {
	}

	public Banner(int id, String title, String imageUrl, String linkUrl) {
		this.id = id;
		this.title = title;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
