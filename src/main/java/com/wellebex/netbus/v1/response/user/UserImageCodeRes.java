/*
 * Response bean with one string field holding the captcha image.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 图形验证码（Base64图片）
 */
public class UserImageCodeRes {
	private String img;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
