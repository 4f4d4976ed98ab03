/*
 * Response bean carrying the user's head photo value as a single string.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 用户头像
 */
public class UserPhotoRes {
	private String headPhoto;

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}
}
