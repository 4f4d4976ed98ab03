/*
 * Holds the common envelope of a server response: a success flag, a message, the payload as a
 * string, a trace id, a kind and the server's current time. All fields are plain values set and
 * read through accessors with no checks.
 */
package com.wellebex.netbus.v1.response.base;

public class BaseRes {

	/**
	 * 结果标识
	 */
	private boolean result;
	
	/**
	 * 操作信息
	 */
	private String msg;
	
	/**
	 * 数据
	 */
	private String data;
	
	/**
	 * 追踪码
	 */
	private String tracerId;
	
	/**
	 * 返回类型
	 */
	private String kind;
	
	/**
	 * 当前时间
	 */
	private String nowTime;

	public String getData() {
		return data;
	}

	public String getKind() {
		return kind;
	}

	public String getMsg() {
		return msg;
	}

	public String getNowTime() {
		return nowTime;
	}

	public String getTracerId() {
		return tracerId;
	}

	/**
	 * Defaults to false when never set, so a missing flag reads as failure.
	 */
	public boolean isResult() {
		return result;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setTracerId(String tracerId) {
		this.tracerId = tracerId;
	}
	
}
