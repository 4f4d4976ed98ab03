/*
 * Extends UserPhotoRes with a user's profile fields: contact details, names, ids and work unit. It
 * stores sex as a numeric code and turns that code into either an enum or a display string.
 */
package com.wellebex.netbus.v1.response.user;

import com.wellebex.netbus.v1.enums.UserInfoSexEnum;

public class UserInfoRes extends UserPhotoRes {
	private String address;
	private String email;
	private String idCardNo;
	private String nickName;
	private String phoneNo;
	private String realName;
	/**
	 * Integer rather than int, so a missing value stays null instead of becoming 0, which would
	 * read as female.
	 */
	private Integer sex;
	private String usId;
	private String userName;
	private String workUnit;
	
	public String getAddress() {
		return address;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public String getPhoneNo() {
		return phoneNo;
	}
	
	public String getRealName() {
		return realName;
	}
	
	public Integer getSex() {
		return sex;
	}
	
	/**
	 * Maps 1 to MALE and 0 to FEMALE; null or any other code yields null, so callers must handle
	 * null.
	 */
	public UserInfoSexEnum getSexEnum() {
		if (sex != null) {
			if (sex == 1) {
				return UserInfoSexEnum.MALE;
			}
			if (sex == 0) {
				return UserInfoSexEnum.FEMALE;
			}
		}
		return null;
	}
	
	/**
	 * Uses the same codes as getSexEnum but returns display text; null or unknown codes give an
	 * empty string, so the result can be shown directly.
	 */
	public String getSexText() {
		if (sex != null) {
			if (sex == 1) {
				return "男";
			}
			if (sex == 0) {
				return "女";
			}
		}
		return "";
	}
	
	public String getUsId() {
		return usId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public String getWorkUnit() {
		return workUnit;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	
	public void setUsId(String usId) {
		this.usId = usId;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}
}
