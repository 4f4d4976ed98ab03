/*
 * Response bean with the single token returned after a password reset.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 重置密码结果：自动登录令牌
 */
public class UserResetPswRes {
	private String autoLoginToken;

	public String getAutoLoginToken() {
		return autoLoginToken;
	}

	public void setAutoLoginToken(String autoLoginToken) {
		this.autoLoginToken = autoLoginToken;
	}
}
