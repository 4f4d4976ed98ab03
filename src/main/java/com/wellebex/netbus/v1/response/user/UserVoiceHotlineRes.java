/*
 * Response bean with one string, the phone number shown when a voice code call arrives.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 语音验证码来电显示号码
 */
public class UserVoiceHotlineRes {
	private String voiceDisplayPhoneNo;

	public String getVoiceDisplayPhoneNo() {
		return voiceDisplayPhoneNo;
	}

	public void setVoiceDisplayPhoneNo(String voiceDisplayPhoneNo) {
		this.voiceDisplayPhoneNo = voiceDisplayPhoneNo;
	}
}
