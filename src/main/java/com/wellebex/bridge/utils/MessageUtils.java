/*
 * Stores incoming custom instant-messaging messages in the local message database, shows system
 * notifications for them, and opens or closes the screens for incoming single and group video
 * calls. saveCustomMessage is the entry point. It first uses the concrete entity subclass to pick
 * a summary text and to decide whether to notify or drop the message. It then uses the message
 * class type to hand off to saveSystemMsg for assistant, system and dynamic feeds, or to
 * saveConsMsg for consultation-like chats. saveConsMsg may fetch patient or doctor details over
 * the network before calling saveCommonMsgMethod. The save paths update the launcher badge through
 * updateDeskBadge and post EventBus events so screens can refresh, and a MessageHandledEvent is
 * posted when handling ends or is abandoned, including on request failure.
 */
package com.wellebex.bridge.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.R;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.enums.VideoEnums.VideoSourceFlag;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.ConsMessageSavedEvent;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.bridge.event.MessageHandledEvent;
import com.wellebex.bridge.event.SystemMessageSavedEvent;
import com.wellebex.bridge.event.VideoCallEndEvent;
import com.wellebex.bridge.manager.AVChatHelper;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.manager.HsAVChatManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentDetailRes;
import com.wellebex.bridge.response.olt.OltOrderDetailRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.response.referral.ReferralDocDetailRes;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.Sender;
import com.wellebex.multimedia.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanFinishEntity;
import com.wellebex.multimedia.entity.im.GiftConversationMsgEntity;
import com.wellebex.multimedia.entity.im.GiftConversationSuccessMsgEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.GroupMessageEntity;
import com.wellebex.multimedia.entity.im.GroupVideoHangupMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoInMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoOverTimeMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoRefuseMsgEntity;
import com.wellebex.multimedia.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatReportAcceptMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportNumMessageEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.PrescriptionReviewMsgEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.ReferralDynamicMessageEntity;
import com.wellebex.multimedia.entity.im.ReferralPaySuccessMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.SessionSwitchMessageEntity;
import com.wellebex.multimedia.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.TriageDetailMessageEntity;
import com.wellebex.multimedia.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import de.greenrobot.event.EventBus;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.ArrayList;
import java.util.List;

/**   
 * @Description: 消息处理功能业务类
 */
public class MessageUtils {
	
