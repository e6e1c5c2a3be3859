package com.mirario.net;

/**
 * 接口返回基类：resultCode 结果码(2000 成功)，msg 提示信息，data 数据
 */
public class BaseResponse<T> {
	private int resultCode;
	private String msg;
	private T data;

	public BaseResponse() {
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return resultCode == 2000;
	}
}
