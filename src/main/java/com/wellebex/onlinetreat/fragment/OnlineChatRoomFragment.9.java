package com.wellebex.onlinetreat.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.manager.PrescriptionInfo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DeleteOrResetPatMessageEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.onlinetreat.model.IntegerHolder;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线问诊-对话界面
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

	@InjectView
	private TextView chatContinueTV;

	@InjectView
	FreeImageView returnPrecritionIV;

	@InjectView
	private ChatInputWidget multimediaInputPanel;

	@InjectView
	private LinearLayout inputLayout;

	/**
	 * Both lists lose their function id 20 entry when an NML consultation ends with order refusal
	 * enabled.
	 */
	private List<ChatFunctionRes> topDataList;
    private List<ChatFunctionRes> optionDataList;

	/**
	 * Collects image URLs of old-style prescriptions as they arrive.
	 */
	ArrayList<String> picList;

	String consId;

	private String patName;

	private long patId;

	private String userImAccount;

    /**
     * Its class type string is sent with every summary and decides whether the refusal entry is
     * removed on end.
     */
    MessageClassType classType;

	/**
	 * 患者信息是否已完善，1表示已完善
	 */
	private Integer isVerbosePat;

	/**
	 * 是否继续聊天标识，主要用于聊天结束消息,true即继续聊天不关闭消息
	 */
	Boolean keepOnChat;

	/**
	 * 聊天会话状态
	 */
	String consStatus;

	/**
	 * 医生回复的话，主要用于聊天结束消息
	 */
	private String excMsg;

	/**
	 * 医生回复的话的标题，主要用于聊天结束消息
	 */
	private String excMsgTitle;

	/**
	 * 底部按钮显示方式，0不显示，2显示礼包问诊文案
	 */
	private Integer showBottomBtn;

	/**
	 * Only -666 keeps the host open after an end, refusal or deletion is forwarded to the
	 * callback.
	 */
	private Integer videoSource;

	private boolean canRefuseOrder;

	private Integer giftNum;

	/**
	 * Set to 0 by a gift message and replaced by a gift success message. Each change is posted on
	 * the EventBus.
	 */
	Integer remainMsgCount;

	private String patIsDeleted;

	private String patPhone;

	/**
	 * Replaced, together with msgEndTime, whenever a gift success message arrives.
	 */
	private long msgStartTime;// 发送消息开始时间

	long msgEndTime;// 结束时间

	VoicePlayer audioMultimediaController;

	private ImEventCallback dataInteractionCallBack;

	private MsgTimeListener msgTimeListener;

	/**
	 * 当前页面播放语音View
	 */
	 VoiceView currentVoiceView;

	private View videoView;

	/**
	 * Handles one incoming custom IM message. It ignores the message unless it belongs to this
	 * consultation, reports its time, then adds a chat entry and passes summary text to
	 * MessageSender according to the concrete type.
	 */
	@Override
	public void onGetCustomMessage(BaseCustomMessageEntity customMessageEntity) {
		// Any exception thrown while handling is swallowed by the catch at the end. A failure part
		// way keeps the steps already done and skips the rest, with no notice.
		try {
		    // A message failing isCurrentMessage for its class type and order id is dropped
		    // entirely, including the time update.
		    if (isCurrentMessage(customMessageEntity.getClassType(), customMessageEntity.getOrderId())) {
				// This is reported before type dispatch, so every accepted message updates the
				// time, even types no branch handles. msgTimeListener must be set before any
				// message arrives.
				msgTimeListener.onGetMsgTime(customMessageEntity.getTime());
				if (customMessageEntity instanceof VideoRefuseMessageEntity) {// 拒绝视频
					VideoRefuseMessageEntity videoRefuseMessageEntity = (VideoRefuseMessageEntity) customMessageEntity;
					// Without a room number there is no callback, toast or video reset, but the
					// text is still sent and the entry still added below.
					if (!TextUtils.isEmpty(videoRefuseMessageEntity.getRoomNo())) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(videoRefuseMessageEntity, false);
							// videoSource is unboxed here and must not be null. Unless it equals
							// -666, the host is finished once the callback has the message. With
							// no callback the host stays open.
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {// 表示收到拒绝视频消息
							ToastHelper.show(mParent, R.string.wellebex_onlinetreat_video_refuse_msg, 17, 0, 0);
						}
						if (videoView != null)
							videoView.setEnabled(true);
						setVideoRunnable(0, null);
					}
					// Sent whether or not the room number is empty.
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_video_unconnect), consId, false);
					// The side is mirrored: LEFT becomes RIGHT and RIGHT becomes LEFT. Any other
					// source type leaves it null, and the entry gets a null side.
					MessageSourceType sourceType = null;
					if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {
						sourceType = MessageSourceType.RIGHT;
					} else if (customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
						sourceType = MessageSourceType.LEFT;
					}
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(sourceType, MessageDetailType.VIDEO_REFUSE, customMessageEntity);
					addChatMsg(chatMessageEntity);
				}  else if (customMessageEntity instanceof TreatmentEndingMessageEntity) {// 对方请求结束问诊
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_request), consId, false);
				} else if (customMessageEntity instanceof TreatmentEndingResponseEntity) {// 对方回复在线医生结束问诊的请求
					TreatmentEndingResponseEntity responseEntity = (TreatmentEndingResponseEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					// Both answers add the system entry. Only agreement forwards the message,
					// closes the input and marks the chat finished.
					if (responseEntity.isResult()) {// 同意结束会话
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(responseEntity, false);
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						multimediaInputPanel.hideChatInputMore();
						chatFinishHandle(getString(R.string.wellebex_onlinetreat_chat_title_state_close), getString(R.string.wellebex_onlinetreat_chat_state_finished_tip));
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_yes), consId, false);
					} else {
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_system_end_cons_no), consId, false);
					}
				} else if (customMessageEntity instanceof ConsulationEndingMessageEntity) {// 结束会话
					if (dataInteractionCallBack != null) {
						// The time refresh is signalled before the end message itself is
						// forwarded.
						dataInteractionCallBack.onGetTimeRefreshEventFromIM();
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
						if (videoSource != -666) {
							mParent.finish();
						}
					}
					multimediaInputPanel.hideChatInputMore();
					ConsulationEndingMessageEntity consulationEndingEntity = (ConsulationEndingMessageEntity) customMessageEntity;
					// A missing keepOnChat counts as false.
					keepOnChat = consulationEndingEntity.getKeepOnChat() == null ? false : consulationEndingEntity.getKeepOnChat();
					consStatus = consulationEndingEntity.getConsStatus();
					excMsg = consulationEndingEntity.getDocExcMsg();
					excMsgTitle = consulationEndingEntity.getDocExcMsgTitle();
					showBottomBtn = consulationEndingEntity.getShowBottomBtn();
					// A null showBottomBtn shows the bottom text with the continue label, the same
					// as any value other than 0 or 2.
					if (showBottomBtn != null && showBottomBtn == 0) {
						chatContinueTV.setVisibility(View.GONE);
					} else {
						chatContinueTV.setVisibility(View.VISIBLE);
						if (showBottomBtn != null && showBottomBtn == 2) {
							// giftNum fills the gift label, so it must be set before the end
							// message arrives.
							chatContinueTV.setText(getString(R.string.wellebex_onlinechat_gift_chat_label, giftNum));
						} else {
							chatContinueTV.setText(R.string.wellebex_onlinechat_continue_chat_label);
						}
					}
					setChatTextStatus(consulationEndingEntity.getConsStatus(), OnlineSessionEnums.Session_Over.getCode(), consulationEndingEntity.getDocExcMsgTitle(), consulationEndingEntity.getDocExcMsg());
					// 将聊天界面更改会话已结束
					String docMsg = consulationEndingEntity.getDocMsg();
					// The entry and the send happen only for a non-empty doctor message. The end
					// status above is applied either way.
					if (!TextUtils.isEmpty(docMsg)) {// 如果医生回复的话不为空，显示出来
						MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
						addChatMsg(chatMessageEntity);
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, docMsg, consId, false);
					}
					if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionList())) {
						for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionList().size(); i++) {
							// consId must parse as a long, or handling stops at this point. A
							// matching entry is removed from the shared prescription list and the
							// return-prescription icon is hidden.
							if (Long.parseLong(consId) == ((PrescriptionInfo) ConsultationManager.getInstance().getPrescriptionList().get(i)).getPrescriptionId().longValue()) {
								ConsultationManager.getInstance().getPrescriptionList().remove(ConsultationManager.getInstance().getPrescriptionList().get(i));
								returnPrecritionIV.setVisibility(View.GONE);
							}
						}
					}
					//问诊结束后，在线问诊的拒绝接诊退出去掉。
					if (canRefuseOrder && MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
						// The break right after remove stops the for-each from advancing over a
						// modified list, which would raise ConcurrentModificationException. Only
						// the first entry with function id 20 is removed.
						for (ChatFunctionRes chatFunctionRes : topDataList) {
							if (chatFunctionRes.getFunId() == 20) {
								topDataList.remove(chatFunctionRes);
								break;
							}
						}
						// The top menu is rebuilt after the list changes, so the removed entry
						// disappears.
						setTopMenu();
						for (ChatFunctionRes chatFunctionRes : optionDataList) {
							if (chatFunctionRes.getFunId() == 20) {
								optionDataList.remove(chatFunctionRes);
								break;
							}
						}
						// The input panel is given the whole option list again rather than told of
						// a single removal.
						multimediaInputPanel.setFunctionData(mParent, optionDataList);
					}
				} else if (customMessageEntity instanceof CheckMessageEntity) {// 检查
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CHECK, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_check), consId, false);
				} else if (customMessageEntity instanceof InspectionMessageEntity) {// 检验
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.INSPECTION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_inspection), consId, false);
				} else if (customMessageEntity instanceof DocumentMessageEntity) {// 文档
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DOCUMENT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_document), consId, false);
				} else if (customMessageEntity instanceof CommonNoticeMessageEntity) {// 通知
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					CommonNoticeMessageEntity commonNoticeEntity = (CommonNoticeMessageEntity) customMessageEntity;
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, commonNoticeEntity.getNotification(), consId, false);
				} else if (customMessageEntity instanceof TriageMessageEntity) {// 分诊
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.TRIAGE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_triage), consId, false);
				} else if (customMessageEntity instanceof ConsPrescriptionMessageEntity) {// 新开处方
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CONS_PRESRIPTION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_prescription), consId, false);
				} else if (customMessageEntity instanceof ConsummatePatMessageEntity) {// 待完善患者信息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CONSUMMATEPAT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_pat_unavailable), consId, false);
				} else if (customMessageEntity instanceof ConsummatePatSuccessMessageEntity) {// 已完善患者信息
					// 1 marks the patient info as completed, per the field's meaning.
					isVerbosePat = 1;
					ConsummatePatSuccessMessageEntity consummatePatSuccessEntity = (ConsummatePatSuccessMessageEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, consummatePatSuccessEntity.getMsg(), consId, false);
				} else if (customMessageEntity instanceof PatientDeleteMessageEntity) {// 删除患者或取消诊治
					PatientDeleteMessageEntity patientDeleteEntity = (PatientDeleteMessageEntity) customMessageEntity;
					// Only exact "Y" or "N" act. Any other value, including null, changes nothing.
					if ("Y".equals(patientDeleteEntity.getDelete())) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetTimeRefreshEventFromIM();
							dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
							if (videoSource != -666) {
								mParent.finish();
							}
						}
						multimediaInputPanel.hideChatInputMore();
						chatFinishHandle(null, null);
					} else if ("N".equals(patientDeleteEntity.getDelete())) {
						// Callbacks are taken again from the host only if it implements each
						// interface. Otherwise the previous ones stay.
						if (mParent instanceof ImEventCallback) {
							dataInteractionCallBack = (ImEventCallback) mParent;
						}
						if (mParent instanceof MsgTimeListener) {
							msgTimeListener = (MsgTimeListener) mParent;
						}
						inputLayout.setVisibility(View.VISIBLE);
					}
				}
				// This if-chain is separate from the one above, so every accepted message is
				// tested against both. A type already handled above, such as a video refusal or a
				// consultation end, also reaches the final else of this chain.
				if (customMessageEntity instanceof VideoInNoticeMessageEntity) {// 视频流通知消息
					// Plays only when a voice view is current on this page.
					if(currentVoiceView!=null)
						audioMultimediaController.play(currentVoiceView);
					if (dataInteractionCallBack != null) {
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity,false);
					}
				} else if (customMessageEntity instanceof VideoBreakMessageEntity) {//视频中断
					if(dataInteractionCallBack!=null){
						dataInteractionCallBack.onGetMessageFromIM(customMessageEntity,false);
					}
				} else if (customMessageEntity instanceof VideoCancelMessageEntity) {// 取消视频
					// Only a cancellation from the other side is forwarded to the callback. The
					// entry is added for either side.
					if (customMessageEntity.getMessageSourceType() == MessageSourceType.LEFT) {
						if (dataInteractionCallBack != null) {
							dataInteractionCallBack.onGetMessageFromIM(customMessageEntity, false);
						}
					}
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.VIDEO_CANCEL, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinetreat_chat_video_cancel_label), consId, false);
				} else if (customMessageEntity instanceof VideoOverTimeMessageEntity) {// 视频超时
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.VIDEO_OVER_TIME, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinetreat_chat_video_over_time_label), consId, false);
				} else if (customMessageEntity instanceof VideoFinishEntity) {// 视频结束
					VideoFinishEntity videoFinishEntity = (VideoFinishEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DURATION, customMessageEntity);
					addChatMsg(chatMessageEntity);
					// The video duration is formatted by CommonUtils into the summary text.
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_video_chat_time, CommonUtils.formatDuration(videoFinishEntity.getDuration())), consId, false);
				} else if (customMessageEntity instanceof ChatHistoryMessageEntity) {// 聊天记录
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.CHATRECORD, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_chat_record), consId, false);
				} else if (customMessageEntity instanceof PrescriptionOldMessageEntity) {// 旧版处方
					PrescriptionOldMessageEntity prescriptionOldEntity = (PrescriptionOldMessageEntity) customMessageEntity;
					// picList must be non-null. URLs are appended in arrival order with no
					// duplicate check.
					picList.add(prescriptionOldEntity.getUrl());
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PRESCRIPTION_PIC, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_prescription), consId, false);
				} else if (customMessageEntity instanceof DrugOrderMessageEntity) {// 药品订单
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.DRUG_ORDER, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_drug_order), consId, false);
				} else if (customMessageEntity instanceof SessionSwitchMessageEntity) {
					// 不做处理
				} else if (customMessageEntity instanceof DeleteOrResetPatMessageEntity) { // 删除或恢复患者
					DeleteOrResetPatMessageEntity patientRecoverEntity = (DeleteOrResetPatMessageEntity) customMessageEntity;
					// No chat entry or sent text here. Only the input area and patIsDeleted
					// change.
					if ("Y".equals(patientRecoverEntity.getDelete())) {
						inputLayout.setVisibility(View.GONE);
						patIsDeleted = "Y";
					} else if ("N".equals((patientRecoverEntity.getDelete()))) {
						inputLayout.setVisibility(View.VISIBLE);
						patIsDeleted = "N";
					}
				} else if (customMessageEntity instanceof GoodsOrderMessageEntity) {// 商品订单
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.GOODS_ORDER, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_goods_order), consId, false);
				} else if (customMessageEntity instanceof RevisitRemindMessageEntity) {// 复诊提醒信息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.REVISITREMIND, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_revisit_remind), consId, false);
				} else if (customMessageEntity instanceof ConsSystemMessageEntity) {// 系统提醒
					ConsSystemMessageEntity consSystemEntity = (ConsSystemMessageEntity) customMessageEntity;
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, consSystemEntity.getToMe(), consId, false);
				} else if (customMessageEntity instanceof QuestionAimMessageEntity) {// 问卷系统消息
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.QUESTION_AIM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					//展示继续聊天提醒
					CommonNoticeMessageEntity systemNotice = new CommonNoticeMessageEntity();
					systemNotice.setNotification(getString(R.string.wellebex_onlinechat_continue_chat_tip_label));
					chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, systemNotice);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_questionaim), consId, false);
				} else if (customMessageEntity instanceof FollowupPlanCreateEntity) {//随访计划创建
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.FOLLOW_UP_PLAN_CREATE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_followp_plan_create), consId, false);
				} else if (customMessageEntity instanceof FollowupPlanFinishEntity) {//随访计划完成
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_type_followp_plan_finish), consId, false);
				} else if (customMessageEntity instanceof MedicalReportEntity) {//电子病历
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.MEDICAL_REPORT, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_onlinechat_medical_report_title_lable), consId, false);
				} else if (customMessageEntity instanceof GiftConversationMsgEntity) {//礼包问诊, 将剩余消息数置为0
					remainMsgCount = 0;
					// Subscribers learn the new count through an IntegerHolder posted on the
					// default EventBus, not from this fragment directly.
					EventBus.getDefault().post(new IntegerHolder(remainMsgCount));
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof GiftConversationSuccessMsgEntity) { // 礼包问诊追加消息数通知
					GiftConversationSuccessMsgEntity successMsgEntity = (GiftConversationSuccessMsgEntity) customMessageEntity;
					// The new count and send window replace earlier values. The count is then
					// posted the same way as when it drops to 0.
					remainMsgCount = successMsgEntity.getRemainMsgCount();
					msgStartTime = successMsgEntity.getMsgStartTime();
					msgEndTime = successMsgEntity.getMsgEndTime();
					EventBus.getDefault().post(new IntegerHolder(remainMsgCount));
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(MessageSourceType.CENTER, MessageDetailType.SYSTEM, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof PreChatInfoEntity) {//问诊前咨询问题问卷
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PRE_CHAT_INFO, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else if (customMessageEntity instanceof PreviewExaMineMsgEntity) {//预览检查
					MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), MessageDetailType.PREVIEW_EXAMINE, customMessageEntity);
					addChatMsg(chatMessageEntity);
					MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
				} else {
					// Types with no branch are mapped by getMessageDetailType. A null result means
					// the message is neither shown nor sent on.
					MessageDetailType messageDetailType = getMessageDetailType(customMessageEntity);
					if (messageDetailType != null) {
						MultimediaChatMsgEntity<Object> chatMessageEntity = new MultimediaChatMsgEntity<Object>(customMessageEntity.getMessageSourceType(), messageDetailType, customMessageEntity);
						addChatMsg(chatMessageEntity);
						MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, customMessageEntity.getPushTitle(), consId, false);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