	/**
	 * @Description：操作多人视频接入功能
	 */
	public static void operationGroupVideoIn(final Context context, boolean inFlag, final GroupVideoInMsgEntity groupVideoInMsgEntity) {
		// inFlag true handles an incoming group video invite; false only closes the group calling
		// screen if it is open, and the entity is then not read at all.
		if (inFlag) {
			// A null entity with inFlag true does nothing: no screen, no delayed message and no
			// event.
			if (groupVideoInMsgEntity != null) {
				// ActivityManager here is the app's own tracker, queried by activity name strings
				// taken from resources, not the platform class used further down by its full name.
				ActivityManager activityManager = ActivityManager.getActivityManager();
				final String chatActivityName = context.getString(R.string.wellebex_multimedia_chat_activity);
				final String audioActivityName = context.getString(R.string.wellebex_multimedia_video_calling_activity);
				final String groupAudioActivityName = context.getString(R.string.wellebex_multimedia_group_video_calling_activity);
				final String chatGroudAudioActivityName = context.getString(R.string.wellebex_multimedia_chat_group_video_activity);
				// The calling screen opens only when none of the four screens (chat, single call,
				// group call, chat group video) is alive. If the user is already in one of them,
				// for example the chat screen, the else branch instead schedules an over-time
				// message 60 seconds later.
				if(!activityManager.isActivityExist(chatActivityName)
						&& !activityManager.isActivityExist(audioActivityName)
						&& !activityManager.isActivityExist(groupAudioActivityName)
						&& !activityManager.isActivityExist(chatGroudAudioActivityName)) {
					// When isAppInBackground reports true, the app's existing task is first
					// brought forward so that the call screen started below appears on top of it.
					boolean isRun = CommonUtils.isAppInBackground(context);
					if(isRun) {
						// Any exception while scanning tasks or loading the activity class is
						// swallowed, and the call screen is still started afterwards.
						try {
							android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
							// getRunningTasks is a deprecated platform call; on recent Android
							// versions it returns only this app's own tasks, which is all this
							// loop looks for. Up to 100 tasks are examined.
							List<android.app.ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
							for (android.app.ActivityManager.RunningTaskInfo runningTaskInfo : tasks) {
								// The first task whose top activity belongs to this package is
								// chosen; the break after startActivity stops at that match.
								if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
									// Class.forName on the top activity's class name rebuilds an
									// explicit intent to the same activity. FLAG_ACTIVITY_NEW_TASK
									// is required because the context may not be an activity.
									// SINGLE_TOP makes an existing top instance receive the intent
									// instead of a new copy being stacked.
									Intent topIntent = new Intent(context,Class.forName(runningTaskInfo.topActivity.getClassName()));
									topIntent.setPackage(context.getPackageName());
									topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									topIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									context.startActivity(topIntent);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
					// The call screen is reached through an implicit action that setPackage
					// restricts to this app, so another app cannot resolve it.
					Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_VIDEO_CALLING.val());
					intent.setPackage(context.getPackageName());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					Bundle bundle = new Bundle();
					try {
						// The order id arrives as text and is parsed to a long. For example "1024"
						// becomes 1024L, while "1024a" throws, the catch ignores it, and the
						// bundle then carries no consId at all.
						bundle.putLong("consId",Long.valueOf(groupVideoInMsgEntity.getOrderId()));
					} catch (Exception e) {
					}
					bundle.putString("videoKey", groupVideoInMsgEntity.getKey());
					bundle.putString("roomNo", groupVideoInMsgEntity.getRoomNo());
					// Both the current doctor and the inviting doctor are wrapped as ConsDocRes
					// parcelables so they can travel in the bundle.
					bundle.putParcelable("docData", new ConsDocRes(groupVideoInMsgEntity.getCurrentDoc()));
					bundle.putParcelable("senderDocData", new ConsDocRes(groupVideoInMsgEntity.getSender()));
					// The participant list is only added when non-empty. Null entries are skipped,
					// so with 3 participants of which 1 is null the list sent holds 2 entries.
					if(!InputValidator.isListEmpty(groupVideoInMsgEntity.getParticipators())) {
						ArrayList<ConsDocRes> videoDoctorList = new ArrayList<ConsDocRes>(groupVideoInMsgEntity.getParticipators().size());
						for(Sender doc : groupVideoInMsgEntity.getParticipators()) {
							if(doc!=null) {
								videoDoctorList.add(new ConsDocRes(doc));
							}
						}
						bundle.putParcelableArrayList("videoDoctorList", videoDoctorList);
					}
					// The consultation doctor list follows the same rule under the key
					// "doctorList"; when empty or null, the key is absent.
					if(!InputValidator.isListEmpty(groupVideoInMsgEntity.getConsDoctors())) {
						ArrayList<ConsDocRes> doctorList = new ArrayList<ConsDocRes>(groupVideoInMsgEntity.getConsDoctors().size());
						for(Sender doc : groupVideoInMsgEntity.getConsDoctors()) {
							if(doc!=null) {
								doctorList.add(new ConsDocRes(doc));
							}
						}
						bundle.putParcelableArrayList("doctorList", doctorList);
					}
					// The IM chat room id is passed as sessionId so the call screen can link back
					// to the team chat.
					bundle.putString("sessionId", groupVideoInMsgEntity.getImChatRoomId());
					intent.putExtras(bundle);
					context.startActivity(intent);
				}else {
					// The no-argument Handler binds to the looper of the calling thread, so this
					// path needs a thread with a Looper. The Runnable is posted once and runs
					// 60000 ms (60 seconds) later.
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							// The team-chat target uses class type CONS and the invite's order and
							// chat room ids. Both display name fields, plus head photo and id,
							// come from the signed-in doctor in DocInfoManager.
							IMUserInfoEntity userInfoEntity = new IMUserInfoEntity(MessageClassType.CONS.getClassType(), groupVideoInMsgEntity.getOrderId(),
									MultimediaChatTypeEnum.TEAM, groupVideoInMsgEntity.getImChatRoomId(), DocInfoManager.getInstance().getDocName(),
									DocInfoManager.getInstance().getHeadPhoto(), DocInfoManager.getInstance().getDocId(), DocInfoManager.getInstance().getDocName());
							// The over-time message copies the room number, key and current doctor
							// from the invite and carries event code 5015, so the other side can
							// match it to the same call.
							GroupVideoOverTimeMsgEntity groupVideoOverTimeMsgEntity = new GroupVideoOverTimeMsgEntity();
							groupVideoOverTimeMsgEntity.setEvent(5015);
							groupVideoOverTimeMsgEntity.setClassType(MessageClassType.CONS.getClassType());
							groupVideoOverTimeMsgEntity.setRoomNo(groupVideoInMsgEntity.getRoomNo());
							groupVideoOverTimeMsgEntity.setKey(groupVideoInMsgEntity.getKey());
							groupVideoOverTimeMsgEntity.setCurrentDoc(groupVideoInMsgEntity.getCurrentDoc());
							// Sent once the delay has passed. The Runnable checks no call state
							// before sending.
							ChatManager.getInstance().sendCustomMessage(groupVideoOverTimeMsgEntity, userInfoEntity);
						}
					}, 60000);
				}
			}
		}else {
			// Closing path: only the group calling screen is finished; the single-call and chat
			// screens are left untouched.
			ActivityManager activityManager = ActivityManager.getActivityManager();
			final String groupVideoActivityName = context.getString(R.string.wellebex_multimedia_group_video_calling_activity);
			if(activityManager.isActivityExist(groupVideoActivityName)) {
				activityManager.finish(groupVideoActivityName);
			}
		}
	}
	
	/**
	 * @Description：操作单人音视频接入功能
	 */
	public static void operationVideo(Context context, boolean inFlag, VideoInNoticeMessageEntity videoInNoticeMessageEntity) {
		// Same gating as the group invite, but when one of the four screens is already open,
		// nothing is scheduled and the incoming call is not shown here.
		if (inFlag) {//被呼叫
			if (videoInNoticeMessageEntity != null) {
				ActivityManager activityManager = ActivityManager.getActivityManager();
				final String chatActivityName = context.getString(R.string.wellebex_multimedia_chat_activity);
				final String audioActivityName = context.getString(R.string.wellebex_multimedia_video_calling_activity);
				final String groupAudioActivityName = context.getString(R.string.wellebex_multimedia_group_video_calling_activity);
				final String chatGroudAudioActivityName = context.getString(R.string.wellebex_multimedia_chat_group_video_activity);
				if(!activityManager.isActivityExist(chatActivityName)
						&& !activityManager.isActivityExist(audioActivityName)
						&& !activityManager.isActivityExist(groupAudioActivityName)
						&& !activityManager.isActivityExist(chatGroudAudioActivityName)) {
					// When the app is reported as in the background, its top activity is first
					// relaunched so the calling screen below stacks on the app's task.
					boolean isRun = CommonUtils.isAppInBackground(context);
					if(isRun) {
						try {
							android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
							List<android.app.ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
							for (android.app.ActivityManager.RunningTaskInfo runningTaskInfo : tasks) {
								if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
									Intent topIntent = new Intent(context,Class.forName(runningTaskInfo.topActivity.getClassName()));
									topIntent.setPackage(context.getPackageName());
									topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									topIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
									context.startActivity(topIntent);
									break;
								}
							}
						} catch (Exception e) {
						}
					}
					// The single-call screen gets the caller's head photo, name, title and
					// hospital. The signed-in doctor's own name and id are sent under the keys
					// patName and patId.
					Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_CALLING.val());
					intent.setPackage(context.getPackageName());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("docLogo", videoInNoticeMessageEntity.getHeadPhoto());
					intent.putExtra("docName", videoInNoticeMessageEntity.getDocName());
					intent.putExtra("docTitle", videoInNoticeMessageEntity.getMediLevelName());
					intent.putExtra("hosName", videoInNoticeMessageEntity.getHosName());
					intent.putExtra("patName", DocInfoManager.getInstance().getDocName());
					intent.putExtra("patId", DocInfoManager.getInstance().getDocId());
					// Here the order id goes in as a String extra, while the group path puts a
					// parsed long into its bundle, so each receiving screen must read the matching
					// type.
					intent.putExtra("consId", videoInNoticeMessageEntity.getOrderId());
					intent.putExtra("videoKey", videoInNoticeMessageEntity.getKey());
					intent.putExtra("roomNo", videoInNoticeMessageEntity.getRoomNo());
					intent.putExtra("classType", videoInNoticeMessageEntity.getClassType());
					intent.putExtra("sessionId", videoInNoticeMessageEntity.getSessionId());
					// The RECEIVE code tells the calling screen that this side answers rather than
					// starts the call.
					intent.putExtra("videoSourceFlag", VideoSourceFlag.RECEIVE.getCode());
					context.startActivity(intent);
				}
			}
		}else {
			// Closing path: finishes only the single video calling screen when it is alive.
			ActivityManager activityManager = ActivityManager.getActivityManager();
			final String videoActivityName = context.getString(R.string.wellebex_multimedia_video_calling_activity);
			if(activityManager.isActivityExist(videoActivityName)) {
				activityManager.finish(videoActivityName);
			}
		}
	}
	
	/**
	 * 
	 * @Description：插入通用消息方法
	 */
	private static void saveCommonMsgMethod(Context context,
											BaseCustomMessageEntity customMessageEntity,
											RoleResDB roleResDB,
											String patient_name,
	                                        Long patientId, boolean isPlay,
											String abstractxt, String phoneNO,
											String age, int sex, String consId,
											String tickerText,
	                                        String hosName, String sectName,
	                                        NotificationManager notificationManager,
	                                        boolean isShowNotification) {
		// Fills the shared role row before saving it. A null patientId is stored as contact id -1.
		roleResDB.setName(patient_name);
		roleResDB.setContactId(patientId == null ? -1L : patientId.longValue());
		// A return of -1 skips everything below, so no message row, notification, unread reset or
		// badge update happens for that role.
		int identityId = MessageDao.saveRoleAndGetIdentityId(roleResDB);
		if (-1 != identityId) {
			MessageResDB messageDB = new MessageResDB();
			messageDB.setDate(customMessageEntity.getTime());
			messageDB.setIdentityId(identityId);
			// A message counts as read when isPlay is set or when this user sent it (RIGHT side);
			// otherwise it is stored as unread and feeds the badge count.
			if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
				messageDB.setIsRead(1);
			} else {
				messageDB.setIsRead(0);
			}
			messageDB.setUserId(WellebexUserManager.getInstance().getUsId());
			// The IM message id is stored as uuid, and the row is tied to the signed-in user id.
			messageDB.setUuId(customMessageEntity.getMsgId());
			// The content column is a small key/value record built by RequestParams2. The
			// existing-consultation branch of saveConsMsg reads patName, phone, contactId, age,
			// sex, sectName and hosName back from it, so these keys must stay in step.
			RequestParams2 contentParams = new RequestParams2();
			contentParams.put("patName", patient_name);
			contentParams.put("phone", phoneNO);
			contentParams.put("contactId", patientId);
			contentParams.put("abstractxt", abstractxt);
			contentParams.put("age", age);
			contentParams.put("sex", sex);
			contentParams.put("hosName", hosName);
			contentParams.put("sectName", sectName);
			messageDB.setContent(contentParams.toString());
			messageDB.setSummary(abstractxt);
			messageDB.setConsId(consId);
			// Audio messages start with isPlay 0 so they can show as unplayed; every other type is
			// stored as already played (1).
			if (customMessageEntity instanceof MultimediaChatAudioEntity) {
				messageDB.setIsPlay(0);
			} else {
				messageDB.setIsPlay(1);
			}
			MessageDao.saveMessageIfAbsent(messageDB);
			// A read message also marks every stored message of this identity as read, not just
			// the new row.
			if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
				MessageDao.markReadByIdentityId(identityId);
			}
			// The role id is the session id set in saveCustomMessage, so this clears the chat
			// layer's unread counter for that session.
			ChatManager.getInstance().clearUnreadCount(roleResDB.getId());
			Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
			intent.setPackage(context.getPackageName());
			// Request code 0 with FLAG_UPDATE_CURRENT means these broadcast pending intents share
			// one slot. A later one replaces the extras of an earlier one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// No notification is shown for a blank ticker or when the caller turned notifications
			// off, for example for self-sent messages.
			if (!StringUtils.isBlank(tickerText) && isShowNotification) {
				MessageNotificationUtils.showNotification(context, notificationManager,tickerText, pendingIntent);
			}
			// The launcher badge is recomputed from the database after every save, so it reflects
			// the read flags written above.
			updateDeskBadge(context);
		}
	}
	
	/**
	 * @Description：插入问诊消息方法
	 */
	private static void saveConsMsg(Context context,
									String classType,
									NotificationManager notificationManager,
	                                BaseCustomMessageEntity customMessageEntity,
									RoleResDB roleResDB, String abstractxt,
									String tickerText, boolean isPlay, boolean isShowNotification) {
		try {
			// Looks up any stored message of this consultation for the current user. Null means
			// this is the first message of the consultation on this device, so patient details
			// must be fetched from the server.
			MessageResDB messageResDB = MessageDao.findMessageByConsIdAndUser(customMessageEntity.getOrderId(),WellebexUserManager.getInstance().getUsId());
			String consId = customMessageEntity.getOrderId();
			// An empty order id cannot be keyed to a consultation, so the message is dropped and
			// only the handled event is posted.
			if (!TextUtils.isEmpty(consId)) {
				if (messageResDB == null) {//without consId related messages in local DB
					String consType = null;
					// These six class types take their patient details from a consultation-style
					// detail request; MYP, MYDOC and OLT are handled in the branches below.
					if (MessageClassType.NML.getClassType().equals(classType) || 
							MessageClassType.GREAT.getClassType().equals(classType) || 
							MessageClassType.TRIAGE.getClassType().equals(classType) ||
							MessageClassType.MEDICINE.getClassType().equals(classType) ||
							MessageClassType.PHA_NML.getClassType().equals(classType) ||
							MessageClassType.INTERNET.getClassType().equals(classType)) {
						// Maps the class type to the consultation type that the detail requests
						// expect; exactly one branch matches, because the outer check already
						// limited classType to these six.
						if (MessageClassType.NML.getClassType().equals(classType)) {
							consType = MessageClassType.NML.getConsType();
						} else if (MessageClassType.TRIAGE.getClassType().equals(classType)) {
							consType = MessageClassType.TRIAGE.getConsType();
						} else if (MessageClassType.GREAT.getClassType().equals(classType)) {
							consType = MessageClassType.GREAT.getConsType();
						} else if (MessageClassType.MEDICINE.getClassType().equals(classType)) {
							consType = MessageClassType.MEDICINE.getConsType();
						} else if (MessageClassType.PHA_NML.getClassType().equals(classType)) {
							consType = MessageClassType.PHA_NML.getConsType();
						} else if (MessageClassType.INTERNET.getClassType().equals(classType)) {
							consType = MessageClassType.INTERNET.getConsType();
						}
						// AVChatHelper is switched on for the duration of the detail request. Each
						// success and failure callback below switches it off again.
						AVChatHelper.getInstance().setEnabled(true);
						// INTERNET, TRIAGE and PHA_NML are read through the internet-treatment
						// detail request; NML, GREAT and MEDICINE go to queryConsultationDetail
						// with their consType.
						if (MessageClassType.INTERNET.getConsType().equals(consType)
								|| MessageClassType.TRIAGE.getConsType().equals(consType)
								|| MessageClassType.PHA_NML.getConsType().equals(consType)) {
							// Long.valueOf throws for a non-numeric id such as "12a". The outer
							// catch then posts MessageHandledEvent and nothing is saved.
							InternetTreatmentRequest.getInternetTreatmentDetail(context, Long.valueOf(consId),new IHttpRequestTimeListener<InternetTreatmentDetailRes>() {
										@Override
										public void onSuccess(InternetTreatmentDetailRes response, List<InternetTreatmentDetailRes> cacheDataList, String serverTime,
												String msg, String extStr) {
											if (response != null) {
												// Saves the role and message with the fetched
												// patient name, id, phone, age and sex; a null sex
												// becomes -1. Hospital and section are left null for
												// patient chats.
												saveCommonMsgMethod(context, customMessageEntity,roleResDB,
														response.getPatName(),
														response.getPatId(),
														isPlay, abstractxt, response.getPatPhoneNo(), response.getPatAge(),
														(response.getPatSex() == null ? -1 : response.getPatSex()),
														consId, tickerText, null, null,
														notificationManager, isShowNotification);
												// First-message events carry the order id and
												// message time with both flags true. The order of
												// checks only chooses which of the three class types
												// the event names.
												if (MessageClassType.INTERNET.getClassType().equals(classType)) {
													EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.INTERNET, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), true, true));
												}else if (MessageClassType.TRIAGE.getClassType().equals(classType)) {
													EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.TRIAGE, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), true, true));
												}else if (MessageClassType.PHA_NML.getClassType().equals(classType)) {
													EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.PHA_NML, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), true, true));
												}
												EventBus.getDefault().post(new ConsMessageSavedEvent());
											}
											// Runs whether or not a response arrived, so a null
											// response ends handling without saving anything.
											AVChatHelper.getInstance().setEnabled(false);
											EventBus.getDefault().post(new MessageHandledEvent());
										}

										@Override
										public void onFail(String errorNo, String errorInfo) {
											AVChatHelper.getInstance().setEnabled(false);
											EventBus.getDefault().post(new MessageHandledEvent());
										}
									});
						}else {
							// The consultation request also takes consType, so NML, GREAT and
							// MEDICINE share one endpoint distinguished by that value.
							ConsultationRequest.queryConsultationDetail(context, Long.valueOf(consId), consType, new IHttpRequestTimeListener<ConsulationDetailRes>() {
								@Override
								public void onSuccess(ConsulationDetailRes response, List<ConsulationDetailRes> responseList, String timestamp, String msg, String extStr) {
									if (response != null) {
										saveCommonMsgMethod(context, customMessageEntity, roleResDB,
												response.getPatName(),
												response.getPatId(), isPlay, abstractxt,
												response.getPatPhoneNo(), response.getPatAgeStr(),
												(response.getPatSex() == null ? -1 : response.getPatSex()),
												consId, tickerText, null, null,
												notificationManager, isShowNotification);
										// An NML message with a dcbId posts the dcbId form of the
										// event; without one it posts the order-id form. GREAT and
										// MEDICINE post only the bare class type.
										if (MessageClassType.NML.getClassType().equals(classType) && !TextUtils.isEmpty(customMessageEntity.getDcbId())) {
											EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML, customMessageEntity.getDcbId()));
										}else if (MessageClassType.NML.getClassType().equals(classType)) {
											EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), true, true));
										}else if (MessageClassType.GREAT.getClassType().equals(classType)) {
											EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.GREAT));
										}else if (MessageClassType.MEDICINE.getClassType().equals(classType)) {
											EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MEDICINE));
										}
										EventBus.getDefault().post(new ConsMessageSavedEvent());
									}
									AVChatHelper.getInstance().setEnabled(false);
									EventBus.getDefault().post(new MessageHandledEvent());
								}
								@Override
								public void onFail(String errorNo, String errorInfo) {
									AVChatHelper.getInstance().setEnabled(false);
									EventBus.getDefault().post(new MessageHandledEvent());
								}
							});
						}
					}else if (MessageClassType.MYP.getClassType().equals(classType)) {
						AVChatHelper.getInstance().setEnabled(true);
						PatientRequest.getStoredDetail(context, Long.valueOf(consId), new IHttpRequestListener<PatStoredRes>() {
							@Override
							public void onSuccess(PatStoredRes response, List<PatStoredRes> responseList, String timestamp) {
								if (response != null) {
									saveCommonMsgMethod(context, customMessageEntity, roleResDB,
											response.getPatName(),
											response.getPatId(), isPlay, abstractxt, response.getPatPhoneNo(),
											response.getPatAgeStr(),
											(response.getPatSex() == null ? -1 : response.getPatSex()),
											consId, tickerText, null, null,
											notificationManager, isShowNotification);
									EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP));
								}
								AVChatHelper.getInstance().setEnabled(false);
								EventBus.getDefault().post(new MessageHandledEvent());
							}
							@Override
							public void onFail(String errorNo, String errorInfo) {
								AVChatHelper.getInstance().setEnabled(false);
								EventBus.getDefault().post(new MessageHandledEvent());
							}
						});
					}else {
						// For MYDOC the order id encodes two doctor ids, and the other party is
						// the one that is not the signed-in doctor. If splitIdString yields [100,
						// 200] and the own id is 100, referralDocId becomes 200. If neither
						// matches, the later id wins.
						if (MessageClassType.MYDOC.getClassType().equals(classType)) {
							AVChatHelper.getInstance().setEnabled(true);
							String referralDocId = null;
							String[] docIds = CommonUtils.splitIdString(context, consId);
							// Only a split into exactly two ids is used; any other result leaves
							// referralDocId null, and the method stops below.
							if(docIds!=null && docIds.length == 2) {
								for (String consIdS : docIds) {
									if(!String.valueOf(DocInfoManager.getInstance().getDocId()).equals(consIdS)) {
										referralDocId = consIdS;
									}
								}
							}
							// Without a peer doctor id no detail can be fetched, so the helper is
							// switched off and handling ends here with nothing saved.
							if(StringUtils.isBlank(referralDocId)) {
								AVChatHelper.getInstance().setEnabled(false);
								EventBus.getDefault().post(new MessageHandledEvent());
								return;
							}
							ReferralRequestManager.loadReferralDocDetail(context, Long.valueOf(referralDocId), new IHttpRequestListener<ReferralDocDetailRes>() {
	
								@Override
								public void onSuccess(ReferralDocDetailRes response, List<ReferralDocDetailRes> resList, String timeStamp) {
									if(response!=null) {
										// Referral chats store the peer doctor's name, id,
										// hospital and section. Phone and age are null and sex is
										// -1, because there is no patient.
										saveCommonMsgMethod(context, customMessageEntity, roleResDB,
												response.getDocName(), response.getDocId(), isPlay,
												abstractxt, null,
												null, -1,
												consId, tickerText, response.getHosName(),
												response.getSectName(), notificationManager, isShowNotification);
										EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYDOC));
									}
									AVChatHelper.getInstance().setEnabled(false);
									EventBus.getDefault().post(new MessageHandledEvent());
								}
	
								@Override
								public void onFail(String errorNo, String errorMsg) {
									AVChatHelper.getInstance().setEnabled(false);
									EventBus.getDefault().post(new MessageHandledEvent());
								}
							});
						}else if (MessageClassType.OLT.getClassType().equals(classType)) {
							OltOrderRequest.getOltOrderDetail(context, Long.valueOf(consId),new IHttpRequestTimeListener<OltOrderDetailRes>() {
										@Override
										public void onSuccess(OltOrderDetailRes response, List<OltOrderDetailRes> responseList, String serverTime, String msg, String extras) {
											if (response != null) {
												saveCommonMsgMethod(context,
														customMessageEntity,
														roleResDB,
														response.getPatName(),
														response.getPatId(),
														isPlay,
														abstractxt,
														response.getPatPhone(),
														response.getPatAgeStr(),
														(response.getPatSex() == null ? -1
																: response.getPatSex()),
														consId,
														tickerText,
														null,
														null,
														notificationManager,
														isShowNotification);
												// OLT posts the order-id form of ClassTypeEvent with
												// both flags true, like the other first-message
												// paths, followed by ConsMessageSavedEvent.
												EventBus.getDefault().post(
														new ClassTypeEvent(
																MessageClassType.OLT,
																null,
																customMessageEntity.getOrderId(),
																customMessageEntity
																		.getTime(),
																true, true));
												EventBus.getDefault().post(
														new ConsMessageSavedEvent());
											}
											AVChatHelper.getInstance().setEnabled(
													false);
											EventBus.getDefault().post(
													new MessageHandledEvent());
										}
										@Override
										public void onFail(String errorNo, String errorInfo) {
											AVChatHelper.getInstance().setEnabled(false);
											EventBus.getDefault().post(new MessageHandledEvent());
										}
									});
						}
					}
				}else {
					// Existing-consultation path: no network call is made. The new row reuses the
					// identity id of the stored message and copies the patient fields from its
					// content.
					MessageResDB newMessageResDB = new MessageResDB();
					// generateNotification ends up true only for unplayed messages from the other
					// party; it is passed into the class type events below in place of the
					// constant true used on first messages.
					boolean generateNotification = false;
					if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
						generateNotification = false;
					} else {
						generateNotification = true;
					}
					// For example, a tip stamped 1,000,000 ms is stored at 1,002,000 ms, so it
					// sorts after the message it belongs to.
					if (customMessageEntity instanceof MultimediaChatTipEntity) {//tips的时间需比当前消息时间大2秒
						newMessageResDB.setDate(customMessageEntity.getTime() + 2 * 1000);
					}else {
						newMessageResDB.setDate(customMessageEntity.getTime());
					}
					newMessageResDB.setIdentityId(messageResDB.getIdentityId());
					// Tip messages also count as read here, on top of the played and self-sent
					// cases used elsewhere.
					if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT || customMessageEntity instanceof MultimediaChatTipEntity) {
						newMessageResDB.setIsRead(1);
					} else {
						newMessageResDB.setIsRead(0);
					}
					newMessageResDB.setUserId(WellebexUserManager.getInstance().getUsId());
					newMessageResDB.setUuId(customMessageEntity.getMsgId());
					RequestParams2 contentParams = new RequestParams2();
					// The previous row's content is parsed so that patient name, phone, contact
					// id, age, sex, section and hospital carry over. Only the summary text is
					// taken from the new message.
					RequestParams2 tempParams = new RequestParams2(messageResDB.getContent());
					contentParams.put("patName", tempParams.get("patName"));
					contentParams.put("phone", tempParams.get("phone"));
					contentParams.put("contactId", tempParams.get("contactId"));
					contentParams.put("abstractxt", abstractxt);
					contentParams.put("age", tempParams.get("age"));
					contentParams.put("sex", tempParams.get("sex"));
					contentParams.put("sectName", tempParams.get("sectName"));
					contentParams.put("hosName", tempParams.get("hosName"));
					newMessageResDB.setContent(contentParams.toString());
					newMessageResDB.setSummary(abstractxt);
					newMessageResDB.setConsId(consId);
					// Audio again starts unplayed (0) so that the chat list can flag it; every
					// other type is stored as played.
					if (customMessageEntity instanceof MultimediaChatAudioEntity) {
						newMessageResDB.setIsPlay(0);
					} else {
						newMessageResDB.setIsPlay(1);
					}
					// Unlike saveCommonMsgMethod, this path does not call markReadByIdentityId
					// afterwards; only the new row's own read flag is set.
					MessageDao.saveMessageIfAbsent(newMessageResDB);
					Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
					intent.setPackage(context.getPackageName());
					// Same shared broadcast pending intent (request code 0, update current) that
					// opens the app when the notification is tapped.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					if (!StringUtils.isBlank(tickerText) && isShowNotification) {
						MessageNotificationUtils.showNotification(context, notificationManager, tickerText, pendingIntent);
					}
					// The unread counter for the session is cleared before the badge is recomputed
					// from the database.
					ChatManager.getInstance().clearUnreadCount(roleResDB.getId());
					updateDeskBadge(context);
					// One ClassTypeEvent is posted for the matching class type. The order-id forms
					// carry generateNotification and false, which differs from the true, true used
					// for a first message.
					if (MessageClassType.MYP.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP));
					}else if (MessageClassType.NML.getClassType().equals(classType) && !TextUtils.isEmpty(customMessageEntity.getDcbId())) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML, customMessageEntity.getDcbId()));
					}else if (MessageClassType.NML.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), generateNotification, false));
					}else if (MessageClassType.GREAT.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.GREAT));
					}else if (MessageClassType.TRIAGE.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.TRIAGE, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), generateNotification, false));
					}else if (MessageClassType.OLT.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.OLT, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), generateNotification, false));
					}else if (MessageClassType.MYDOC.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYDOC));
					}else if (MessageClassType.MEDICINE.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MEDICINE));
					}else if (MessageClassType.PHA_NML.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.PHA_NML, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), generateNotification, false));
					}else if (MessageClassType.INTERNET.getClassType().equals(classType)) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.INTERNET, null, customMessageEntity.getOrderId(), customMessageEntity.getTime(), generateNotification, false));
					}
					// Both events are posted synchronously here, because this path needs no
					// network request.
					EventBus.getDefault().post(new ConsMessageSavedEvent());
					EventBus.getDefault().post(new MessageHandledEvent());
				}
			} else {
				// Reached when the order id is empty; the message is dropped.
				EventBus.getDefault().post(new MessageHandledEvent());
			}
		} catch (Exception e) {
			// Any failure, such as a bad id, a malformed stored content record or an exception
			// from a request call, still ends handling with MessageHandledEvent.
			EventBus.getDefault().post(new MessageHandledEvent());
		}
	}
	
	/**
	 * @Description：保存自定义消息
	 */
	public static synchronized void saveCustomMessage(Context context, NotificationManager notificationManager, BaseCustomMessageEntity customMessageEntity, boolean isPlay) {
		// The method is synchronized on the class, but the lock covers only this synchronous part;
		// the request listeners started by saveConsMsg run whenever the request library invokes
		// them.
		try {
			// A null message is acknowledged with MessageHandledEvent so that anything waiting for
			// it is not left hanging.
			if (customMessageEntity == null) {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}
			// Messages whose deprecated marker is 21 or more are dropped; for example 21 is
			// dropped, while 20 or null continue.
			Integer deprecated = customMessageEntity.getDeprecated();
			if (deprecated != null && deprecated >= 21) {//custom message deprecated
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}
			boolean isShowNotification = true;
			// The default summary is the abstractxt value in the remote extension. A missing
			// extension map or a non-String value throws, and the catch at the end posts the
			// handled event.
			String abstractxt = (String) customMessageEntity.getRemoteExtension().get("abstractxt");
			// Plain chat types (text, picture, AV chat, audio, location, tip) use their own
			// content as summary, replacing the extension value.
			if (customMessageEntity instanceof MultimediaChatTextEntity
					|| customMessageEntity instanceof MultimediaChatPicEntity
					|| customMessageEntity instanceof MultimediaChatAVChatEntity
					|| customMessageEntity instanceof MultimediaChatAudioEntity
					|| customMessageEntity instanceof MultimediaChatLocationEntity
					|| customMessageEntity instanceof MultimediaChatTipEntity) {
				abstractxt = customMessageEntity.getContent();
			}else if (customMessageEntity instanceof DocumentMessageEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_document);
			}else if (customMessageEntity instanceof CheckMessageEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_check);
			}else if (customMessageEntity instanceof InspectionMessageEntity) {//检验
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_inspection);
			}else if (customMessageEntity instanceof CommonNoticeMessageEntity) {//弹框类型：0不弹框;1弹框,默认为1.(注:为0时不做记入消息)
				CommonNoticeMessageEntity cusCommonNoticeMessageEntity = (CommonNoticeMessageEntity) customMessageEntity;
				String showType = cusCommonNoticeMessageEntity.getShowType();
				if (!TextUtils.isEmpty(showType) && !"1".equalsIgnoreCase(showType)) {
					EventBus.getDefault().post(new MessageHandledEvent());
					return;
				}
				abstractxt = cusCommonNoticeMessageEntity.getNotification();
			}else if (customMessageEntity instanceof TriageMessageEntity) {//分诊通知消息
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_triage);
			}else if (customMessageEntity instanceof ConsPrescriptionMessageEntity) {//处方信息
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_prescription);
			}else if (customMessageEntity instanceof ConsummatePatSuccessMessageEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_consummate_pat_success);
			}else if (customMessageEntity instanceof TreatmentEndingResponseEntity) {//结束问诊
				// A treatment-ending reply is never stored. When its result is true, the matching
				// role's messages, found by class type, session, patient and dcbId, are marked
				// read.
				TreatmentEndingResponseEntity treatmentEndingResponseEntity = (TreatmentEndingResponseEntity)customMessageEntity;
				if(treatmentEndingResponseEntity.isResult()) {
					MessageDao.markReadByRoleContactDcb(customMessageEntity.getClassType(), 
							customMessageEntity.getSessionId(),
							customMessageEntity.getPatId(), customMessageEntity.getDcbId());
				}
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof ConsulationEndingMessageEntity) {//结束问诊
				ConsulationEndingMessageEntity consulationEndingMessageEntity = (ConsulationEndingMessageEntity) customMessageEntity;
				abstractxt = consulationEndingMessageEntity.getDocExcMsg();
			}else if (customMessageEntity instanceof PatientDeleteMessageEntity) {//del pat msg
				PatientDeleteMessageEntity patientDeleteMessageEntity = (PatientDeleteMessageEntity) customMessageEntity;
				// Deletion happens only for a "Y" flag on a message this user sent. It removes the
				// role and its messages, then refreshes the MYP list when the class type is MYP.
				if ("Y".equals(patientDeleteMessageEntity.getDelete()) && customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
					RoleResDB selfRoleResDB = MessageDao.findRole(customMessageEntity.getClassType(), customMessageEntity.getSessionId(), Long.valueOf(customMessageEntity.getPatId()),customMessageEntity.getDcbId());
					MessageDao.deleteRole(selfRoleResDB);
					if(selfRoleResDB != null) {
						MessageDao.deleteMessagesByIdentity(selfRoleResDB.getIdentityId());
					}
					if (MessageClassType.MYP.getClassType().equals(customMessageEntity.getClassType())) {
						EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP));
					}
				}
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof VideoFinishEntity) {//音视频结束
				// A finished call never notifies. Its summary is the formatted duration inside a
				// resource template, and VideoCallEndEvent lets an open call screen close.
				isShowNotification = false;
				VideoFinishEntity videoFInishEntity = (VideoFinishEntity) customMessageEntity;
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_video_chat_time, CommonUtils.formatDuration(videoFInishEntity.getDuration()));
				EventBus.getDefault().post(new VideoCallEndEvent());
			}else if (customMessageEntity instanceof VideoInNoticeMessageEntity) {//视频呼叫
				VideoInNoticeMessageEntity videoInNoticeMessageEntity = (VideoInNoticeMessageEntity) customMessageEntity;
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_video);
				// A call notice older than 900000 ms (15 minutes) is dropped. A fresher one is
				// itself posted on EventBus, and saving then continues with the video summary.
				if ((System.currentTimeMillis() - videoInNoticeMessageEntity.getTime()) > 15 * 60 * 1000) {//超过15分钟 不弹框
					EventBus.getDefault().post(new MessageHandledEvent());
					return;
				}
				EventBus.getDefault().post(videoInNoticeMessageEntity);
			}else if (customMessageEntity instanceof VideoBreakMessageEntity || customMessageEntity instanceof VideoRefuseMessageEntity || customMessageEntity instanceof VideoCancelMessageEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_video);
				EventBus.getDefault().post(new VideoCallEndEvent());
			}else if (customMessageEntity instanceof VideoOverTimeMessageEntity) {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof GroupMessageEntity) {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof ConsummatePatMessageEntity) {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof SchedulingMessageEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_schedule);
			}else if (customMessageEntity instanceof PatEducationArticleEntity) {
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_pat_education_article);
			}else if (customMessageEntity instanceof ChatHistoryMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_chat_record);
			}else if (customMessageEntity instanceof ConsOpinionMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_cons_opinion);
			}else if (customMessageEntity instanceof ConsReportMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_cons_report);
			}else if (customMessageEntity instanceof ConsSystemMessageEntity) {
				// The system text shown depends on who sent it: toMe for self-sent (RIGHT)
				// messages, toOther otherwise. A blank value is stored as an empty summary.
				if(customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
					abstractxt = ((ConsSystemMessageEntity) customMessageEntity).getToMe();
					if(StringUtils.isBlank(abstractxt)) {
						abstractxt = "";
					}
				}else {
					abstractxt = ((ConsSystemMessageEntity) customMessageEntity).getToOther();
					if(StringUtils.isBlank(abstractxt)) {
						abstractxt = "";
					}
				}
			}else if (customMessageEntity instanceof ConsOverTimeMessageEntity) {
				// Consultation time-out messages choose their text by sender side in the same way.
				if(customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
					abstractxt = ((ConsOverTimeMessageEntity) customMessageEntity).getToMe();
					if(StringUtils.isBlank(abstractxt)) {
						abstractxt = "";
					}
				}else {
					abstractxt = ((ConsOverTimeMessageEntity) customMessageEntity).getToOther();
					if(StringUtils.isBlank(abstractxt)) {
						abstractxt = "";
					}
				}
			}else if (customMessageEntity instanceof PrescriptionOldMessageEntity) {//老处方
				abstractxt = context.getString(R.string.wellebex_message_content_type_prescription);
			}else if (customMessageEntity instanceof DrugOrderMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_drug_order);
			}else if (customMessageEntity instanceof PatientMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_pat_info);
			}else if (customMessageEntity instanceof SessionSwitchMessageEntity) {//im切换
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof PatReportNumMessageEntity) {
				// An empty summary also means the consultation ticker cannot be built from it;
				// this type is in any case kept out of notifications further down.
				abstractxt = "";
			}else if (customMessageEntity instanceof GoodsOrderMessageEntity) {
				abstractxt = context.getString(R.string.wellebex_message_content_type_goods_order);
			}else if (customMessageEntity instanceof RevisitRemindMessageEntity) {//复诊提醒
				abstractxt = context.getString(R.string.wellebex_message_content_type_revisit_remind);
			}else if (customMessageEntity instanceof QuestionAimMessageEntity) {//问题聚焦
				abstractxt = context.getString(R.string.wellebex_message_content_type_questionaim);
			}else if (customMessageEntity instanceof GroupVideoInMsgEntity) {//多人视频接入
				abstractxt = context.getResources().getString(R.string.wellebex_message_content_type_video);
				GroupVideoInMsgEntity groupVideoInMsgEntity = (GroupVideoInMsgEntity) customMessageEntity;
				// A group invite older than 60000 ms (60 seconds) is dropped. A fresher one opens
				// the call screen, notifies with the video summary and returns without storing.
				if ((System.currentTimeMillis() - groupVideoInMsgEntity.getTime()) > 60*1000) {//超过60秒 不弹框
					EventBus.getDefault().post(new MessageHandledEvent());
					return;
				}
				operationGroupVideoIn(context, true, groupVideoInMsgEntity);
				Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
				intent.setPackage(context.getPackageName());
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// This notification ignores isShowNotification and shows whenever the summary text
				// is non-empty.
				if (!TextUtils.isEmpty(abstractxt)) {
					MessageNotificationUtils.showNotification(context, notificationManager, abstractxt, pendingIntent);
				}
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof GroupVideoRefuseMsgEntity 
					|| customMessageEntity instanceof GroupVideoOverTimeMsgEntity
					|| customMessageEntity instanceof GroupVideoHangupMsgEntity
					) {
				// Group call refuse, time-out and hang-up messages are acknowledged and not
				// stored.
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof PatReportAcceptMsgEntity) {//受理成功没有本地化
				// Report-acceptance and report-info messages are acknowledged and not stored.
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof PatReportInfoMsgEntity) {//主要问题反馈不做本地化
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else if (customMessageEntity instanceof FollowupPlanCreateEntity) {
				abstractxt = context.getString(R.string.wellebex_message_type_followp_plan_create_tip);
			}else if (customMessageEntity instanceof FollowupPlanFinishEntity) {
				abstractxt = context.getString(R.string.wellebex_message_type_followp_plan_finish_tip);
			}else if (customMessageEntity instanceof GiftConversationMsgEntity) {
				//谁给你发起了一个礼物打赏
				String piShi = customMessageEntity.getPushTitle();
				// The push title is split on the full-width colon and the part after the first
				// colon is kept. "A：B" gives "B", "A：B：C" gives "B", and "AB" stays "AB". A blank
				// title keeps the extension summary.
				if(!StringUtils.isBlank(piShi)) {
					String[] temps = piShi.split("：");
					if(temps.length>=2) {
						abstractxt = temps[1];
					}else {
						abstractxt = temps[0];
					}
				}
			}else if (customMessageEntity instanceof GiftConversationSuccessMsgEntity
					|| customMessageEntity instanceof TriageDetailMessageEntity
					|| customMessageEntity instanceof ServiceBagMessageEntity
					|| customMessageEntity instanceof OpenReportMessageEntity
					|| customMessageEntity instanceof PreviewExaMineMsgEntity
					) {
				// These types use their push title directly as summary, which may be null.
				abstractxt = customMessageEntity.getPushTitle();
			}
			// Self-sent messages, tips, report-count messages and prescription reviews never
			// notify, whatever the branches above set.
			if ((customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT || customMessageEntity instanceof MultimediaChatTipEntity || customMessageEntity instanceof PatReportNumMessageEntity || customMessageEntity instanceof PrescriptionReviewMsgEntity)) {//自己发送的消息 以及特殊的消息都不需要弹出通知
				isShowNotification = false;
			}
			String tickerText = "";
			String classType = null;
			// The assistant class type is cast to AssistantMessageEntity, so a different subclass
			// throws into the final catch. An empty title falls back to the push title.
			if (MessageClassType.CHA.getClassType().equals(customMessageEntity.getClassType())) {//助手
				classType = customMessageEntity.getClassType();
				tickerText = ((AssistantMessageEntity) customMessageEntity).getTitle();
				if(TextUtils.isEmpty(tickerText)) {
					tickerText = customMessageEntity.getPushTitle();
				}
			}else if (MessageClassType.SYS.getClassType().equals(customMessageEntity.getClassType())) {//系统
				// The system class type is cast to SystemMessageEntity in the same way; an empty
				// notification text falls back to the push title.
				classType = customMessageEntity.getClassType();
				tickerText = ((SystemMessageEntity) customMessageEntity).getNotiContent();
				if(TextUtils.isEmpty(tickerText)) {
					tickerText = customMessageEntity.getPushTitle();
				}
			}else if (MessageClassType.REFERRAL.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.CONS_DYNAMIC.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.PRESCRIPTION.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.PHA_REVIEW.getClassType().equals(customMessageEntity.getClassType())//处方点评
					) {//动态
				// Referral, consultation dynamic, prescription and review feeds use only the push
				// title as ticker.
				classType = customMessageEntity.getClassType();
				tickerText = customMessageEntity.getPushTitle();
			}else if(MessageClassType.NML.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.MYP.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.TRIAGE.getClassType().equals(customMessageEntity.getClassType())
					|| MessageClassType.GREAT.getClassType().equals(customMessageEntity.getClassType())//问诊
					|| MessageClassType.OLT.getClassType().equals(customMessageEntity.getClassType())//预约指定
					|| MessageClassType.MYDOC.getClassType().equals(customMessageEntity.getClassType())//转诊
					|| MessageClassType.CONS.getClassType().equals(customMessageEntity.getClassType())//多人
					|| MessageClassType.MEDICINE.getClassType().equals(customMessageEntity.getClassType())//图文用药咨询
					|| MessageClassType.PHA_NML.getClassType().equals(customMessageEntity.getClassType())//药护一对一
					|| MessageClassType.INTERNET.getClassType().equals(customMessageEntity.getClassType())//互联网诊疗
					) {//问诊
				// Without a push title, the ticker is built from the patient name and summary. "P"
				// and "hello" give "P：hello"; if either is empty, the ticker stays empty and no
				// notification is shown.
				if (TextUtils.isEmpty(customMessageEntity.getPushTitle())) {
					String patName = (String) customMessageEntity.getRemoteExtension().get("patName");
					if (!TextUtils.isEmpty(patName) && !TextUtils.isEmpty(abstractxt)) {
						tickerText = patName + "：" + abstractxt;
					}else {
						tickerText = "";
					}
				}else {
					tickerText = customMessageEntity.getPushTitle();
				}
				classType = customMessageEntity.getClassType();
			}else if (MessageClassType.MYP_NOTIFY.getClassType().equals(customMessageEntity.getClassType())) {//myp
				// MYP_NOTIFY keeps an empty ticker, so saveSystemMsg never shows a notification
				// for it.
				classType = customMessageEntity.getClassType();
			}else {
				// Any other class type is acknowledged and dropped before anything is written.
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}
			// The role row groups messages by class type, session id, signed-in user and dcbId.
			// The session id doubles as the role id, whose unread count is cleared later.
			RoleResDB roleResDB = new RoleResDB();
			roleResDB.setRole(classType);
			roleResDB.setId(customMessageEntity.getSessionId());
			roleResDB.setLogo(null);
			roleResDB.setUserId(WellebexUserManager.getInstance().getUsId());
			roleResDB.setDcbId(customMessageEntity.getDcbId());
			// Feed-style class types have no contact person, so contact id is -1, and they are
			// stored through saveSystemMsg.
			if (MessageClassType.CHA.getClassType().equals(classType) || 
					MessageClassType.SYS.getClassType().equals(classType) || 
					MessageClassType.REFERRAL.getClassType().equals(classType) || 
					MessageClassType.CONS_DYNAMIC.getClassType().equals(classType) || 
					MessageClassType.MYP_NOTIFY.getClassType().equals(classType) || 
					MessageClassType.PHA_REVIEW.getClassType().equals(classType) || 
					MessageClassType.PRESCRIPTION.getClassType().equals(classType)) {
				roleResDB.setContactId(-1L);
				saveSystemMsg(context, classType, notificationManager, customMessageEntity, roleResDB, tickerText, isPlay);
			} else if (MessageClassType.NML.getClassType().equals(classType)
					|| MessageClassType.MYP.getClassType().equals(classType) 
					|| MessageClassType.GREAT.getClassType().equals(classType) 
					|| MessageClassType.TRIAGE.getClassType().equals(classType)
					|| MessageClassType.OLT.getClassType().equals(classType) 
					|| MessageClassType.MYDOC.getClassType().equals(classType)
					|| MessageClassType.MEDICINE.getClassType().equals(classType)
					|| MessageClassType.PHA_NML.getClassType().equals(classType)
					|| MessageClassType.INTERNET.getClassType().equals(classType)) {
				// Consultation-like chats go through saveConsMsg, which may finish asynchronously
				// after a detail request.
				saveConsMsg(context, classType, notificationManager,customMessageEntity, roleResDB, abstractxt, tickerText, isPlay, isShowNotification);
			}else if (MessageClassType.CONS.getClassType().equals(classType)) {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}else {
				EventBus.getDefault().post(new MessageHandledEvent());
				return;
			}
			
		} catch (Exception e) {
			EventBus.getDefault().post(new MessageHandledEvent());
		}
	}
	
	/**
	 * @Description：插入系统(小秘书，系统消息)消息方法
	 */
	private static void saveSystemMsg(Context context,
									  String classType,
									  NotificationManager notificationManager,
	                                  BaseCustomMessageEntity customMessageEntity,
									  RoleResDB roleResDB, String tickerText,
									  boolean isPlay) {
		// Each feed role gets a fixed display name from resources; the chains of checks match the
		// class types accepted in saveCustomMessage.
		if (MessageClassType.CHA.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_assistant));
		}else if(MessageClassType.SYS.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_system));
		}else if(MessageClassType.REFERRAL.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_referral_dynamic));
		}else if(MessageClassType.CONS_DYNAMIC.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_cons_dynamic));
		}else if(MessageClassType.MYP_NOTIFY.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_myp_notify));
			// MYP_NOTIFY and PRESCRIPTION messages are forced to read, so they never raise the
			// unread badge.
			isPlay = true;
		}else if(MessageClassType.PRESCRIPTION.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_prescription_notify));
			isPlay = true;
		}else if(MessageClassType.PHA_REVIEW.getClassType().equals(classType)) {
			roleResDB.setName(context.getResources().getString(R.string.wellebex_message_pha_review));
		}
		// The role is saved or found first. Its identity id links the message row, and -1 skips
		// creating the row.
		int identityId = MessageDao.saveRoleAndGetIdentityId(roleResDB);
		if (-1 != identityId) {
			MessageResDB messageDB = new MessageResDB();
			messageDB.setDate(customMessageEntity.getTime());
			messageDB.setIdentityId(identityId);
			if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
				messageDB.setIsRead(1);
			}else {
				messageDB.setIsRead(0);
			}
			// Feed messages are always stored as played; only chat audio uses 0.
			messageDB.setIsPlay(1);
			messageDB.setUserId(WellebexUserManager.getInstance().getUsId());
			messageDB.setUuId(customMessageEntity.getMsgId());
			// The content is the entity's own JSON form. When the entity is not the expected
			// subclass for its class type, content and summary stay unset. MYP_NOTIFY and
			// PHA_REVIEW store no summary.
			if (MessageClassType.CHA.getClassType().equals(classType)) {
				if (customMessageEntity instanceof AssistantMessageEntity) {
					AssistantMessageEntity assistantMessageEntity = (AssistantMessageEntity) customMessageEntity;
					messageDB.setContent(assistantMessageEntity.toJson().toString());
					messageDB.setSummary(assistantMessageEntity.getAbstractxt());
				}
			}else if (MessageClassType.SYS.getClassType().equals(classType)) {
				if (customMessageEntity instanceof SystemMessageEntity) {
					SystemMessageEntity systemMessageEntity = (SystemMessageEntity) customMessageEntity;
					messageDB.setContent(systemMessageEntity.toJson().toString());
					messageDB.setSummary(systemMessageEntity.getAbstractxt());
					messageDB.setSysType(systemMessageEntity.getSysType());
				}
			}else if (MessageClassType.REFERRAL.getClassType().equals(classType)) {
				if(customMessageEntity instanceof ReferralDynamicMessageEntity) {
					ReferralDynamicMessageEntity referralDynamicMessageEntity = (ReferralDynamicMessageEntity) customMessageEntity;
					messageDB.setContent(referralDynamicMessageEntity.toJson().toString());
					messageDB.setSummary(referralDynamicMessageEntity.getAbstractxt());
				}
			}else if (MessageClassType.CONS_DYNAMIC.getClassType().equals(classType)) {
				if (customMessageEntity instanceof ConsDynamicMessageEntity) {
					ConsDynamicMessageEntity consDynamicMessageEntity = (ConsDynamicMessageEntity) customMessageEntity;
					messageDB.setContent(consDynamicMessageEntity.toJson().toString());
					messageDB.setSummary(consDynamicMessageEntity.getAbstractxt());
				}
			}else if (MessageClassType.MYP_NOTIFY.getClassType().equals(classType)) {
				if (customMessageEntity instanceof PatReportNumMessageEntity) {
					PatReportNumMessageEntity patReportNumMessageEntity = (PatReportNumMessageEntity) customMessageEntity;
					messageDB.setContent(patReportNumMessageEntity.toJson().toString());
				}
			}else if (MessageClassType.PHA_REVIEW.getClassType().equals(classType)) {
				if (customMessageEntity instanceof PrescriptionReviewMsgEntity) {
					PrescriptionReviewMsgEntity prescriptionReviewMsgEntity = (PrescriptionReviewMsgEntity) customMessageEntity;
					messageDB.setContent(prescriptionReviewMsgEntity.toJson().toString());
				}
			}
			// Payment-success messages of the three feeds are not stored, but they still run
			// through the read marking, activity checks, notification and events below.
			if (!((MessageClassType.REFERRAL.getClassType().equals(classType) 
					&& customMessageEntity instanceof ReferralPaySuccessMessageEntity)
				|| (MessageClassType.CONS_DYNAMIC.getClassType().equals(classType)
						&& customMessageEntity instanceof ConsPaySuccessMessageEntity)
				|| (MessageClassType.PRESCRIPTION.getClassType().equals(classType)
						&& customMessageEntity instanceof PrescriptionPaySuccessMessageEntity)
				)) {//支付成功 不做消息记录
				
				if (MessageClassType.SYS.getClassType().equals(classType) && customMessageEntity instanceof SystemMessageEntity) {
					SystemMessageEntity systemMessageEntity = (SystemMessageEntity) customMessageEntity;
					// A system message with ignore equal to 1 is not stored; null or any other
					// value is stored.
					if(systemMessageEntity.getIgnore() == null || 1 != systemMessageEntity.getIgnore()) {
						MessageDao.saveMessageIfAbsent(messageDB);
					}
				}else {
					MessageDao.saveMessageIfAbsent(messageDB);
				}
				
			}
		}
		// This runs outside the identity check, so it is reached even when the role save returned
		// -1.
		if (isPlay || customMessageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
			MessageDao.markReadByIdentityId(identityId);
		}
		Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
		intent.setPackage(context.getPackageName());
		// Referral and consultation dynamic notifications carry the class type plus direction and
		// record ids in the broadcast, so the receiver can open the matching record.
		if (MessageClassType.REFERRAL.getClassType().equals(classType) && customMessageEntity instanceof ReferralDynamicMessageEntity) {
			ReferralDynamicMessageEntity referralDynamicMessageEntity = (ReferralDynamicMessageEntity) customMessageEntity;
			intent.putExtra("classType", 
					classType);//会话的ClassType
			intent.putExtra("transDirection", 
					referralDynamicMessageEntity.getTransDirection());
			intent.putExtra("rtId", 
					referralDynamicMessageEntity.getRtId());
			intent.putExtra("rrId", 
					referralDynamicMessageEntity.getRrId());
		}else if (MessageClassType.CONS_DYNAMIC.getClassType().equals(classType) 
				&& customMessageEntity instanceof ConsDynamicMessageEntity) {
			ConsDynamicMessageEntity consDynamicMessageEntity = (ConsDynamicMessageEntity) customMessageEntity;
			intent.putExtra("classType", 
					classType);//会话的ClassType
			intent.putExtra("consDirection", 
					consDynamicMessageEntity.getConsDirection());
			intent.putExtra("ctId", 
					consDynamicMessageEntity.getCtId());
			intent.putExtra("ctrId", 
					consDynamicMessageEntity.getCtrId());
		}else if (MessageClassType.REFERRAL.getClassType().equals(classType)
				&& customMessageEntity instanceof ReferralPaySuccessMessageEntity) {//发送eventbus消息
			// A referral payment success posts LongIntHolder(1002) only when the top activity's
			// class name contains the group payment screen name.
			android.app.ActivityManager mgr = (android.app.ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
			android.app.ActivityManager.RunningTaskInfo taskInfo = mgr.getRunningTasks(1).get(0);
			ComponentName cn = taskInfo.topActivity;
			String mingcheng = context.getString(R.string.wellebex_cons_group_pay_activity);
			if (cn.getClassName().contains(mingcheng)) {
				EventBus.getDefault().post(new LongIntHolder(1002));
			}
		}else if (MessageClassType.CONS_DYNAMIC.getClassType().equals(classType) 
				&& customMessageEntity instanceof ConsPaySuccessMessageEntity) {//发送eventbus消息
			// A consultation payment success posts LongIntHolder(2001) under the same top-activity
			// check.
			android.app.ActivityManager mgr = (android.app.ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
			android.app.ActivityManager.RunningTaskInfo taskInfo = mgr.getRunningTasks(1).get(0);
			ComponentName cn = taskInfo.topActivity;
			String mingcheng = context.getString(R.string.wellebex_cons_group_pay_activity);
			if (cn.getClassName().contains(mingcheng)) {
				EventBus.getDefault().post(new LongIntHolder(2001));
			}
		}else if (MessageClassType.PRESCRIPTION.getClassType().equals(classType)
				&& customMessageEntity instanceof PrescriptionPaySuccessMessageEntity) {//发送eventbus消息
			// A prescription payment success posts the prescription id, but only while the
			// prescription payment screen is on top.
			PrescriptionPaySuccessMessageEntity prescriptionPaySuccessMessageEntity = (PrescriptionPaySuccessMessageEntity)customMessageEntity;
			android.app.ActivityManager mgr = (android.app.ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
			android.app.ActivityManager.RunningTaskInfo taskInfo = mgr.getRunningTasks(1).get(0);
			ComponentName cn = taskInfo.topActivity;
			String mingcheng = context.getString(R.string.wellebex_prescription_pay_activity);
			if (cn.getClassName().contains(mingcheng)) {
				EventBus.getDefault().post(new LongIntHolder(prescriptionPaySuccessMessageEntity.getPscriptId()));
			}
		}
		// FLAG_UPDATE_CURRENT on request code 0 replaces the extras of any pending intent already
		// in that slot, so the newest feed notification decides what a tap opens.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Here the entity's own isShowNotification flag gates the notification together with a
		// non-blank ticker; the flag computed in saveCustomMessage is not passed to this method.
		if (!StringUtils.isBlank(tickerText) && customMessageEntity.isShowNotification()) {
			MessageNotificationUtils.showNotification(context, notificationManager,tickerText, pendingIntent) ;
		}
		updateDeskBadge(context);
		// MYP_NOTIFY and PHA_REVIEW refresh only their own lists. REFERRAL and CONS_DYNAMIC both
		// refresh the consultation dynamic list and the system feed, and the remaining feeds
		// refresh only the system feed.
		if (MessageClassType.MYP_NOTIFY.getClassType().equals(classType)) {
			EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP_NOTIFY));
		}else if (MessageClassType.PHA_REVIEW.getClassType().equals(classType)) {
			EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.PHA_REVIEW));
		}else if (MessageClassType.REFERRAL.getClassType().equals(classType)
				|| MessageClassType.CONS_DYNAMIC.getClassType().equals(classType)) {
			EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.CONS_DYNAMIC));
			EventBus.getDefault().post(new SystemMessageSavedEvent());
		}else {
			EventBus.getDefault().post(new SystemMessageSavedEvent());
		}
		EventBus.getDefault().post(new MessageHandledEvent());
	}
	
	/**
	 * 显示notification (音视频)
	 * @param context
	 * @param notificationManager
	 * @param body
	 */
	public static void showNotification(Context context, NotificationManager notificationManager, String body) {
		Intent intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER.val());
		// The avchatMsg extra lets the broadcast receiver tell call notifications apart from
		// ordinary message notifications.
		intent.putExtra("avchatMsg", true);
		intent.setPackage(context.getPackageName());
		boolean isRun = CommonUtils.isAppInBackground(context);
		// When isAppInBackground reports false, nothing happens: no notification is shown and
		// call-event observation is not started.
		if(isRun) {
			//开启监听来电
			HsAVChatManager.getInstance().observeCallEvents(true);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			MessageNotificationUtils.showNotification(context, notificationManager, body, pendingIntent) ;
		}
	}
	
	/**
	 * @Description：设置桌面消息总数
	 */
	public static void updateDeskBadge(Context context) {
		// The badge shows the database's unread message count, so it stays in step with the read
		// flags written by the save methods above.
		int unreadCount = MessageDao.countUnreadMessages();
		ShortcutBadger.applyCount(context, unreadCount);
	}
}
