/*
 * Response bean with a device code and a time lag, both kept as strings, so a caller that needs a
 * number must parse timelag.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 设备注册结果：设备唯一码与服务端时间差(毫秒)
 */
public class UserEquipmentRes {
	private String unicode;
	private String timelag;

	public String getUnicode() {
		return unicode;
	}

	public String getTimelag() {
		return timelag;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}

	public void setTimelag(String timelag) {
		this.timelag = timelag;
	}
}
