/*
 * Builds follow-up page action strings as package name, "followup" and activity name, joined by
 * dots, once per constant at class initialization.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 随访相关页面的Action
 */
public enum FollowUpActionContants {
	
	/**
	 * The constant name and the activity name differ here, because the string ends in
	 * FollowUpRecordActivity.
	 */
	ACTION_FOLLOW_UP_LIST("FollowUpRecordActivity"),
	ACTION_FOLLOW_UP_TASK("FollowUpTaskActivity"), 
	ACTION_FOLLOW_UP_SET_PLAN("FollowUpSetPlanActivity"),
	ACTION_FOLLOW_UP_CHECK_PLAN("FollowUpCheckPlanActivity"), 
	ACTION_FOLLOW_UP_LIST_DOC("FollowUpListDocActivity");
	
	
	private String actionName;
	private FollowUpActionContants(String actionName) {
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		action.append(".").append("followup").append(".").append(actionName);
		this.actionName=action.toString();
	}

	public String val() {
		return actionName;
	}


}
