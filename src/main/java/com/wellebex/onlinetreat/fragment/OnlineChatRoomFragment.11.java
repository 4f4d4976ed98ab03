package com.wellebex.onlinetreat.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import com.wellebex.avchat.event.AvChatEvent;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.model.CustomMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolderAlt;
import java.util.ArrayList;

/**
 * Chat room page for one conversation; incoming events are shown only when their class type and
 * order id match this page's classType and consId.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

	/**
	 * 属于谁的消息  绑定用户
	 * */
	IMUserInfoEntity userInfo;

	/**
	 * 会话编码
	 * */
	String consId;

	/**
	 *消息的消息类型
	 * */
	MessageClassType classType;

	/**
	 * Image URLs in the order they are added, covering both picture messages and old-style
	 * prescription images.
	 */
	ArrayList<String> picList;

	ChatMsgAdapter messageAdapter;

	/**
	 * 发送音视频通话消息Handler
	 * */
	private Handler sendVideoHandler;

	/**
	 * 数据接口
	 * */
	private ImEventCallback dataInteractionCallBack;

	private MsgTimeListener msgTimeListener;

	private Integer videoSource; // 视频来源

	public void onEventMainThread(PositionedMessageHolderAlt positionedMessageHolderAlt) {
		if (positionedMessageHolderAlt == null || null == positionedMessageHolderAlt.getMessage()) {
			return;
		}
		BaseCustomMessageEntity message = positionedMessageHolderAlt.getMessage();
		// Events for another conversation or message class are dropped; classType and consId must
		// be set before any event arrives.
		if (!classType.getClassType().equalsIgnoreCase(message.getClassType())
				|| !consId.equalsIgnoreCase(message.getOrderId())) {
			return;

		}
		if (message instanceof MultimediaChatPicEntity) {// 图片
			int position = positionedMessageHolderAlt.getPosition();
			if (position == 1004 || position == 1005) {
				MultimediaChatPicEntity pic = (MultimediaChatPicEntity) message;
				// Prefers the remote URL and falls back to the local path, so a picture still
				// shows before its upload finishes.
				if (!TextUtils.isEmpty(pic.getImageUrl())) {
					picList.add(ChatMsgUtils.formatImageUrl(pic.getImageUrl()));
				} else {
					picList.add(ChatMsgUtils.formatImageUrl(pic.getPath()));
				}
				addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PIC, message));
			}
		} else if (message instanceof MultimediaChatTextEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.TEXT, message));

		} else if (message instanceof MultimediaChatAudioEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.AUDIO, message));

		} else if(message instanceof SchedulingMessageEntity) {
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.SCHEDULE, message));
		} else if (message instanceof PatEducationArticleEntity) {// 健康宣教文章
			addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PATEDUCATION, message));
		}
	}

	public void onEventMainThread(PositionedMessageHolder positionedMessageHolder) {
		if (positionedMessageHolder == null || null == positionedMessageHolder.getMessage()) {
			return;
		}

		BaseCustomMessageEntity message = positionedMessageHolder.getMessage();
		// The message time is reported for every non-null message, including types that are
		// ignored below.
		msgTimeListener.onGetMsgTime(message.getTime());
		if (message instanceof MultimediaChatPicEntity) {
			int position = positionedMessageHolder.getPosition();
			if (position == 1004 || position == 1005) {
				connectSeverOperation();
			}
		} else if (message instanceof PrescriptionOldMessageEntity) {
			int position = positionedMessageHolder.getPosition();
			if (position == 1008 || position == 1009) {
				connectSeverOperation();
				// 处方旧样式，转化聊天消息为处方单模式
				message.setEvent(7005);
				PrescriptionOldMessageEntity chatPicEntity = (PrescriptionOldMessageEntity) message;
				// Unlike picture messages, this URL is added without formatImageUrl.
				picList.add(chatPicEntity.getUrl());
				addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.PRESCRIPTION_PIC, message));
			}
		} else if (message instanceof MultimediaChatTextEntity
				|| message instanceof MultimediaChatAudioEntity
				|| message instanceof SchedulingMessageEntity
				|| message instanceof PatEducationArticleEntity) {
			connectSeverOperation();
		}
	}

	/**
	 * 更新原消息状态
	 * @param customMessage 自定义消息
	 */
	public void onEventMainThread(CustomMessageHolder customMessage) {
		if (customMessage == null || null == customMessage.getMessage()) {
			return;
		}
		// Only the first entry with a matching msgId is marked FAIL. A null msgId matches nothing,
		// and the adapter is not refreshed here.
		for (int i = 0; i < messageAdapter.getItemCount(); ++i) {
			MultimediaChatMsgEntity message = messageAdapter.getItemAtPosition(i);
			Object object = message.getMessageInfo();
			if (object instanceof BaseCustomMessageEntity) {
				BaseCustomMessageEntity msg = (BaseCustomMessageEntity) object;
				if (customMessage.getMessage().getMsgId() != null &&
						customMessage.getMessage().getMsgId().equals(msg.getMsgId())) {
					msg.setMsgStatus(ChatMsgStatusEnum.FAIL);
					break;
				}
			}
		}
	}

	public void onEventMainThread(AvChatEvent event) {
		event.getData();
		throw null;
	}

	@Override
	public void onGetFinishVideoEventFromVideo(String orderId) {

	}

	/**
	 * Polls every 3000 ms. After 10 reposts, about 30 s after the first run, it ends the pending
	 * call. It stops at once unless arg1 is 1 and obj is a VideoInNoticeMessageEntity.
	 */
	private class VideoInviteTimeoutTask implements Runnable {
		private Message message;
		private int retryCount = 0;

		public VideoInviteTimeoutTask(Message message) {
			this.message = message;
		}

		@Override
		public void run() {
			int messageType = message.arg1;
			if (messageType == 1) {
				Object object = message.obj;
				if (object instanceof VideoInNoticeMessageEntity) {
					// If dataInteractionCallBack is null at this point, nothing is sent and the
					// task is not reposted, so polling ends silently.
					if (retryCount == 10) {
						// 10次超时之后，取消发起的视频通话连接
						if (dataInteractionCallBack != null) {
							String roomNo = ((VideoInNoticeMessageEntity) message.obj).getRoomNo();
							onGetRefuseVideoEventFromVideo(roomNo);
							dataInteractionCallBack.onGetFinishVideoEventFromIM(true);
							if(videoSource != -666) mParent.finish();
							/*
							 * 对方未响应本人退出该聊天页面
							 */
							ToastHelper.show(mParent, R.string.wellebex_onlinetreat_video_finish_msg, Gravity.CENTER, 0, 0);

							/*
							 * 向对方发送超时未响应音视频通话消息
							 */
							BaseCustomMessageEntity baseCustomMessage = new VideoOverTimeMessageEntity();
							baseCustomMessage.setEvent(5003);
							baseCustomMessage.setClassType(classType.getClassType());
							// The timeout notice is shown locally only after a successful send; a
							// send error leaves no chat entry.
							ChatManager.getInstance().sendMessageWithCallback(baseCustomMessage, userInfo, new CustomMessageSendCallback() {
								@Override
								public void onSent(BaseCustomMessageEntity message) {
									// The event is set again on the entity passed back to the
									// callback, because that is the one added to the list.
									message.setEvent(5003);//视频超时
									addChatMsg(new MultimediaChatMsgEntity<Object>(MessageSourceType.RIGHT, MessageDetailType.VIDEO_OVER_TIME, message));
								}

								@Override
								public void onSendError(BaseCustomMessageEntity message, int errorCode, Throwable t) {

								}
							});
						}
					} else {
						// The handler holds this same task instance, so retryCount carries over
						// between runs.
						sendVideoHandler.postDelayed(this, 3000);
						++retryCount;
					}
				}
			}
		}
	}
}
