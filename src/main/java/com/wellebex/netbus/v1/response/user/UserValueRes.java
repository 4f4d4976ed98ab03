/*
 * Pairs an account value with its list of security questions; the list is stored and returned as
 * given, with no copy or null check.
 */
package com.wellebex.netbus.v1.response.user;

import java.util.List;

public class UserValueRes {
	private String accountValue;
	private List<SecurityQuestionRes> secuQsList;
	
	public String getAccountValue() {
		return accountValue;
	}
	
	public List<SecurityQuestionRes> getSecuQsList() {
		return secuQsList;
	}
	
	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}
	
	public void setSecuQsList(List<SecurityQuestionRes> secuQsList) {
		this.secuQsList = secuQsList;
	}
}
