/*
 * Holds a push setting value and the id of its setting record; both are boxed, so absent values
 * stay null.
 */
package com.wellebex.netbus.v1.response.user;

public class UserPushSetRes {
	private Integer pushSet;
	private Long setId;
	
	public Integer getPushSet() {
		return pushSet;
	}
	
	public Long getSetId() {
		return setId;
	}
	
	public void setPushSet(Integer pushSet) {
		this.pushSet = pushSet;
	}
	
	public void setSetId(Long setId) {
		this.setId = setId;
	}
	
}
