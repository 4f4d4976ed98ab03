/*
 * Runs one group video call screen, for either the member who starts the call or a member joining
 * an existing room. Intent extras give the current user, the call's sender, the invited members
 * and the call type. The starter asks the controller to create a room and joins it in
 * `onRoomCreated`. The video grid is built once `onJoined` fires; a joiner builds it straight
 * away. `docInvitedVideoList` is the shared, ordered member list that every layout method reads.
 * Room callbacks and `GroupMembersEvent` posts change that list and then rebuild the grid, and
 * leaving the room or any room error finishes the activity.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.avchat.listener.RoomEventListener;
import com.wellebex.avchat.event.GroupMembersEvent;
import com.wellebex.avchat.constant.GroupBizTypeEnums;
import com.wellebex.avchat.controller.impl.AVChatRoomController;
import com.wellebex.avchat.entity.GroupDoc;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.onlinetreat.R;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 这个文件用来创建群视频
 */
public class GroupAVChatVideoActivity extends WellebexBaseActivity {

	@InjectView private ImageView muteIV;              //静音
	@InjectView private ImageView hangsFreeIV;         //免提
	@InjectView private ImageView switchCameraIV;      //切换摄像头
	@InjectView private ImageView backgroundIV;        //返回后台（缩小）
	@InjectView private ImageView hangUpIV;            //挂断
	@InjectView private ImageView addDocIV;            //邀请专家
	@InjectView private ImageView narrowIV;            //放大，缩小
	@InjectView private LinearLayout multiVideoLayout; //视频容器
	@InjectView private LinearLayout fullPicLayout;       //全屏图片显示
	@InjectView private HorizontalScrollView multiVideoHSV;   //视频横向滑动容器
	@InjectView private LinearLayout multiVideoHLayout;   //视频横向容器
	/**
	 * The current user's own entry; `initViewData` always marks it connected ("Y").
	 */
	private GroupDoc docMineData;                      //传入我自己的视频对象
	/**
	 * The call's sender; it is set to null once the sender leaves, and null then means no separate
	 * sender tile.
	 */
	private GroupDoc senderDocData;                    //传入首次点击的发送视频对象
	private GroupBizTypeEnums type;
	private long orderId;
	/**
	 * Set only in `initViewData`: true when the sender's docId equals the current user's docId.
	 */
	private boolean isSender;//主动呼叫方
	private LinearLayout thirdLayout;

	private String roomName;
	private AVChatRoomController groupAVChatController; //创建音视频通话的Controller对象
	private boolean muted;
	/**
	 * Starts false, so the first tap on `muteIV` mutes the microphone.
	 */
	private boolean isMute = false;
	private boolean speaker = false;

	/**
	 * After `initViewData` runs, this holds the display order: sender (if another user), then
	 * self, then the other members. Index 2 is the third party shown in `thirdLayout`.
	 */
	private ArrayList<GroupDoc> docInvitedVideoList;   //每次挂断或者取消后的更新列表
	private ArrayList<GroupDoc> docList;
	private DisplayImageOptions options;

