/*
 * Carries three string identifiers from a face verification response, a business id, a token and a
 * zim id, each with a plain getter and setter.
 */
package com.wellebex.netbus.v1.response.face;

public class FaceVerifyInfoRes {
	private String bizId;
	private String token;
	private String zimId;
	
	public String getBizId() {
		return bizId;
	}
	
	public String getToken() {
		return token;
	}
	
	public String getZimId() {
		return zimId;
	}
	
	public void setBizId(String bizId) {
		this.bizId = bizId;
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public void setZimId(String zimId) {
		this.zimId = zimId;
	}
}
