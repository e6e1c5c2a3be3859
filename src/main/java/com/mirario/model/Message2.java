package com.mirario.model;

import com.mirario.enums.YesNoFlag;

import java.util.Date;

/**
 * 站内消息
 */
public class Message2 extends Coupon {
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 内容
	 */
	private String content;
	/**
	 * 发送时间
	 */
	private Date sendTime;
	/**
	 * 是否已读
	 */
	private YesNoFlag isReaded;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public YesNoFlag getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(YesNoFlag isReaded) {
		this.isReaded = isReaded;
	}
}
