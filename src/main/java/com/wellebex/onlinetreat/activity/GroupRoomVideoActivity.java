/*
 * Runs a group video call screen for the doctors of one consultation: it reads the call parameters
 * from the launching intent or from saved state, builds one ordered participant list, joins the
 * channel through videoController and draws a tile for each participant. docInvitedVideoList is
 * the shared state: its index is the tile position used by every layout, mute, refuse and
 * full-screen routine, so each change to the list is followed by a redraw. Call events from
 * videoCallBack and custom IM messages from ChatManager are moved onto the UI thread, update the
 * list and then redraw. The screen has two modes, a square grid and one full-screen video with a
 * horizontal strip of the rest, and the visibility of narrowIV is the flag the code reads to tell
 * them apart. When a departure leaves a single participant, end and hang-up messages are sent and
 * the channel is left.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.manager.CallStateManager;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.controller.impl.MultimediaVideoForAgoreController;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.RemoteVideoListener;
import com.wellebex.multimedia.chat2.ChatLayoutHelper;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.GroupVideoHangupMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoOverTimeMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoRefuseMsgEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.errcode.MultimediaVideoErrorCode;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.model.ConsDocListHolder;
import com.wellebex.onlinetreat.model.VideoFinishEvent;
import com.wellebex.onlinetreat.service.FloatingVideoService;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 视频面板
 * 
 */
public class GroupRoomVideoActivity extends WellebexBaseActivity implements IUserStatusListener, MessageCallback {

	/** 发起视频的医生 */
	private ConsDocRes senderDocData;
	/** 本人医生信息 */
	private ConsDocRes docMineData;
	/** 发起该视频的消息的聊天室id */
	private String imChatroomId;
	/**
	 * IM identity used by every sendCustomMessage call; built in initLayout only after
	 * getIntentData succeeds.
	 */
	private IMUserInfoEntity userInfo;

	/** 医生列表 */
	private ArrayList<ConsDocRes> docList;
	/** 接受视频邀请的医生列表 */
	private ArrayList<ConsDocRes> docInvitedVideoList;
	/**
	 * Standalone row holding the third tile when there are exactly three participants; created
	 * lazily, reused across redraws and re-added to multiVideoLayout by setVideoView.
	 */
	private LinearLayout thirdLayout;

	@InjectView
	private ImageView muteIV;
	@InjectView
	private ImageView hangsFreeIV;
	@InjectView
	private ImageView switchCameraIV;
	@InjectView
	private ImageView narrowIV;
	@InjectView
	private ImageView backgroundIV;
	@InjectView
	private ImageView hangUpIV;
	@InjectView
	private ImageView addDocIV;

	@InjectView
	private LinearLayout multiVideoLayout;
	@InjectView
	private LinearLayout multiVideoHLayout;
	@InjectView
	private LinearLayout fullPicLayout;
	@InjectView
	private HorizontalScrollView multiVideoHSV;
	/**
	 * Channel name passed to joinChannel, to the invite screen and to sendConsultRequest.
	 */
	private String roomNo;

	/**
	 * Image options for head photo placeholders, assigned in initViewData before any tile is
	 * built.
	 */
	private DisplayImageOptions options;
	/**
	 * Local microphone state toggled by muteIV; starts false.
	 */
	private boolean muted;
	/**
	 * True when the sender's doc id equals this doctor's; together with senderDocData it decides
	 * whether position 0 or 1 is the local tile.
	 */
	private boolean isSender;
	/**
	 * Passed to videoController.init; getIntentData requires it to be non-empty.
	 */
	private String key;// 秘钥
	/**
	 * Used by isCurrentMessage to filter incoming messages and stamped on every outgoing hang-up
	 * message.
	 */
	private String classType = MessageClassType.CONS.getClassType();
	private MultimediaChatTypeEnum chatTypeEnum = MultimediaChatTypeEnum.TEAM;

	/**
	 * Speakerphone state; starts false and is re-applied each time the local video is attached to
	 * a view.
	 */
	private boolean hangsFree;

	/**
	 * Consultation id; -666 is the default used when the extra is absent, and getIntentData
	 * rejects that value.
	 */
	private long orderId;

	/** 当前横向滑动视频模式 全屏显示视频 */
	private ConsDocRes fullScreenDoc;
	/**
	 * Index into docInvitedVideoList of the full-screen participant, or -1 in grid mode; kept with
	 * fullScreenDoc so the index can be found again after the list shrinks.
	 */
	private int fullScreenPosition = -1;

	/**
	 * Set to null by leaveVideo, so each use is null-guarded and the controls do nothing once the
	 * channel has been left.
	 */
	protected ChatLayoutHelper videoController;

