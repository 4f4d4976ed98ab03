/*
 * Response bean with a nullable Integer count of logins.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 登录次数
 */
public class UserLoginCountRes {
	private Integer count;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
