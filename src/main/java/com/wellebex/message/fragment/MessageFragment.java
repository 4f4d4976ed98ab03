package com.wellebex.message.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.ContactResDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.ConsMessageSavedEvent;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.event.MessageReadEvent;
import com.wellebex.bridge.event.MessageRefreshEvent;
import com.wellebex.bridge.event.SystemMessageSavedEvent;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.message.R;
import com.wellebex.message.utils.MessageUtils;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.wellebex.ui.viewbadger.BadgeView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页消息会话列表：系统消息、小助手、转诊/会诊动态以及患者、医生的私信会话，带未读数，点击进入对应列表或聊天。
 * The home screen scrolls as a whole, so the rows are added to a plain LinearLayout.
 */
public class MessageFragment extends WellebexBaseFragment {

	/** 会话行容器 */
	@InjectView
	private LinearLayout messageContainerLv;

	/** 是否需要刷新会话 */
	private boolean needRefresh = true;

	/** 单人视频来电：最近一次邀请未被取消、超时或结束时为true，App前后台切换时AppForegroundReceiver据此打开或关闭来电界面 */
	private static boolean openVideo = false;
	private static VideoInNoticeMessageEntity videoInNoticeMessageEntity;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_fragment_message;
	}

	@Override
	protected void initLayout() {
		EventBus.getDefault().register(this);
		ChatManager.getInstance().addMessageListener(messageCallback);
		// 同步IM最近联系人，新消息保存后以事件通知刷新
		MessageUtils.getRecentContactList(mParent, (NotificationManager) mParent.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needRefresh) {
			needRefresh = false;
			loadContacts();
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		ChatManager.getInstance().removeMessageListener(messageCallback);
		super.onDestroy();
	}

	public static boolean isOpenVideo() {
		return openVideo;
	}

	public static VideoInNoticeMessageEntity getVideoInNoticeMessageEntity() {
		return videoInNoticeMessageEntity;
	}

	/** 收到的IM消息保存到消息列表（保存后以事件刷新）；视频邀请打开来电界面，取消、超时、拒绝或结束时关闭 */
	private final MessageCallback messageCallback = new MessageCallback() {
		@Override
		public void onGetTextMessage(MultimediaChatTextEntity entity) {
			save(entity);
		}

		@Override
		public void onGetImageMessage(MultimediaChatPicEntity entity) {
			save(entity);
		}

		@Override
		public void onGetLocationMessage(MultimediaChatLocationEntity entity) {
			save(entity);
		}

		@Override
		public void onGetAudioMessage(MultimediaChatAudioEntity entity) {
			save(entity);
		}

		@Override
		public void onGetTipMessage(MultimediaChatTipEntity entity) {
			save(entity);
		}

		@Override
		public void onGetAVChatMessage(MultimediaChatAVChatEntity entity) {
			save(entity);
		}

		@Override
		public void onGetEmojiMessage(MultimediaChatEmojiEntity entity) {
			save(entity);
		}

		@Override
		public void onGetCustomMessage(BaseCustomMessageEntity entity) {
			if (entity instanceof VideoCancelMessageEntity || entity instanceof VideoOverTimeMessageEntity
					|| entity instanceof VideoRefuseMessageEntity || entity instanceof VideoBreakMessageEntity || entity instanceof VideoFinishEntity) {
				openVideo = false;
				videoInNoticeMessageEntity = null;
				com.wellebex.bridge.utils.MessageUtils.operationVideo(mParent, false, null);
			}
			// 视频邀请保存时，未过期的邀请以事件发出（见onEventMainThread(VideoInNoticeMessageEntity)）
			save(entity);
		}
	};

	/** 未过期的视频邀请：打开来电界面 */
	public void onEventMainThread(VideoInNoticeMessageEntity event) {
		openVideo = true;
		videoInNoticeMessageEntity = event;
		com.wellebex.bridge.utils.MessageUtils.operationVideo(mParent, true, event);
	}

	private void save(BaseCustomMessageEntity entity) {
		com.wellebex.bridge.utils.MessageUtils.saveCustomMessage(mParent, (NotificationManager) mParent.getSystemService(Context.NOTIFICATION_SERVICE), entity, false);
	}

	public void onEventMainThread(MessageListRefreshEvent event) {
		refresh();
	}

	public void onEventMainThread(MessageReadEvent event) {
		refresh();
	}

	public void onEventMainThread(ClassTypeEvent event) {
		refresh();
	}

	public void onEventMainThread(ConsMessageSavedEvent event) {
		refresh();
	}

	public void onEventMainThread(SystemMessageSavedEvent event) {
		refresh();
	}

	/** 可见时立即刷新，否则等onResume */
	private void refresh() {
		if (isResumed()) {
			loadContacts();
		} else {
			needRefresh = true;
		}
	}

	private void loadContacts() {
		List<ContactResDB> contacts = MessageDao.queryContacts();
		// 转诊与会诊动态合并为一条
		ContactResDB dynamic = MessageDao.getReferralConsDynamicContact();
		if (dynamic != null) {
			contacts.add(dynamic);
		}
		MessageUtils.sortContactByTime(contacts);
		messageContainerLv.removeAllViews();
		for (ContactResDB contact : contacts) {
			messageContainerLv.addView(createRow(contact));
		}
		// 工作站页签的未读角标随列表刷新
		EventBus.getDefault().post(new MessageRefreshEvent());
	}

	private View createRow(final ContactResDB contact) {
		View row = inflater.inflate(R.layout.wellebex_item_message_common_a1, messageContainerLv, false);
		RoundedTextImageView logo = (RoundedTextImageView) row.findViewById(R.id.mesIdentityTvLogo);
		((TextView) row.findViewById(R.id.mesIdentityTvName)).setText(contact.getName());
		((TextView) row.findViewById(R.id.mesIdentityTvDate)).setText(CommonUtils.formatMessageTime(mParent, contact.getDate()));
		((TextView) row.findViewById(R.id.mesIdentityTvSummary)).setText(readSummary(contact.getContent()));

		String role = contact.getRole();
		if (MessageClassType.SYS.getClassType().equals(role)) {
			logo.setImageDrawable(getResources().getDrawable(R.drawable.wellebex_message_system));
		} else if (MessageClassType.CHA.getClassType().equals(role)) {
			logo.setImageDrawable(getResources().getDrawable(R.drawable.wellebex_message_assistant));
		} else if (isDynamic(role)) {
			logo.setImageDrawable(getResources().getDrawable(R.drawable.wellebex_message_group));
		} else if (!TextUtils.isEmpty(contact.getName())) {
			logo.setText(CommonUtils.getAvatarText(contact.getName()));
		}

		// 未读角标：1-99显示数字，100及以上显示99+
		BadgeView badge = new BadgeView(mParent, row.findViewById(R.id.mesIdentityBadgeContainer));
		badge.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
		badge.setGravity(Gravity.CENTER);
		badge.setTextSize(10);
		if (contact.getUnReadNum() > 0) {
			badge.setText(contact.getUnReadNum() < 100 ? String.valueOf(contact.getUnReadNum()) : getString(R.string.wellebex_message_num_99_more));
			badge.show();
		} else {
			badge.hide();
		}

		row.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				openContact(contact);
			}
		});
		return row;
	}

	private static boolean isDynamic(String role) {
		return MessageClassType.REFERRAL.getClassType().equals(role) || MessageClassType.CONS_DYNAMIC.getClassType().equals(role);
	}

	/** 消息内容为json，摘要在abstractxt */
	private static String readSummary(String content) {
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		try {
			return new RequestParams2(content).optString("abstractxt");
		} catch (Exception e) {
			return "";
		}
	}

	private void openContact(ContactResDB contact) {
		String role = contact.getRole();
		if (MessageClassType.SYS.getClassType().equals(role)) {
			mParent.openNewActivity(MessageActionContants.ACTION_MESSAGE_SYSTEM_TYPE_LIST.val());
		} else if (MessageClassType.CHA.getClassType().equals(role)) {
			// 小助手消息打开列表即为已读
			MessageDao.markReadByIdentityId(contact.getIdentityId());
			RequestParams2 params = new RequestParams2();
			params.put("identityId", contact.getIdentityId());
			mParent.openNewActivity(MessageActionContants.ACTION_MESSAGE_ASSISTANT_LIST.val(), params);
			refresh();
		} else if (isDynamic(role)) {
			mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_DYNAMIC_LIST.val());
		} else {
			// 私信会话：对方id保存在消息内容的contactId
			long contactId = -666;
			try {
				contactId = new RequestParams2(contact.getContent()).optLong("contactId", -666);
			} catch (Exception e) {
			}
			RequestParams2 params = new RequestParams2();
			params.put("consId", contact.getConsId());
			params.put("classType", role);
			params.put("sessionId", contact.getId());
			if (MessageClassType.MYDOC.getClassType().equals(role)) {
				params.put("isFromDocFrom", true);
				params.put("docId", contactId);
			} else {
				params.put("isFromPatFrom", true);
				params.put("patId", contactId);
			}
			mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
		}
	}
}
