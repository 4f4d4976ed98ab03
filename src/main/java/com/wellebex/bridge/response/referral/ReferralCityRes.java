/*
 * Holds one city's code and name along with the list of hospitals in it. The list reference is
 * stored and returned as given, so changes made through it show in this object.
 */
package com.wellebex.bridge.response.referral;

import java.util.List;

public class ReferralCityRes {
	/**
	 * 城市编号
	 */
	private String cityCode;
	
	/**
	 * 城市名称
	 */
	private String cityName;
	
	/**
	 * 城市内的医院列表
	 */
	private List<ReferralHosRes> hoses;

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public List<ReferralHosRes> getHoses() {
		return hoses;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setHoses(List<ReferralHosRes> hoses) {
		this.hoses = hoses;
	}
}