	/**
	 * One listener for all control buttons, dispatching on the identity of the clicked view.
	 */
	private View.OnClickListener viewClickListener = new SafeClickListener() {
		public void onSingleClick(View v) {

			if (v == muteIV) {
				// Finds this doctor's own entry by doc id; the loop keeps the last match, and if
				// the id is null or absent the click is ignored and no state changes.
				int position = -1;
				for (int i = 0; i < docInvitedVideoList.size(); i++) {
					if (docMineData.getDocId() != null && docMineData.getDocId().equals(docInvitedVideoList.get(i).getDocId())) {
						position = i;
					}
				}
				if (-1 == position) {
					return;
				}

				// Both docMineData and the matching list entry get the "Y"/"N" flag, so tiles
				// rebuilt later show the same state.
				if (muted) {
					muted = false;
					docMineData.setMuted("N");
					docInvitedVideoList.get(position).setMuted("N");
					muteIV.setImageResource(R.drawable.wellebex_online_chat_icon_mute_off);
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_mute_off_toast);
				}
				else {
					muted = true;
					docMineData.setMuted("Y");
					docInvitedVideoList.get(position).setMuted("Y");
					muteIV.setImageResource(R.drawable.wellebex_online_chat_icon_mute_on);
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_mute_on_toast);
				}

				if (videoController != null) {
					videoController.muteLocalAudioStream(muted);
				}
				// Has no effect in full-screen mode, because refreshVideoMuteView returns early
				// there.
				refreshVideoMuteView(position, muted);
			}
			else if (v == hangsFreeIV) {
				// After leaveVideo the controller is null, so the speakerphone can no longer be
				// toggled.
				if (videoController == null) {
					return;
				}
				if (hangsFree) {
					hangsFree = false;
					videoController.setEnableSpeakerphone(false);
					hangsFreeIV.setImageResource(R.drawable.wellebex_online_chat_icon_hangs_free_off);
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_hangs_free_off_toast);
				}
				else {
					hangsFree = true;
					videoController.setEnableSpeakerphone(true);
					hangsFreeIV.setImageResource(R.drawable.wellebex_online_chat_icon_hangs_free_on);
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_hangs_free_on_toast);
				}
			}
			else if (v == switchCameraIV) {
				if (videoController != null) {
					videoController.switchCamera();
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_switch_toast);
				}
			}
			else if (v == backgroundIV) {
				// Moves the call to the background and starts FloatingVideoService. Below API 23
				// no overlay check is made; from API 23 on, nothing happens if the service already
				// runs, and without Settings.canDrawOverlays the system permission screen opens
				// instead, so the user must tap again after granting it.
				Intent serviceIntent = new Intent(GroupRoomVideoActivity.this, FloatingVideoService.class);
				serviceIntent.setPackage(getPackageName());
				if (Build.VERSION.SDK_INT < 23) {
					moveTaskToBack(true);
					startService(serviceIntent);
				}
				else {
					if (CommonUtils.isServiceRunning(GroupRoomVideoActivity.this, getResources().getString(R.string.hs_online_chat_invideo_service))) {
						return;
					}
					if (!Settings.canDrawOverlays(GroupRoomVideoActivity.this)) {
						startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
					}
					else {
						moveTaskToBack(true);
						startService(serviceIntent);
					}
				}
			}
			else if (v == hangUpIV) {
				hangUp();
			}
			else if (v == addDocIV) {
				// Opens the invite list for this room and consultation; newly invited doctors are
				// appended when a ConsDocListHolder event arrives.
				RequestParams2 params = new RequestParams2();
				params.put("roomNo", roomNo);
				params.put("consId", orderId);
				params.put(BizTypeEnums.class.getName(), BizTypeEnums.REINVITE_DOC_VIDEO.getValue());
				openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_INVITE_VIDEO_DOC_LIST.val(), params);
			}
			else if (v == narrowIV) {
				// Leaves full-screen mode by clearing the selection and rebuilding the grid.
				fullScreenPosition = -1;
				fullScreenDoc = null;
				refreshVideoLayout();
			}
		}
	};

	/** 视频加入返回管理 */
	private RemoteVideoListener videoCallBack = new RemoteVideoListener() {
		// Runs its work through runOnUiThread so the list and views are only touched on the UI
		// thread; it stores "Y" or "N" on the entry with the matching uid and updates that tile's
		// icon.
		@Override
		public void onUserMuteAudio(final int uid, final boolean on) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					int position = -1;
					for (int i = 0; i < docInvitedVideoList.size(); i++) {
						if (docInvitedVideoList.get(i).getUid() == uid) {
							if (on) {
								docInvitedVideoList.get(i).setMuted("Y");
							}
							else {
								docInvitedVideoList.get(i).setMuted("N");
							}
							position = i;
							break;
						}
					}
					// A uid not in the list is ignored.
					if (position == -1) {
						return;
					}
					refreshVideoMuteView(position, on);
				}
			});
		}

		@Override
		public void onLeaveVideo() {
			// Clears the call-active flag and stops the floating service if it is running, then
			// closes the screen.
			CallStateManager.getInstance().setActive(false);
			if (CommonUtils.isServiceRunning(GroupRoomVideoActivity.this, getResources().getString(R.string.hs_online_chat_invideo_service))) {
				Intent serviceIntent = new Intent(GroupRoomVideoActivity.this, FloatingVideoService.class);
				serviceIntent.setPackage(getPackageName());
				stopService(serviceIntent);
			}
			finish();
		}

		@Override
		public void onError(int error) {
			// Only logs the listed error codes; any other code is ignored.
			if (error == MultimediaVideoErrorCode.ERR_INVALID_VENDOR_KEY.getCode()) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_invalid_vendor_key));
			}
			else if (error == MultimediaVideoErrorCode.ERR_INVALID_CHANNEL_NAME.getCode()) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_invalid_channel_name));
			}
			else if (error == MultimediaVideoErrorCode.ERR_LOAD_MEDIA_ENGINE.getCode()) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_load_media_engine));
			}
			else if (error == MultimediaVideoErrorCode.ERR_LOOKUP_CHANNEL_REJECTED.getCode()) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_lookup_channel_rejected));
			}
			else if (error == MultimediaVideoErrorCode.ERR_OPEN_CHANNEL_REJECTED.getCode()) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_open_channel_rejected));
			}
			else if (MultimediaVideoErrorCode.ERR_START_CAMERA.getCode() == error) {
				AppManager.getInstance().getLogger().error(getString(R.string.wellebex_onlinetreat_err_start_camera));
			}
		}

		@Override
		public void onUserOffline(final int uid, int elapsed) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ConsDocRes doc = null;
					String name = "";
					int position = -1;
					for (int i = 0; i < docInvitedVideoList.size(); i++) {
						// Clearing senderDocData when the sender leaves changes the later choice
						// of local or remote at positions 0 and 1; this check only runs while the
						// list is non-empty.
						if (senderDocData != null && senderDocData.getUid() != null && senderDocData.getUid() == uid) {
							senderDocData = null;
						}
						if (docInvitedVideoList.get(i).getUid() == uid) {
							doc = docInvitedVideoList.get(i);
							name = doc.getDocName();
							position = i;
							docInvitedVideoList.remove(docInvitedVideoList.get(i));
							break;
						}
					}

					ToastHelper.show(GroupRoomVideoActivity.this, getString(R.string.wellebex_onlinechat_group_video_hangup_toast, name));
					final int p = position;
					// The Handler is created on the UI thread, so the delayed
					// memberLeaveVideoOperation also runs there.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							memberLeaveVideoOperation(p);
						}
					}, 2000);
				}
			});
		}

		@Override
		public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ConsDocRes doc = null;
					String name = "";
					for (int i = 0; i < docInvitedVideoList.size(); i++) {
						if (docInvitedVideoList.get(i).getUid() == uid) {
							doc = docInvitedVideoList.get(i);
							doc.setConnected("Y");

							name = docInvitedVideoList.get(i).getDocName();
							break;
						}
					}
					if (TextUtils.isEmpty(name)) {
						for (ConsDocRes doc1 : docList) {
							if (doc1.getUid() != null && doc1.getUid() == uid) {
								doc = doc1;
								doc.setConnected("Y");

								name = doc.getDocName();
								docInvitedVideoList.add(doc);
								break;
							}
						}
					}
					ToastHelper.show(GroupRoomVideoActivity.this, getResources().getString(R.string.wellebex_onlinechat_group_video_join_toast, name));

					// narrowIV visible means full-screen mode, which is rebuilt around the same
					// selection; otherwise the grid is redrawn.
					if (narrowIV.getVisibility() == View.VISIBLE) {
						showBigVideoView(fullScreenPosition, fullScreenDoc);
					}
					else {
						refreshVideoLayout();
					}

				}
			});
		}

		@Override
		public void onJoinVideo(String channel, final int uid, int elapsed) {
			AppManager.getInstance().getLogger().info(uid + "加入视频");
		}

		@Override
		public void onConnectionLost() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onError(MultimediaVideoErrorCode.ERR_NETWORK_LOST.getCode());
					GroupVideoHangupMsgEntity videoHangupMsgEntity = new GroupVideoHangupMsgEntity();
					videoHangupMsgEntity.setClassType(classType);
					// Same event code as the hang-up messages in finishVideo and
					// memberLeaveVideoOperation.
					videoHangupMsgEntity.setEvent(5014);
					videoHangupMsgEntity.setCurrentDoc(ChatUiUtils.toSender(docMineData));
					ChatManager.getInstance().sendCustomMessage(videoHangupMsgEntity, userInfo);
					leaveVideo();
					ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_signal_bad_toast);
				}
			});
		}

		@Override
		public void onConnectionInterrupted() {

		}
	};

	/**
	 * Reads every call parameter from the intent and returns true only when docMineData, a
	 * non-empty docList, roomNo, key, imChatroomId and a consId other than -666 are all present.
	 * senderDocData may be null, which selects the layout where this doctor comes first.
	 */
	public boolean getIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			docMineData = intent.getParcelableExtra("docData");
			senderDocData = intent.getParcelableExtra("senderDocData");
			docList = intent.getParcelableArrayListExtra("doctorList");
			docInvitedVideoList = intent.getParcelableArrayListExtra("videoDoctorList");
			roomNo = intent.getStringExtra("roomNo");
			key = intent.getStringExtra("videoKey");
			orderId = intent.getLongExtra("consId", -666l);
			imChatroomId = intent.getStringExtra("sessionId");
		}

		if (docMineData != null && !InputValidator.isListEmpty(docList) && !TextUtils.isEmpty(roomNo) && !TextUtils.isEmpty(key) && -666l != orderId && !TextUtils.isEmpty(imChatroomId)) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		super.initBundle(savedInstanceState);
		docMineData = savedInstanceState.getParcelable("docData");
		senderDocData = savedInstanceState.getParcelable("senderDocData");
		docList = savedInstanceState.getParcelableArrayList("doctorList");
		docInvitedVideoList = savedInstanceState.getParcelableArrayList("videoDoctorList");
		roomNo = savedInstanceState.getString("roomNo");
		key = savedInstanceState.getString("videoKey");
		orderId = savedInstanceState.getLong("consId", -666l);
		imChatroomId = savedInstanceState.getString("sessionId");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_onlinechat_activity_group_video;
	}

	@Override
	protected void initLayout() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

		WellebexUserManager.getInstance().register(this);
		ChatManager.getInstance().addMessageListener(this);
		EventBus.getDefault().register(this);

		if (getIntentData()) {
			// Back presses go through backConfirmEvent, which asks before hanging up.
			setBackAwayMode(BackAwayContants.Confirm);
			initViewData();
			initViewListener();

			userInfo = new IMUserInfoEntity(classType, String.valueOf(orderId), chatTypeEnum, imChatroomId, DocInfoManager.getInstance().getDocName(), DocInfoManager.getInstance().getHeadPhoto(), DocInfoManager.getInstance().getDocId(), DocInfoManager.getInstance().getDocName());
			// Keeps the display on for the whole call.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Cleared again in onLeaveVideo and onDestroy.
			CallStateManager.getInstance().setActive(true);
		}
		else {
			ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_error_hint);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		ChatManager.getInstance().removeMessageListener(this);
		EventBus.getDefault().unregister(this);
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.abandonAudioFocus(null);
		CallStateManager.getInstance().setActive(false);
		if (CommonUtils.isServiceRunning(this, getResources().getString(R.string.hs_online_chat_invideo_service))) {
			Intent serviceIntent = new Intent(this, FloatingVideoService.class);
			serviceIntent.setPackage(getPackageName());
			stopService(serviceIntent);
		}
		super.onDestroy();
	}

	@Override
	protected void backConfirmEvent() {
		hangUp();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("docData", docMineData);
		outState.putParcelable("senderDocData", senderDocData);
		outState.putParcelableArrayList("doctorList", docList);
		outState.putParcelableArrayList("videoDoctorList", docInvitedVideoList);
		outState.putString("roomNo", roomNo);
		outState.putString("videoKey", key);
		outState.putLong("consId", orderId);
		outState.putString("sessionId", imChatroomId);
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	public void onUserLogin() {
	}

	/**
	 * 初始化数据变量
	 */
	private void initViewData() {
		ArrayList<ConsDocRes> videoDocs;
		if (senderDocData == null) {
			videoDocs = new ArrayList<>(docInvitedVideoList.size() + 1);
			isSender = false;
		}
		else {
			if (senderDocData.getDocId() != null && senderDocData.getDocId().equals(docMineData.getDocId())) {
				videoDocs = new ArrayList<>(docInvitedVideoList.size() + 1);
				isSender = true;
			}
			else {
				videoDocs = new ArrayList<>(docInvitedVideoList.size() + 2);
				videoDocs.add(senderDocData);
				isSender = false;
			}
		}
		// The local tile must show video from the start, never the connecting placeholder.
		docMineData.setConnected("Y");
		videoDocs.add(docMineData);
		videoDocs.addAll(docInvitedVideoList);
		// The list is refilled in place, so the same ArrayList instance stays in use for the rest
		// of the call.
		docInvitedVideoList.clear();
		docInvitedVideoList.addAll(videoDocs);

		options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default_square);

		// The controller must exist before setVideoView, because addItemVideoView skips all video
		// wiring while it is null.
		videoController = new MultimediaVideoForAgoreController(this, videoCallBack);
		videoController.init(key);

		// thirdLayout has to exist before setVideoView, whose three-participant branch adds it to
		// multiVideoLayout.
		setThirdVideoConnectingView();

		setVideoView();

		// Joins after the tiles are wired; the returned uid is only logged.
		int uid = videoController.joinChannel(roomNo, docMineData.getUid());
		AppManager.getInstance().getLogger().info(String.valueOf(uid));
		// Starts with the speakerphone off, matching hangsFree's initial false and the off icon.
		videoController.setDefaultAudioRouteToSpeakerphone(false);
		videoController.setEnableSpeakerphone(false);
		hangsFreeIV.setImageResource(R.drawable.wellebex_online_chat_icon_hangs_free_off);
	}

	/**
	 * 初始化控件点击监听
	 */
	private void initViewListener() {
		muteIV.setOnClickListener(viewClickListener);
		hangsFreeIV.setOnClickListener(viewClickListener);
		switchCameraIV.setOnClickListener(viewClickListener);
		backgroundIV.setOnClickListener(viewClickListener);
		hangUpIV.setOnClickListener(viewClickListener);
		addDocIV.setOnClickListener(viewClickListener);
		narrowIV.setOnClickListener(viewClickListener);
	}

	/**
	 * Appends one grid row whose height is widthPixels / linearNum, e.g. 1080 / 2 = 540 px or 1080
	 * / 3 = 360 px, matching the tile size so tiles are square.
	 */
	private LinearLayout addLinearLayout(int linearNum) {
		LinearLayout linearLayout = new LinearLayout(GroupRoomVideoActivity.this);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		linearParams.height = PixValue.m.widthPixels / linearNum;
		linearLayout.setLayoutParams(linearParams);
		multiVideoLayout.addView(linearLayout);
		return linearLayout;
	}

	/**
	 * Inflates one grid tile for list index position and appends it to the given row; a null row
	 * adds nothing.
	 */
	private void addItemVideoView(int position, LinearLayout linearLayout) {
		if (linearLayout == null) {
			return;
		}
		View itemView = LayoutInflater.from(GroupRoomVideoActivity.this).inflate(R.layout.wellebex_onlinechat_item_video_grid, null);
		FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.videoFrame);
		LinearLayout videoView = (LinearLayout) itemView.findViewById(R.id.videoView);
		ImageView itemMuteIV = (ImageView) itemView.findViewById(R.id.itemMuteIV);
		FrameLayout loadingFrame = (FrameLayout) itemView.findViewById(R.id.loadingFrame);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.docPhotoIV);
		TextView mameTextView = (TextView) itemView.findViewById(R.id.docNameTv);
		TextView refuseTV = (TextView) itemView.findViewById(R.id.refuseTV);

		final ConsDocRes doc = docInvitedVideoList.get(position);
		ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Up to four participants get half-width tiles, five or more get third-width tiles, e.g.
		// 1080 / 3 = 360 px.
		if (docInvitedVideoList.size() <= 4) {

			itemParams.width = PixValue.m.widthPixels / 2;// 2格
			itemParams.height = PixValue.m.widthPixels / 2;
		}
		else {
			itemParams.width = PixValue.m.widthPixels / 3;// 3格
			itemParams.height = PixValue.m.widthPixels / 3;
		}

		itemView.setLayoutParams(itemParams);

		if (videoController != null) {
			if (position == 0) {
				if (isSender) {
					showLocalView(doc, frameLayout, videoView, itemMuteIV, loadingFrame);
				}
				else if (senderDocData != null) {
					showRemoteView(doc, frameLayout, videoView, itemMuteIV, loadingFrame, imageView, mameTextView, refuseTV);
				}
				else {
					showLocalView(doc, frameLayout, videoView, itemMuteIV, loadingFrame);
				}
			}
			else if (position == 1) {
				if (isSender) {
					showRemoteView(doc, frameLayout, videoView, itemMuteIV, loadingFrame, imageView, mameTextView, refuseTV);
				}
				else if (senderDocData != null) {
					showLocalView(doc, frameLayout, videoView, itemMuteIV, loadingFrame);
				}
				else {
					showRemoteView(doc, frameLayout, videoView, itemMuteIV, loadingFrame, imageView, mameTextView, refuseTV);
				}
			}
			else {
				showRemoteView(doc, frameLayout, videoView, itemMuteIV, loadingFrame, imageView, mameTextView, refuseTV);
			}

			// Tapping a grid tile opens it full screen; showBigVideoView records the selection.
			final int p = position;
			videoView.setOnClickListener(new SafeClickListener() {
				@Override
				public void onSingleClick(View v) {
					showBigVideoView(p, doc);
				}
			});
		}
		linearLayout.addView(itemView);
	}

	/**
	 * Builds one fixed-size tile for the horizontal strip shown in full-screen mode, using the
	 * same local-versus-remote rules as the grid. A remote participant that is not yet connected
	 * shows a photo and name instead of video.
	 */
	private void addHorizontalItemVideoView(int position, final ConsDocRes doc) {
		View itemView = LayoutInflater.from(GroupRoomVideoActivity.this).inflate(R.layout.wellebex_onlinechat_item_video_grid, null);
		LinearLayout videoView = (LinearLayout) itemView.findViewById(R.id.videoView);
		FrameLayout loadingFrame = (FrameLayout) itemView.findViewById(R.id.loadingFrame);
		ImageView docImageView = (ImageView) itemView.findViewById(R.id.docPhotoIV);
		TextView docNameTv = (TextView) itemView.findViewById(R.id.docNameTv);

		ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemParams.width = getResources().getDimensionPixelSize(R.dimen.wellebex_onlinechat_dimen_top_list_size);
		itemParams.height = getResources().getDimensionPixelSize(R.dimen.wellebex_onlinechat_dimen_top_list_size);

		itemView.setLayoutParams(itemParams);

		if (videoController != null) {
			if (position == 0) {
				if (isSender) {
					videoController.setupLocalVideo(videoView);

					videoController.setEnableSpeakerphone(hangsFree);
					videoView.setVisibility(View.VISIBLE);
					loadingFrame.setVisibility(View.GONE);
				}
				else if (senderDocData != null) {
					// Connection flags are compared case-insensitively with "Y".
					if ("Y".equalsIgnoreCase(doc.getConnected())) {
						videoController.setupRemoteVideo(videoView, doc.getUid());
						videoView.setVisibility(View.VISIBLE);
						loadingFrame.setVisibility(View.GONE);
					}
					else {
						videoView.removeAllViews();
						videoView.setVisibility(View.GONE);
						loadingFrame.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), docImageView, options);
						docNameTv.setText(doc.getDocName());
					}

				}
				else {
					videoController.setupLocalVideo(videoView);

					videoController.setEnableSpeakerphone(hangsFree);
					videoView.setVisibility(View.VISIBLE);
					loadingFrame.setVisibility(View.GONE);
				}
			}
			else if (position == 1) {
				if (isSender) {
					if ("Y".equalsIgnoreCase(doc.getConnected())) {
						videoController.setupRemoteVideo(videoView, doc.getUid());
						videoView.setVisibility(View.VISIBLE);
						loadingFrame.setVisibility(View.GONE);
					}
					else {
						videoView.removeAllViews();
						videoView.setVisibility(View.GONE);
						loadingFrame.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), docImageView, options);
						docNameTv.setText(doc.getDocName());
					}

				}
				else if (senderDocData != null) {
					videoController.setupLocalVideo(videoView);

					videoController.setEnableSpeakerphone(hangsFree);
					videoView.setVisibility(View.VISIBLE);
					loadingFrame.setVisibility(View.GONE);
				}
				else {
					if ("Y".equalsIgnoreCase(doc.getConnected())) {
						videoController.setupRemoteVideo(videoView, doc.getUid());
						videoView.setVisibility(View.VISIBLE);
						loadingFrame.setVisibility(View.GONE);
					}
					else {
						videoView.removeAllViews();
						videoView.setVisibility(View.GONE);
						loadingFrame.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), docImageView, options);
						docNameTv.setText(doc.getDocName());
					}

				}
			}
			else {
				if ("Y".equalsIgnoreCase(doc.getConnected())) {
					videoController.setupRemoteVideo(videoView, doc.getUid());
					videoView.setVisibility(View.VISIBLE);
					loadingFrame.setVisibility(View.GONE);
				}
				else {
					videoView.removeAllViews();
					videoView.setVisibility(View.GONE);
					loadingFrame.setVisibility(View.VISIBLE);

					ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), docImageView, options);
					docNameTv.setText(doc.getDocName());
				}
			}

			final int p = position;
			videoView.setOnClickListener(new SafeClickListener() {
				@Override
				public void onSingleClick(View v) {
					// Tapping a strip tile makes that participant the full-screen one, and the
					// strip is rebuilt without it.
					fullScreenPosition = p;
					fullScreenDoc = doc;
					showBigVideoView(p, doc);
				}
			});
		}

		multiVideoHLayout.addView(itemView);
	}

	/**
	 * Resets to grid mode and lays out tiles by count: fewer than three share one row of halves;
	 * three put indexes 0 and 1 in a row with thirdLayout below; four form two rows of two; five
	 * or more fill rows of three, e.g. five give rows [0,1,2] and [3,4]. An empty list leaves a
	 * single empty row.
	 */
	private void setVideoView() {
		// Clearing multiVideoLayout also detaches thirdLayout, so it can be added again without
		// already having a parent.
		multiVideoLayout.removeAllViews();
		fullPicLayout.removeAllViews();
		multiVideoHLayout.removeAllViews();
		multiVideoLayout.setVisibility(View.VISIBLE);
		fullPicLayout.setVisibility(View.GONE);
		multiVideoHSV.setVisibility(View.GONE);
		// INVISIBLE narrowIV is the grid-mode flag that other methods test.
		narrowIV.setVisibility(View.INVISIBLE);
		backgroundIV.setVisibility(View.VISIBLE);
		addDocIV.setVisibility(View.VISIBLE);
		if (docInvitedVideoList.size() < 3) {
			LinearLayout linearLayout = addLinearLayout(2);
			for (int position = 0; position < docInvitedVideoList.size(); position++) {
				addItemVideoView(position, linearLayout);
			}
		}
		else if (docInvitedVideoList.size() == 3) {
			LinearLayout linearLayout = addLinearLayout(2);
			for (int position = 0; position < 2; position++) {
				addItemVideoView(position, linearLayout);
			}
			// The third tile's content is not built here; refreshVideoLayout or
			// setThirdVideoConnectingView fills thirdLayout.
			multiVideoLayout.addView(thirdLayout);

		}
		else if (docInvitedVideoList.size() == 4) {
			LinearLayout linearLayout = null;
			for (int position = 0; position < docInvitedVideoList.size(); position++) {
				// A new row starts at every even index, e.g. indexes 0 and 2.
				if (position % 2 == 0) {
					linearLayout = addLinearLayout(2);
				}
				addItemVideoView(position, linearLayout);
			}
		}
		else {
			LinearLayout linearLayout = null;
			for (int position = 0; position < docInvitedVideoList.size(); position++) {
				if (position % 3 == 0) {
					linearLayout = addLinearLayout(3);
				}
				addItemVideoView(position, linearLayout);
			}
		}
	}

	/**
	 * Rebuilds the grid and then fills the separate third tile: when three are present and index 2
	 * is connected it gets the in-call view with remote video and mute icon, otherwise the
	 * connecting placeholder. For any other count the third tile is emptied.
	 */
	private void refreshVideoLayout() {
		setVideoView();
		if (docInvitedVideoList.size() == 3) {
			if ("Y".equalsIgnoreCase(docInvitedVideoList.get(2).getConnected())) {
				setThirdVideoView();
				// The remote video is only attached if the inflated layout contains a videoFrame.
				FrameLayout thirdLoadingFrame = (FrameLayout) thirdLayout.getChildAt(0).findViewById(R.id.videoFrame);
				if (thirdLoadingFrame != null) {
					LinearLayout thirdVideoView = (LinearLayout) thirdLoadingFrame.findViewById(R.id.videoView);
					videoController.setupRemoteVideo(thirdVideoView, docInvitedVideoList.get(2).getUid());

					ImageView thirdMuteIcon = (ImageView) thirdLoadingFrame.findViewById(R.id.itemMuteIV);
					if (thirdMuteIcon != null) {
						// As in the grid tiles, the mute icon is hidden when the participant is
						// marked "Y".
						if ("Y".equalsIgnoreCase(docInvitedVideoList.get(2).getMuted())) {
							thirdMuteIcon.setVisibility(View.GONE);
						}
						else {
							thirdMuteIcon.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			else {
				setThirdVideoConnectingView();
			}
		}
		else {
			thirdLayout.removeAllViews();
		}
	}

	/**
	 * Lazily creates thirdLayout as a centered square half the width across, then replaces its
	 * content with a placeholder showing index 2's photo and name when at least three participants
	 * exist.
	 */
	private void setThirdVideoConnectingView() {
		if (thirdLayout == null) {
			thirdLayout = new LinearLayout(GroupRoomVideoActivity.this);
			LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			thirdParams.gravity = Gravity.CENTER_HORIZONTAL;
			thirdParams.height = PixValue.m.widthPixels / 2;
			thirdParams.width = PixValue.m.widthPixels / 2;
			thirdLayout.setLayoutParams(thirdParams);
		}

		thirdLayout.removeAllViews();
		View itemView = LayoutInflater.from(GroupRoomVideoActivity.this).inflate(R.layout.wellebex_onlinechat_include_group_video_connecting, null);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.docPhotoIV);
		TextView mameTextView = (TextView) itemView.findViewById(R.id.docNameTv);

		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.width = PixValue.m.widthPixels / 2;
		itemParams.height = PixValue.m.widthPixels / 2;
		itemParams.gravity = Gravity.CENTER;

		itemView.setLayoutParams(itemParams);

		if (docInvitedVideoList.size() >= 3) {
			ImageLoader.getInstance().displayImage(docInvitedVideoList.get(2).getHeadPhoto(), imageView, options);
			mameTextView.setText(docInvitedVideoList.get(2).getDocName());
		}

		thirdLayout.addView(itemView);
		// The click reads index 2 at tap time, so it follows whoever holds that slot then.
		thirdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				showBigVideoView(2, docInvitedVideoList.get(2));
			}
		});
	}

	/**
	 * Same container setup as the connecting view, but filled with the in-call layout.
	 */
	private void setThirdVideoView() {
		if (thirdLayout == null) {
			thirdLayout = new LinearLayout(GroupRoomVideoActivity.this);
			LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			thirdParams.gravity = Gravity.CENTER_HORIZONTAL;
			thirdParams.height = PixValue.m.widthPixels / 2;
			thirdParams.width = PixValue.m.widthPixels / 2;
			thirdLayout.setLayoutParams(thirdParams);
		}

		thirdLayout.removeAllViews();
		View itemView = LayoutInflater.from(GroupRoomVideoActivity.this).inflate(R.layout.wellebex_onlinechat_include_group_video_ing, null);
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemParams.width = PixValue.m.widthPixels / 2;
		itemParams.height = PixValue.m.widthPixels / 2;
		itemParams.gravity = Gravity.CENTER;
		itemView.setLayoutParams(itemParams);
		thirdLayout.addView(itemView);
		thirdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				showBigVideoView(2, docInvitedVideoList.get(2));
			}
		});

	}

	/**
	 * Updates the mute icon of one grid tile by mapping the list index to a row and column with
	 * the same rules as setVideoView, e.g. with five participants index 4 maps to row 4 / 3 = 1,
	 * column 4 % 3 = 1. Any exception is swallowed, leaving the icon unchanged.
	 */
	private void refreshVideoMuteView(int position, boolean mute) {
		try {
			// 全屏模式下不刷新宫格中的静音图标
			if (narrowIV.getVisibility() == View.VISIBLE) {
				return;
			}
			if (docInvitedVideoList.size() < 3) {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(0);
				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position) {
						showMuteIcon(linearLayout, i, mute);
						break;
					}
				}
			}
			else if (docInvitedVideoList.size() == 3) {
				// With exactly three participants, index 2 lives in thirdLayout, not in the first
				// row.
				if (position != 2) {
					LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(0);
					for (int i = 0; i < linearLayout.getChildCount(); i++) {
						if (i == position) {
							showMuteIcon(linearLayout, i, mute);
							break;
						}
					}
				}
				else {
					showMuteIcon(thirdLayout, 0, mute);
				}
			}
			else if (docInvitedVideoList.size() == 4) {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(position / 2);
				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position % 2) {
						showMuteIcon(linearLayout, i, mute);
						break;
					}
				}
			}
			else {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(position / 3);

				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position % 3) {
						showMuteIcon(linearLayout, i, mute);
						break;
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 显示拒绝提示
	 */
	private void refreshRefuseVideoView(int position) {
		// Shows the refuse label on one tile with the same index-to-row mapping; callers invoke it
		// before removing the entry, so indexes still match the drawn grid. Exceptions are
		// swallowed.
		try {
			if (docInvitedVideoList.size() < 3) {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(0);
				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position) {
						showRefuseIcon(linearLayout, i);
						break;
					}
				}
			}
			else if (docInvitedVideoList.size() == 3) {
				if (position != 2) {
					LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(0);
					for (int i = 0; i < linearLayout.getChildCount(); i++) {
						if (i == position) {
							showRefuseIcon(linearLayout, i);
							break;
						}
					}
				}
				else {
					showRefuseIcon(thirdLayout, 0);
				}
			}
			else if (docInvitedVideoList.size() == 4) {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(position / 2);
				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position % 2) {
						showRefuseIcon(linearLayout, i);
						break;
					}
				}
			}
			else {
				LinearLayout linearLayout = (LinearLayout) multiVideoLayout.getChildAt(position / 3);

				for (int i = 0; i < linearLayout.getChildCount(); i++) {
					if (i == position % 3) {
						showRefuseIcon(linearLayout, i);
						break;
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Attaches the local camera preview and re-applies the speakerphone state; the mute icon is
	 * hidden when the doctor is marked "Y".
	 */
	private void showLocalView(final ConsDocRes doc, FrameLayout frameLayout, LinearLayout videoView, ImageView itemMuteIV, FrameLayout loadingFrame) {
		videoController.setupLocalVideo(videoView);

		videoController.setEnableSpeakerphone(hangsFree);
		frameLayout.setVisibility(View.VISIBLE);
		loadingFrame.setVisibility(View.GONE);
		if ("Y".equalsIgnoreCase(doc.getMuted())) {
			itemMuteIV.setVisibility(View.GONE);
		}
		else {
			itemMuteIV.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A connected remote participant gets their uid's video; otherwise old video children are
	 * removed and a photo-and-name placeholder is shown with the refuse label hidden.
	 */
	private void showRemoteView(final ConsDocRes doc, FrameLayout frameLayout, LinearLayout videoView, ImageView itemMuteIV, FrameLayout loadingFrame, ImageView imageView, TextView mameTextView, TextView refuseTV) {
		if ("Y".equalsIgnoreCase(doc.getConnected())) {
			videoController.setupRemoteVideo(videoView, doc.getUid());
			frameLayout.setVisibility(View.VISIBLE);
			loadingFrame.setVisibility(View.GONE);
			if ("Y".equalsIgnoreCase(doc.getMuted())) {
				itemMuteIV.setVisibility(View.GONE);
			}
			else {
				itemMuteIV.setVisibility(View.VISIBLE);
			}
		}
		else {
			videoView.removeAllViews();
			frameLayout.setVisibility(View.GONE);
			loadingFrame.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), imageView, options);
			mameTextView.setText(doc.getDocName());
			refuseTV.setVisibility(View.GONE);
		}
	}

	/**
	 * 全屏展示被点击的视频
	 */
	private void showBigVideoView(int position, ConsDocRes clickDoc) {
		// Switches to full-screen mode for one participant. A negative index, a null doctor or a
		// connection flag of "N" leaves the screen as it is; any other flag value proceeds.
		if (position < 0 || clickDoc == null) {
			return;
		}
		if ("N".equalsIgnoreCase(clickDoc.getConnected())) {
			return;
		}
		// Recording the selection lets later redraws and departures find the full-screen
		// participant again.
		fullScreenPosition = position;
		fullScreenDoc = clickDoc;
		multiVideoLayout.removeAllViews();
		fullPicLayout.removeAllViews();
		multiVideoHLayout.removeAllViews();
		fullPicLayout.setVisibility(View.VISIBLE);
		multiVideoHSV.setVisibility(View.VISIBLE);
		narrowIV.setVisibility(View.VISIBLE);
		backgroundIV.setVisibility(View.INVISIBLE);
		addDocIV.setVisibility(View.INVISIBLE);

		if (position < 0 || clickDoc == null) {
			return;
		}
		// On API 26 and above the big view is attached before the strip is built; on older
		// versions the strip is built first. Both use the same local-versus-remote rules as the
		// grid.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (videoController != null) {
				if (position == 0) {
					if (isSender) {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
					else if (senderDocData != null) {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
					else {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
				}
				else if (position == 1) {
					if (isSender) {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
					else if (senderDocData != null) {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
					else {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
				}
				else {
					videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
				}

			}
			// The strip shows everyone except the full-screen participant.
			for (int position1 = 0; position1 < docInvitedVideoList.size(); position1++) {
				if (position1 != position) {
					addHorizontalItemVideoView(position1, docInvitedVideoList.get(position1));
				}
			}
		}
		else {
			for (int position1 = 0; position1 < docInvitedVideoList.size(); position1++) {
				if (position1 != position) {
					addHorizontalItemVideoView(position1, docInvitedVideoList.get(position1));
				}
			}
			if (videoController != null) {
				if (position == 0) {
					if (isSender) {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
					else if (senderDocData != null) {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
					else {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
				}
				else if (position == 1) {
					if (isSender) {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
					else if (senderDocData != null) {
						videoController.setupLocalVideo(fullPicLayout);
						videoController.setEnableSpeakerphone(hangsFree);
					}
					else {
						videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
					}
				}
				else {
					videoController.setupRemoteVideo(fullPicLayout, clickDoc.getUid());
				}
			}
		}
	}

	/**
	 * 显示是否静音
	 */
	private void showMuteIcon(LinearLayout linearLayout, int position, boolean mute) {
		// Any exception while finding the tile is swallowed and the icon stays as it was.
		try {
			View itemView = linearLayout.getChildAt(position);
			FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.videoFrame);
			if (frameLayout != null) {
				ImageView itemMuteIV = (ImageView) frameLayout.findViewById(R.id.itemMuteIV);
				if (itemMuteIV != null) {
					if (mute) {
						itemMuteIV.setVisibility(View.GONE);
					}
					else {
						itemMuteIV.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 显示拒绝提示
	 */
	private void showRefuseIcon(LinearLayout linearLayout, int position) {
		// Shows the refuse label of the tile at this child index of the row.
		View itemView = linearLayout.getChildAt(position);
		TextView refuseTV = (TextView) itemView.findViewById(R.id.refuseTV);
		if (refuseTV != null) {
			refuseTV.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 消息是否属于当前会诊
	 *
	 * @param classType 消息类型
	 * @param consId    订单id
	 */
	private boolean isCurrentMessage(String classType, String consId) {
		// A message belongs to this call when both its class type and its consultation id match,
		// e.g. orderId 123 matches "123"; a null on either side returns false.
		if (classType != null && classType.equals(this.classType)) {
			if (consId != null && consId.equals(String.valueOf(orderId))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Plain chat messages are not handled on this screen; only custom messages are.
	 */
	@Override
	public void onGetTextMessage(MultimediaChatTextEntity message) {

	}

	@Override
	public void onGetImageMessage(MultimediaChatPicEntity message) {

	}

	@Override
	public void onGetEmojiMessage(MultimediaChatEmojiEntity message) {

	}

	@Override
	public void onGetAudioMessage(MultimediaChatAudioEntity message) {

	}

	@Override
	public void onGetLocationMessage(MultimediaChatLocationEntity message) {

	}

	@Override
	public void onGetAVChatMessage(MultimediaChatAVChatEntity message) {

	}

	@Override
	public void onGetTipMessage(MultimediaChatTipEntity message) {

	}

	/**
	 * Handles custom messages for this consultation. A refusal finds the doctor by id, shows the
	 * refuse label while indexes still match the grid, then removes them; a timeout removes them
	 * directly. Both show a toast and redraw after two seconds; an unknown doctor is ignored.
	 */
	@Override
	public void onGetCustomMessage(BaseCustomMessageEntity message) {

		if (isCurrentMessage(message.getClassType(), message.getOrderId())) {
			if (message instanceof GroupVideoRefuseMsgEntity) {
				GroupVideoRefuseMsgEntity groupVideoRefuseMsgEntity = (GroupVideoRefuseMsgEntity) message;
				String name = "";
				int position = -1;
				for (int i = 0; i < docInvitedVideoList.size(); i++) {
					// A message without currentDoc compares against null, so it matches no entry.
					if (docInvitedVideoList.get(i).getDocId() != null && docInvitedVideoList.get(i).getDocId().equals(groupVideoRefuseMsgEntity.getCurrentDoc() == null ? null : groupVideoRefuseMsgEntity.getCurrentDoc().getDocId())) {
						name = docInvitedVideoList.get(i).getDocName();
						position = i;
						break;
					}
				}
				if (position == -1) {
					return;
				}
				refreshRefuseVideoView(position);
				docInvitedVideoList.remove(docInvitedVideoList.get(position));
				ToastHelper.show(GroupRoomVideoActivity.this, getString(R.string.wellebex_onlinechat_group_video_refuse_toast, name));
				final int p = position;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						memberLeaveVideoOperation(p);
					}
				}, 2000);
			}
			else if (message instanceof GroupVideoOverTimeMsgEntity) {
				GroupVideoOverTimeMsgEntity groupVideoOverTimeMsgEntity = (GroupVideoOverTimeMsgEntity) message;
				String name = "";
				int position = -1;
				for (int i = 0; i < docInvitedVideoList.size(); i++) {
					if (docInvitedVideoList.get(i).getDocId() != null && docInvitedVideoList.get(i).getDocId().equals(groupVideoOverTimeMsgEntity.getCurrentDoc() == null ? null : groupVideoOverTimeMsgEntity.getCurrentDoc().getDocId())) {
						name = docInvitedVideoList.get(i).getDocName();
						position = i;
						docInvitedVideoList.remove(docInvitedVideoList.get(i));
						break;
					}
				}

				if (position == -1) {
					return;
				}
				ToastHelper.show(GroupRoomVideoActivity.this, getString(R.string.wellebex_onlinechat_group_video_over_time_toast, name));
				final int p = position;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						memberLeaveVideoOperation(p);
					}
				}, 2000);
			}
		}
	}

	/**
	 * 成员离开视频后业务处理
	 *
	 * @param position 要处理记录的位置
	 */
	private synchronized void memberLeaveVideoOperation(int position) {
		if (docInvitedVideoList.size() == 1) {
			ConsSystemMessageEntity systemMessage = new ConsSystemMessageEntity();
			systemMessage.setEvent(753);
			systemMessage.setClassType(MessageClassType.CONS.getClassType());
			systemMessage.setToOther(getResources().getString(R.string.wellebex_onlinechat_group_video_end_toast));
			systemMessage.setToMe(getResources().getString(R.string.wellebex_onlinechat_group_video_end_toast));
			systemMessage.setOperDocId(docMineData.getDocId());
			ChatManager.getInstance().sendCustomMessage(systemMessage, userInfo);
			GroupVideoHangupMsgEntity videoHangupMsgEntity = new GroupVideoHangupMsgEntity();
			videoHangupMsgEntity.setClassType(classType);
			videoHangupMsgEntity.setEvent(5014);
			videoHangupMsgEntity.setCurrentDoc(ChatUiUtils.toSender(docMineData));
			ChatManager.getInstance().sendCustomMessage(videoHangupMsgEntity, userInfo);

			EventBus.getDefault().post(systemMessage);
			ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinecgat_group_video_finish_hint);
			leaveVideo();
		}
		else {
			if (narrowIV.getVisibility() == View.VISIBLE) {
				// Removal shifts later indexes, so the full-screen doctor is found again by id;
				// e.g. full screen at 3 and index 1 removed, it is now at 2. If the id is not
				// found the old index is kept.
				if (fullScreenPosition != position) {
					for (int i = 0; i < docInvitedVideoList.size(); i++) {
						ConsDocRes doc = docInvitedVideoList.get(i);
						if (doc.getDocId() != null && doc.getDocId().equals(fullScreenDoc.getDocId())) {
							fullScreenPosition = i;
							fullScreenDoc = docInvitedVideoList.get(i);
							break;
						}
					}
					showBigVideoView(fullScreenPosition, fullScreenDoc);
				}
				else {
					// The full-screen participant left, so the view returns to the grid.
					fullScreenPosition = -1;
					fullScreenDoc = null;
					refreshVideoLayout();
				}
			}
			else {
				refreshVideoLayout();
			}
		}
	}

	/**
	 * 结束视频
	 */
	private void finishVideo() {
		// Ends the call from this side: sends the hang-up message, turns the speakerphone off,
		// leaves the channel, reports the room and consultation to sendConsultRequest with 2, and
		// shows a toast.
		GroupVideoHangupMsgEntity videoHangupMsgEntity = new GroupVideoHangupMsgEntity();
		videoHangupMsgEntity.setClassType(classType);
		videoHangupMsgEntity.setEvent(5014);
		videoHangupMsgEntity.setCurrentDoc(ChatUiUtils.toSender(docMineData));
		ChatManager.getInstance().sendCustomMessage(videoHangupMsgEntity, userInfo);

		if (videoController != null) {
			videoController.setEnableSpeakerphone(false);
		}
		leaveVideo();
		ChatUiUtils.sendConsultRequest(roomNo, orderId, 2);
		ToastHelper.show(GroupRoomVideoActivity.this, R.string.wellebex_onlinechat_group_video_hang_up_toast);
	}

	/**
	 * 离开视频操作
	 */
	private void leaveVideo() {
		// Can be called more than once: after the first call the controller is null and later
		// calls do nothing.
		if (videoController != null) {
			videoController.leaveChannel();
			videoController = null;
		}
	}

	/**
	 * 结束讨论
	 */
	private void hangUp() {
		// Asks for confirmation; only the positive button ends the call, and the negative button
		// just closes the dialog.
		new MaterialDialog.Builder(this).theme(Theme.LIGHT).content(R.string.wellebex_onlinechat_group_video_hang_up_hint).positiveText(R.string.wellebex_common_sure_hint).negativeText(R.string.wellebex_common_cancel_hint).callback(new MaterialDialog.ButtonCallback() {

			@Override
			public void onNegative(MaterialDialog dialog) {
				super.onNegative(dialog);
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				finishVideo();
			}
		}).show();
	}

	/**
	 * EventBus delivers this on the main thread; the event ends the call exactly as a confirmed
	 * hang-up.
	 */
	public void onEventMainThread(VideoFinishEvent finishEvent) {
		finishVideo();
	}

	/**
	 * Newly invited doctors are appended at the end, so existing indexes stay valid. The redraw
	 * goes through setVideoView and returns to grid mode even if full screen was showing, while
	 * fullScreenPosition and fullScreenDoc keep their values.
	 */
	public void onEventMainThread(ConsDocListHolder consDocListHolder) {
		ArrayList<ConsDocRes> inviteDocs = consDocListHolder.getDocs();
		if (!InputValidator.isListEmpty(inviteDocs)) {
			docInvitedVideoList.addAll(inviteDocs);
			refreshVideoLayout();
		}
	}

}
