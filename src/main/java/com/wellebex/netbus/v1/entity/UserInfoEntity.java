/*
 * Mutable bean for the logged-in user: an id, an access token with its refresh token, and profile
 * fields for phone number, nickname and head photo. It has only getters and setters with no
 * validation, so any field may be null until it is set.
 */
package com.wellebex.netbus.v1.entity;

/**
 * 登录用户信息
 */
public class UserInfoEntity {
	private String usId;
	private String token;
	private String refreshToken;
	private String phoneNo;
	private String nickName;
	private String headPhoto;

	public String getUsId() {
		return usId;
	}

	public String getToken() {
		return token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setUsId(String usId) {
		this.usId = usId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}
}
