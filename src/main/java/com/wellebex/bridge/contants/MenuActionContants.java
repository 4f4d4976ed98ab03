/*
 * Builds menu page action strings as package name, "menu" and activity name, joined by dots; val()
 * returns the stored result.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 菜单相关页面的Action
 */
public enum MenuActionContants {
	
	ACTION_MENU_SETTING("MenuSettingActivity"),
	ACTION_MENU_ABOUT("MenuAboutActivity"),
	/**
	 * The string is pkg.menu.DebugSettingActivity, under the same "menu" segment as the other two
	 * constants.
	 */
	ACTION_MENU_DEBUG("DebugSettingActivity"); 		
	
	private String actionName;

	private MenuActionContants(String actionName) {
		StringBuffer action = new StringBuffer(AppManager.getInstance()
				.getApplication().getPackageName());
		action.append(".").append("menu").append(".").append(actionName);
		this.actionName = action.toString();
	}

	public String val() {
		return actionName;
	}

}
