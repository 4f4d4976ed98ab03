/*
 * Builds message page action strings as package name, "message" and the given name, joined by
 * dots, computed once per constant when the enum class is initialized. Not every name is an
 * activity: one constant names BringToFrontReceiver and is built the same way.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 消息相关页面的Action
 */
public enum MessageActionContants {
	
	ACTION_MESSAGE_SYSTEM_LIST("MessageSysListActivity"),
	ACTION_MESSAGE_SYSTEM_TYPE_LIST("MessageSysTypeListActivity"),
	ACTION_MESSAGE_ASSISTANT_LIST("MessageAssistantListActivity"),
	/**
	 * Yields pkg.message.BringToFrontReceiver; the segment rule is the same whether the target is
	 * a receiver or an activity.
	 */
	ACTION_MESSAGE_BRINGTOFRONT_RECEIVER("BringToFrontReceiver"), 
	ACTION_MESSAGE_SYSTEM_DETAIL("MessageSysDetailActivity"),
	ACTION_MESSAGE_GROUP_ROOM("MessageGroupRoomActivity"),
	ACTION_MESSAGE_GROUP_DETAIL("MessageGroupDetailActivity"), 
	ACTION_MESSAGE_GROUP_LIST("MessageGroupListActivity"), 
	ACTION_MESSAGE_ORDER_LIST("MessageOrderListActivity"),
	ACTION_MESSAGE_NOTICE("MessageNoticeActivity"),
	ACTION_MESSAGE_NOTICE_EDIT("MessageNoticeEditActivity"),
	
	
	ACTION_MESSAGE_NML_ORDER_LIST ("NMLOrderListActivity"), 		//普通处方页面列表
	ACTION_MESSAGE_PHA_NML_ORDER_LIST ("PhaNMLOrderListActivity"); //审核药师普通处方列表
	
	
	private String actionName;
	private MessageActionContants(String actionName) {
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		action.append(".").append("message").append(".").append(actionName);
		this.actionName=action.toString();
	}

	public String val() {
		return actionName;
	}

}
