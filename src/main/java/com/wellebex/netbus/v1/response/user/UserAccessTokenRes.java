/*
 * Response bean with an access token and a refresh token, both named in snake_case with matching
 * accessors.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 登录令牌
 */
public class UserAccessTokenRes {
	private String access_token;
	private String refresh_token;

	public String getAccess_token() {
		return access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