	private View.OnClickListener viewClickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			// Dispatches by comparing the clicked view's identity with each injected button.
			if (v == muteIV) {
				isMute = !isMute;
				//静音
				groupAVChatController.setMicrophoneMuted(isMute);
			}else if (v == hangsFreeIV){
				//免提
				speaker = !speaker;
				groupAVChatController.setSpeakerEnabled(speaker);
			}else if (v == switchCameraIV) {
				//前后置摄像头切换
				groupAVChatController.switchCamera();
			}else if (v == backgroundIV) {
				//缩小到后台

			}else if (v == hangUpIV) {
				//结束呼叫
				groupAVChatController.leaveRoom(roomName);

			}else if (v == addDocIV) {
				//邀请专家
				RequestParams2 params = new RequestParams2();
				// The invite screen gets the full current member list and the order id, so it can
				// tell who is already in the room.
				params.put("roomDocs", docInvitedVideoList);
				params.put("consId", orderId);
				params.put(BizTypeEnums.class.getName(), BizTypeEnums.REINVITE_DOC_VIDEO.getValue());
				openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_INVITE_VIDEO_DOC_LIST.val(), params);

			}else if (v == narrowIV) {
				//放大


			}
		}
	};

	/**
	 * Room lifecycle for the starter: `createRoom2` leads to `onRoomCreated`, which joins the
	 * room, and `onJoined` then builds the grid.
	 */
	private RoomEventListener callback = new RoomEventListener() {
		@Override
		public void onLeft() {
			// Leaving the room ends the screen; the hang-up and back buttons only call `leaveRoom`
			// and rely on this callback to close.
			finish();
		}
		//呼叫或者接听失败
		@Override
		public void onError(int code, String reason) {
			finish();
		}
		//触发房间视频刷新
		@Override
		public void onJoined() {
			initViewData();
		}
		//房间创建后加入该房间
		@Override
		public void onRoomCreated(String roomName) {
			groupAVChatController.joinRoom(roomName, AVChatType.VIDEO);
		}
		//刷新远程视频网络状态
		@Override
		public void onSpeakerReport(Map<String, Integer> netStatusMap) {

		}
		//用户加入房间
		@Override
		public void onUserJoined(String account) {
			// Accounts that are not in the member list are ignored.
			int position = findAccountPosition(account);
			if (position < 0) {
				return;
			}
			GroupDoc groupDoc = docInvitedVideoList.get(position);
			// `showRemoteView` and `refreshVideoLayout` check this "Y" flag before they attach the
			// remote stream.
			groupDoc.setConnected("Y");
			//连接上时直接调取刷新页面
			refreshVideoLayout();
		}
		//用户挂断或者掉线，从房间中删除
		@Override
		public void onUserLeft(String account) {
			// When the sender leaves, index 0 is removed, because `initViewData` put a sender who
			// is another user first. `senderDocData` is then cleared so tile 0 becomes the local
			// view.
			if (senderDocData != null && senderDocData.getImAccount().equals(account)){
				docInvitedVideoList.remove(0);
				senderDocData = null;
			}else{
				int position = findAccountPosition(account);
				if (position < 0) {
					return;
				}
				docInvitedVideoList.remove(position);
			}

			// With one entry left (only the current user), the call is left instead of redrawn.
			// For example, in a two-person call, one leaving brings the size to 1 and the user
			// leaves the room.
			if (docInvitedVideoList.size() > 1){
				refreshVideoLayout();
			}else{
				groupAVChatController.leaveRoom(roomName);
			}
		}
	};
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_onlinechat_activity_group_video;
	}

	/**
	 * 加载布局
	 */
	@Override
	protected void initLayout() {
		// Registers this activity for `GroupMembersEvent` posts; it is unregistered in
		// `onDestroy`.
		EventBus.getDefault().register(this);
		groupAVChatController = new AVChatRoomController(this, callback);
		initViewListener();
		// Both `docData` and `senderDocData` extras are required; without them a hint is shown and
		// the screen closes.
		if (getIntentData()){
			// Confirm mode routes the system back key through `backConfirmEvent`.
			setBackAwayMode(BackAwayContants.Confirm);
			if (type == GroupBizTypeEnums.GROUP_CALL) {
				// The room name is "room" followed by the current millisecond time.
				roomName = "room" + System.currentTimeMillis();
				// The invitees, sender and self must be handed to the controller before
				// `createRoom2`.
				groupAVChatController.updateInvitees(docInvitedVideoList);
				groupAVChatController.setCurrentGroup(senderDocData);
				groupAVChatController.onGroupChanged(docMineData);
				groupAVChatController.createRoom2(roomName,orderId);
			}else{
				// A joiner gets the room name from the intent and builds the grid at once, without
				// waiting for `onJoined`.
				roomName = getIntent().getStringExtra("roomName");
				initViewData();
			}
		}else {
			ToastHelper.show(this, R.string.wellebex_onlinechat_group_video_error_hint);
			finish();
		}

	}
	/**
	 * 系统返回按钮事件
	 */
	@Override
	protected void backConfirmEvent() {
		// Back leaves the room; the activity closes later, in `onLeft`.
		groupAVChatController.leaveRoom(roomName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		groupAVChatController.removeStateObserver();
	}

	/**
	 * 从其他页面获取数据进行处理
	 */
	public boolean getIntentData(){
		Intent intent = getIntent();
		if (intent != null){
			docMineData = (GroupDoc) intent.getSerializableExtra("docData");
			senderDocData = (GroupDoc)intent.getSerializableExtra("senderDocData");
			// -666 is the default when no "consId" extra was passed.
			orderId = intent.getLongExtra("consId", -666);
			// "videoDoctorList" must be present: `initViewData` reads its size with no null check.
			docInvitedVideoList = (ArrayList<GroupDoc>) intent.getSerializableExtra("videoDoctorList");
			type = (GroupBizTypeEnums) intent.getSerializableExtra("bizType");
		}
		return (docMineData != null && senderDocData != null);
	}

	/**
	 * 数据处理
	 */
	private void initViewData() {
		// Rebuilds the member list in display order. Example: sender A, self B, invitees [C] gives
		// [A(N), B(Y), C] with `isSender` false. If A is self, the result is [A(Y), C] with
		// `isSender` true.
		ArrayList<GroupDoc> docAvchatList;
		if (senderDocData == null) {
			docAvchatList = new ArrayList<>(docInvitedVideoList.size()+1);
			isSender = false;
		}else{
			// A sender with a null docId is treated as another user.
			if (senderDocData.getDocId() != null && senderDocData.getDocId().equals(docMineData.getDocId())){
				docAvchatList = new ArrayList<>(docInvitedVideoList.size()+1);
				isSender = true;
			}else{
				docAvchatList = new ArrayList<>(docInvitedVideoList.size()+2);
				senderDocData.setConnected("N");
				docAvchatList.add(senderDocData);
				isSender = false;
			}
		}
		docMineData.setConnected("Y");
		docAvchatList.add(docMineData);
		docAvchatList.addAll(docInvitedVideoList);
		// The list is refilled in place, so the field keeps pointing to the same list object.
		docInvitedVideoList.clear();
		docInvitedVideoList.addAll(docAvchatList);

		// Must be set before `setThirdVideoConnectingView`, which passes `options` to the image
		// loader.
		options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default_square);
		// Creates `thirdLayout` before `setVideoView`; for three members `setVideoView` adds
		// `thirdLayout` to the grid.
		setThirdVideoConnectingView();
		setVideoView();
	}

	/**
	 * 初始化页面按钮事件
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
	 * 新邀请的专家列表返回后调取此方法
	 */
	public void onEventMainThread(GroupMembersEvent event) {
		// Empty or null event lists are ignored. Controller invites go out only when the event
		// asks for them, but the members are always appended and the grid redrawn.
		List<GroupDoc> docAddList = event.getDocList();
		if (!InputValidator.isListEmpty(docAddList)){
			if (event.isNeedInvite()){
				groupAVChatController.updateInvitees(docAddList);
				groupAVChatController.notifyGroupMembers(orderId);
			}
			docInvitedVideoList.addAll(docAddList);
			refreshVideoLayout();
		}
	}

	/**
	 * 按当前成员刷新视频布局
	 */
	private void refreshVideoLayout() {
		setVideoView();
		//三方视频时单独展示第三人的连线状态
		if (docInvitedVideoList.size() == 3){
			// Connected members get a live remote tile; otherwise a photo-and-name placeholder is
			// shown.
			if ("Y".equalsIgnoreCase(docInvitedVideoList.get(2).getConnected())){
				setThirdVideoView();
				// `setThirdVideoView` just inflated this single child, so index 0 is its tile.
				View childAt = thirdLayout.getChildAt(0);
				FrameLayout groupDocLayout = (FrameLayout) childAt.findViewById(R.id.videoFrame);

				if (groupDocLayout != null){
					AVChatTextureViewRenderer rightSurfaceView = (AVChatTextureViewRenderer) groupDocLayout.findViewById(R.id.videoView);
					AVChatManager.getInstance().setupRemoteVideoRender(docInvitedVideoList.get(2).getImAccount(), rightSurfaceView, false, 0);
					groupDocLayout.setVisibility(View.VISIBLE);
					ImageView muteIV = (ImageView) groupDocLayout.findViewById(R.id.itemMuteIV);
				}
			}else{
				setThirdVideoConnectingView();
			}
		}else{
			// For any size other than 3, the separate third tile is emptied.
			thirdLayout.removeAllViews();
		}
	}

	/**
	 * find account index
	 * @param account
	 * @return index of the account, or -1 if not found
	 */
	private int findAccountPosition(String account) {
		// A linear search by IM account; the first match wins if an account appears twice.
		for (int i = 0 ; i < docInvitedVideoList.size() ; i++) {
			GroupDoc groupDoc = docInvitedVideoList.get(i);
			if (account.equals(groupDoc.getImAccount())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 解决第三人视频未加载完成前的医生图片和姓名展示
	 */
	private void setThirdVideoConnectingView() {
		// Created once and reused. It is a square half the screen width wide, for example 540 px
		// on a 1080 px screen.
		if (thirdLayout == null){
			thirdLayout = new LinearLayout(this);
			ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.height = PixValue.m.widthPixels / 2;
			layoutParams.width = PixValue.m.widthPixels / 2;
			thirdLayout.setLayoutParams(layoutParams);
		}

		// Old content is cleared so repeated calls never stack placeholders.
		thirdLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		View convert = inflater.inflate(R.layout.wellebex_onlinechat_include_group_video_connecting, null);
		ImageView photoIV = (ImageView) convert.findViewById(R.id.docPhotoIV);
		TextView nameTv = (TextView) convert.findViewById(R.id.docNameTv);
		ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
		layoutParams.height = PixValue.m.widthPixels / 2;
		layoutParams.width = PixValue.m.widthPixels / 2;
		convert.setLayoutParams(layoutParams);
		// The list can be shorter than 3 here, for example on the first call from `initViewData`;
		// the placeholder is then left blank.
		if (docInvitedVideoList.size() >= 3){
			ImageLoader.getInstance().displayImage(docInvitedVideoList.get(2).getHeadPhoto(), photoIV, options);
			nameTv.setText(docInvitedVideoList.get(2).getDocName());
		}
		thirdLayout.addView(convert);
		thirdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {

			}
		});
	}
	/**
	 * 第三人已连线时，位于中间的视频框
	 */
	private void setThirdVideoView() {
		// Same lazy creation as in `setThirdVideoConnectingView`, so either method may run first.
		if (thirdLayout == null){
			thirdLayout = new LinearLayout(this);
			ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.height = PixValue.m.widthPixels / 2;
			layoutParams.width = PixValue.m.widthPixels / 2;
			thirdLayout.setLayoutParams(layoutParams);
		}

		thirdLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflates the live-video tile; `refreshVideoLayout` then attaches the remote renderer to
		// it.
		View convert = inflater.inflate(R.layout.wellebex_onlinechat_include_group_avchat_video_ing, null);
		ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
		layoutParams.height = PixValue.m.widthPixels / 2;
		layoutParams.width = PixValue.m.widthPixels / 2;
		convert.setLayoutParams(layoutParams);
		thirdLayout.addView(convert);
		thirdLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {

			}
		});
	}

	/**
	 * 按视频人数排列视频格
	 */
	private void setVideoView() {
		// Rebuilds the grid from scratch. Fewer than 3 members gives one row of two. Exactly 3
		// gives a row of two plus `thirdLayout`. Exactly 4 gives two rows of two. More than 4
		// gives rows of three, so 5 members fill rows [0,1,2] and [3,4].
		multiVideoLayout.removeAllViews();
		fullPicLayout.removeAllViews();
		multiVideoHLayout.removeAllViews();
		multiVideoLayout.setVisibility(View.VISIBLE);
		fullPicLayout.setVisibility(View.GONE);
		multiVideoHSV.setVisibility(View.GONE);
		if (docInvitedVideoList.size() < 3){
			LinearLayout layout = addLinearLayout(2);
			for (int currentIndex = 0; currentIndex < docInvitedVideoList.size(); currentIndex++) {
				addItemVideoView(currentIndex, layout);
			}
		}else{
			if (docInvitedVideoList.size() == 3){
				LinearLayout layout = addLinearLayout(2);
				for (int currentIndex = 0; currentIndex < 2; currentIndex++) {
					addItemVideoView(currentIndex, layout);
				}
				// Clearing `multiVideoLayout` above detaches `thirdLayout`, so it can be added
				// again here.
				multiVideoLayout.addView(thirdLayout);
			}else{
				LinearLayout layout = null;
				if (docInvitedVideoList.size() == 4){
					for (int currentIndex = 0; currentIndex < docInvitedVideoList.size(); currentIndex++) {
						// A new row starts at every even index, which gives 2 tiles per row.
						if (currentIndex % 2 == 0){
							layout = addLinearLayout(2);
						}
						addItemVideoView(currentIndex, layout);
					}
				}else{
					for (int currentIndex = 0; currentIndex < docInvitedVideoList.size(); currentIndex++) {
						// A new row starts at every third index, which gives 3 tiles per row.
						if (currentIndex % 3 == 0){
							layout = addLinearLayout(3);
						}
						addItemVideoView(currentIndex, layout);
					}
				}
			}
		}
		narrowIV.setVisibility(View.INVISIBLE);
		backgroundIV.setVisibility(View.VISIBLE);
		addDocIV.setVisibility(View.VISIBLE);
	}

	/**
	 * 创建layout
	 */
	private LinearLayout addLinearLayout(int count) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The row height equals the tile size: screen width divided by tiles per row.
		layoutParams.height = PixValue.m.widthPixels / count;
		linearLayout.setLayoutParams(layoutParams);
		multiVideoLayout.addView(linearLayout);
		return linearLayout;
	}

	/**
	 * 通用业务处理方法
	 */
	private void addItemVideoView(int currentIndex, LinearLayout layout) {
		// `layout` is null only if no row was created before this call.
		if (layout == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		View convert = inflater.inflate(R.layout.wellebex_onlinechat_item_avchat_video_grid, null);
		FrameLayout groupDocLayout = (FrameLayout) convert.findViewById(R.id.videoFrame);
		AVChatTextureViewRenderer rightSurfaceView = (AVChatTextureViewRenderer) convert.findViewById(R.id.videoView);
		ImageView muteIV = (ImageView) convert.findViewById(R.id.itemMuteIV);
		FrameLayout loadingFrame = (FrameLayout) convert.findViewById(R.id.loadingFrame);
		ImageView photoIV = (ImageView) convert.findViewById(R.id.docPhotoIV);
		TextView nameTv = (TextView) convert.findViewById(R.id.docNameTv);
		TextView refuseTv = (TextView) convert.findViewById(R.id.refuseTV);
		GroupDoc groupDoc = docInvitedVideoList.get(currentIndex);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The tile size matches `setVideoView`: half width for up to 4 members, a third for more.
		if (docInvitedVideoList.size() <= 4){
			layoutParams.width = PixValue.m.widthPixels / 2;
			layoutParams.height = PixValue.m.widthPixels / 2;
		}else{
			layoutParams.width = PixValue.m.widthPixels / 3;
			layoutParams.height = PixValue.m.widthPixels / 3;
		}
		convert.setLayoutParams(layoutParams);
		//前两格按是否为发起方分配本地画面和远程画面
		if (currentIndex == 0){
			if (isSender){
				showLocalView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame);
			}else{
				if (senderDocData != null){
					showRemoteView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame, photoIV, nameTv, refuseTv);
				}else {
					showLocalView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame);
				}
			}
		}else{
			if (currentIndex == 1){
				if (isSender){
					showRemoteView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame, photoIV, nameTv, refuseTv);
				}else {
					if (senderDocData != null){
						showLocalView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame);
					}else {
						showRemoteView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame, photoIV, nameTv, refuseTv);
					}
				}
			}else{
				// Every index from 2 on is a remote member.
				showRemoteView(groupDoc, groupDocLayout, rightSurfaceView, muteIV, loadingFrame, photoIV, nameTv, refuseTv);
			}
		}

		rightSurfaceView.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View view) {

			}
		});

		layout.addView(convert);
	}

	private void showLocalView(GroupDoc groupDoc, FrameLayout groupDocLayout, AVChatTextureViewRenderer rightSurfaceView, ImageView muteIV, FrameLayout loadingFrame) {
		// Draws the device's own camera into this tile's renderer and hides the loading
		// placeholder.
		AVChatManager.getInstance().setupLocalVideoRender(rightSurfaceView, false, 0);
		groupDocLayout.setVisibility(View.VISIBLE);
		loadingFrame.setVisibility(View.GONE);
	}

	private void showRemoteView(GroupDoc groupDoc, FrameLayout groupDocLayout, AVChatTextureViewRenderer rightSurfaceView, ImageView muteIV, FrameLayout loadingFrame, ImageView photoIV, TextView nameTv, TextView refuseTv) {
		// Only members flagged "Y" get the remote stream. Others show their photo and name, with
		// the refuse label hidden.
		if ("Y".equalsIgnoreCase(groupDoc.getConnected())){
			AVChatManager.getInstance().setupRemoteVideoRender(groupDoc.getImAccount(), rightSurfaceView, false, 0);
			groupDocLayout.setVisibility(View.VISIBLE);
			loadingFrame.setVisibility(View.GONE);
		}else{
			groupDocLayout.setVisibility(View.GONE);
			loadingFrame.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(groupDoc.getHeadPhoto(), photoIV, options);
			nameTv.setText(groupDoc.getDocName());
			refuseTv.setVisibility(View.GONE);
		}
	}
}
