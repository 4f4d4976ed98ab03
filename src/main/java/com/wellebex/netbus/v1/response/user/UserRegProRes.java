/*
 * Response bean carrying one string, the registration agreement address.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 注册协议地址
 */
public class UserRegProRes {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
