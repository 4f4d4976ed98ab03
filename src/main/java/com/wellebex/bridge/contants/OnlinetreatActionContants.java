/*
 * Builds online-consultation page action strings as package name, "onlinetreat" and activity name,
 * joined by dots. The constructor runs for all constants at once when the enum class is first
 * initialized, so the package name must be available from AppManager by then, and each string is
 * fixed for the life of the class.
 */
package com.wellebex.bridge.contants;

import com.wellebex.app.AppManager;

/**
 * 问医相关页面的Action
 */
public enum OnlinetreatActionContants {
	ACTION_ONLINETREAT_WAIT_RECEIVE("WaitReceiveActivity"),
	/**
	 * Constants without the ONLINETREAT prefix still get the "onlinetreat" segment, for example
	 * pkg.onlinetreat.PreChatResultActivity.
	 */
	ACTION_PRE_CHAT_RESULT("PreChatResultActivity"),
	ACTION_EMR_RECORD_LIST("EmrRecordListActivity"),
	ACTION_ONLINETREAT_DOCTORCHAT("OnlineChatRoomActivity"),
	ACTION_ONLINETREAT_IMAGEZOOM("OnlineChatBigImageActivity"),
	ACTION_ONLINETREAT_COMMWORDS("OnlineChatCommonPhraseActivity"),
	ACTION_ONLINETREAT_COMMWORDS_EDIT("OnlineChatCommonPhraseEditActivity"),
	ACTION_ONLINETREAT_COMMWORDS_ADD_ALTER("OnlineChatCommonPhraseAddOrAlterActivity"),
	ACTION_ONLINETREAT_PAT_INFO("OnlineChatPatInfoActivity"),
	ACTION_ONLINETREAT_OUTPATIENT_RECORD("OnlineChatOutPatientRecordActivity"),
	ACTION_ONLINETREAT_INHOSPITAL_RECORD("OnlineChatInHospitalRecordActivity"),
	ACTION_ONLINETREAT_CALLING("OnlineChatVideoCallingActivity"),	
	ACTION_ONLINETREAT_MAP("OnlineChatMapActivity"),
	ACTION_ONLINETREAT_HISTORY_SEL("OnlineChatHistorySelActivity"),
	ACTION_ONLINETREAT_HISTORY("OnlineChatHistoryActivity"),
	ACTION_ONLINETREAT_GROUP_ROOM("OnlineChatGroupRoomActivity"),
	ACTION_ONLINETREAT_APPLY_QUESTION_DETAIL("ApplyQuestDetailActivity"),
	ACTION_ONLINETREAT_INVITE_VIDEO_DOC_LIST("InviteVideoDocListActivity"),
	
	ACTION_ONLINETREAT_GROUP_ROOM_VIDEO("GroupRoomVideoActivity"),
	ACTION_ONLINETREAT_GROUP_VIDEO_CALLING("GroupVideoCallingActivity"),
	ACTION_ONLINETREAT_INVITE_PHONE_DOC_LIST("InvitePhoneDocListActivity"),
	ACTION_ONLINETREAT_AVCHAT_VIDEO("AVChatVideoActivity"),
	ACTION_ONLINETREAT_AVCHAT_AUDIO("AVChatAudioActivity"),
	/**
	 * The activity name is used exactly as written, so this yields
	 * pkg.onlinetreat.AVChatVideoIncommingActivity.
	 */
	ACTION_ONLINETREAT_AVCHAT_VIDEO_INCOMMING("AVChatVideoIncommingActivity"),

	ACTION_ONLINETREAT_GROUP_AVCHAT_VIDEO("GroupAVChatVideoActivity"),
	ACTION_ONLINETREAT_GROUP_AVCHAT_INCOMMING("GroupAVChatIncommingActivity");




	
	private String actionName;
	private OnlinetreatActionContants(String actionName) {
		StringBuffer action=new StringBuffer(AppManager.getInstance().getApplication().getPackageName());
		action.append(".").append("onlinetreat").append(".").append(actionName);
		this.actionName = action.toString();
	}

	/**
	 * Returns the string stored by the constructor; no work is done per call.
	 */
	public String val() {
		return actionName;
	}

}
