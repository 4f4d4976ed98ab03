/*
 * Holds the single constant whose action string is the application package name, then "eimg", then
 * EimgWebActivity, joined by dots; val() returns that stored string.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * Eimg相关页面的Action
 */
public enum EimgActionContants {
	
	ACTION_EIMG_WEB("EimgWebActivity");
	
	
	private String actionName;
	private EimgActionContants(String actionName) {
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		action.append(".").append("eimg").append(".").append(actionName);
		this.actionName=action.toString();
	}

	public String val() {
		return actionName;
	}


}
