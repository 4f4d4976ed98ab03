/*
 * Gives the welcome, main and alert-dialog pages action strings of the form package name, "main",
 * activity name, joined by dots.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 主页面相关页面的Action
 */
public enum MainActionContants {
	ACTION_MAIN_WELCOME("WelcomeActivity"),
	ACTION_MAIN_MAIN("MainActivity"), 
	ACTION_MAIN_ALERT_DIALOG("AlertDialogActivity"); 

	private String actionName;

	private MainActionContants(String actionName) {
		StringBuffer action = new StringBuffer(AppManager.getInstance()
				.getApplication().getPackageName());
		// Example: pkg.main.AlertDialogActivity for package pkg.
		action.append(".").append("main").append(".").append(actionName);
		this.actionName = action.toString();
	}

	public String val() {
		return actionName;
	}
}
