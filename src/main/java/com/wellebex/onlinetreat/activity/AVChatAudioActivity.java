/*
 * Drives a one-to-one audio consultation screen, reading call parameters from the launching intent
 * and laying out the buttons and labels for one of three states: placing a call, answering a call,
 * or in a call. Call control is handed to AVChatController, whose callback moves the screen into
 * the in-call state or closes it. Answering goes through a runtime permission request before the
 * call is accepted. Minimizing passes the peer's name, photo, call data and elapsed time to a
 * floating service and finishes the activity without tearing the call down. A launch marked
 * isResume rebuilds the controller around the saved call data and continues the timer from the
 * saved time.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.avchat.view.AVChatCallView;
import com.wellebex.avchat.constant.AudioBizTypeEnums;
import com.wellebex.avchat.controller.impl.AVChatController;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.manager.HsAVChatManager;
import com.wellebex.bridge.request.ImConsultRequestManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.FadeInImageListener;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.service.FloatingAVChatAudioService;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 音频会诊
 */
public class AVChatAudioActivity extends WellebexBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	//业务类型
	private AudioBizTypeEnums audioBizType;

	//拒绝、取消、挂断
	@InjectView
	private TextView refuseTV;

	//接受
	@InjectView
	private TextView answerTV;

	//接听、挂断所在的View
	@InjectView
	private View refuseView, answerView;

	//扩音器，语音通话中可用，默认为听筒
	@InjectView
	private LinearLayout speakerView;
	/**
	 * Its icon is swapped between the open and closed speaker drawables each time speakerView is
	 * clicked, following isSpeaker.
	 */
	@InjectView
	private ImageView speakerIV;

	//语音通话时间
	@InjectView
	private Chronometer audioTimeChronometer;

	//已通话时长（用于恢复）
	private long audioTime;

	//通知语
	@InjectView
	private TextView notifyTV;

	//医生或患者姓名
	@InjectView
	private TextView docNameTV;

	//医生或患者头像
	@InjectView
	private RoundedImageView docLogoRiv;

	//最小化
	@InjectView
	private LinearLayout onlineShrinkSwitchView;

	//头像显示选项
	private DisplayImageOptions options;

	//头像动画监听器
	private ImageLoadingListener animateFirstListener;

	//医生或患者姓名
	private String patName;

	//医生或患者头像地址
	private String headPhoto;
	
	/**
	 * Peer IM account; only used when placing a call, as the target passed to startCall.
	 */
	private String imAccount;
	
	/**
	 * JSON of the caller's profile, filled by getMsgCommonData and sent with startCall as the
	 * call's extra data.
	 */
	private String commonJsonStr;
	
	/**
	 * Read from the intent, but overwritten from the peer's extra data when the screen is
	 * answering a call.
	 */
	private String classType;
	
	/**
	 * Kept as a string but parsed with Long.valueOf in startRecord, so it must hold a decimal
	 * number when recording starts.
	 */
	private String orderId;
	
	/**
	 * Defaults to 0 when the intent has no patId extra.
	 */
	private long patId;
	
	/**
	 * Passed to the controller, and after the peer accepts an outgoing call it triggers
	 * startRecord.
	 */
	private boolean isRecord = false;
	
	//音频控制器
	private AVChatController avChatController;
	
	/**
	 * Only used on a fresh launch, where it is handed to the AVChatController constructor.
	 */
	private IMUserInfoEntity userInfo;

    //avChat base data
    private AVChatData avChatData;

	//扬声器开关
	private boolean isSpeaker = false;

	//用来记录是否点击最小化时关闭Activity
	private boolean isMinimize = false;

	//判断是否是从后台回复
	private boolean isResume = false;

	/**
	 * 点击事件监听处理
	 */
	private SafeClickListener onClickEffectListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View view) {
			int id = view.getId();
			// The refuse button's meaning depends on the current state: cancel while calling out,
			// reject while ringing, hang up while talking.
			if (id == R.id.refuseTV) {
				switch (audioBizType) {
					//拨出时，取消呼叫
					case AUDIO_CALL:
						avChatController.hangUp(20, 0);
						break;
					//接听请求，拒绝
					case AUDIO_ANSWER:
						avChatController.hangUp(5, 0);
						break;
					//会诊过程中，点击挂断
					case AUDIO_CALLING:
						// The call length is taken from the text the chronometer shows, not from
						// its base, and only the in-call hang-up passes a non-zero time.
						long time = CommonUtils.parseDurationToMillis(audioTimeChronometer.getText().toString());
						avChatController.hangUp(2, time);
						break;
					default:
						break;
				}
				//点击挂断后，不可操作接听键，防止双击造成的问题
				answerTV.setClickable(false);
			} else if (id == R.id.answerTV) {
				//点击接受后，不可操作挂断键，防止双击造成的问题
				refuseTV.setClickable(false);
				//请求读写存储与录音权限
				PermissionUtils.requestPermissions(AVChatAudioActivity.this, 1104,
						permissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
						PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO);
			} else if (id == R.id.speakerView) {
				// The flag is flipped before the controller is told, so the icon below always
				// matches the mode just applied.
				isSpeaker = !isSpeaker;
				//切换扬声器形态
				avChatController.setSpeakerMode(isSpeaker);
				if (isSpeaker) {
					speakerIV.setImageResource(R.drawable.wellebex_online_chat_icon_speaker_open);
				} else {
					speakerIV.setImageResource(R.drawable.wellebex_online_chat_icon_speaker);
				}
			} else if (id == R.id.onlineShrinkSwitchView) {
				// The elapsed time is stored under the key videoTime, the same key getBundleData
				// reads back, e.g. a base set 90000 ms ago sends 90000, and a resumed launch sets
				// the base to now minus 90000 so the timer shows the same value.
				Intent intent = new Intent(AVChatAudioActivity.this, FloatingAVChatAudioService.class);
				intent.setPackage(getPackageName());
				//传入通话人昵称
				intent.putExtra("patName", patName);
				//传入通话人头像
				intent.putExtra("headPhoto", headPhoto);
				//传入avChatData（用于恢复）
				intent.putExtra("avchatData", avChatData);
				//通话时间（用于恢复）
				intent.putExtra("videoTime", SystemClock.elapsedRealtime() - audioTimeChronometer.getBase());

                // Below API 23 no overlay permission is checked; isMinimize is set before finish
                // so onDestroy skips the call teardown and the service can keep the call.
                if (Build.VERSION.SDK_INT < 23) {
                    //点击最小化后，关闭Activity以免重复连接
					isMinimize = true;
					finish();
                    startService(intent);
                } else {
                    // If a service matching that string resource is already running, the click
                    // does nothing.
                    if (CommonUtils.isServiceRunning(AVChatAudioActivity.this, getResources().getString(R.string.hs_online_chat_avchat_video_service))) {
                        return;
                    }
                    // Without overlay permission the system settings page for this package is
                    // opened and the activity stays; the user has to tap minimize again after
                    // granting.
                    if (!Settings.canDrawOverlays(AVChatAudioActivity.this)) {
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())));
                    } else {
                        //点击最小化后，关闭Activity以免重复连接
                        isMinimize = true;
                        finish();
                        startService(intent);
                    }
                }
			}
		}
	};

	/**
	 *  请求权限回调处理
	 */
	private PermissionUtils.PermissionResultListener permissionGrant = new PermissionUtils.PermissionResultListener() {
		@Override
		public void onPermissionGranted(int requestCode, boolean openEnabled) {
			// Only request code 1104, the answer request, leads to accepting the call; any other
			// code is ignored.
			switch (requestCode) {
				case 1104:
					// The call is accepted only here, after storage and audio recording
					// permissions are granted, not directly in the click handler.
					avChatController.acceptCall(AVChatType.AUDIO);
					break;
				default:
					break;
			}
		}

		@Override
		public void onPermissionDenied(int requestCode, List<String> deny) {
			// With a null or empty deny list nothing happens, so the refuse button keeps the
			// unclickable state set when answer was tapped.
			if (InputValidator.isListEmpty(deny)) {
				return;
			}
			switch (requestCode) {
				//接收请求时权限被拒绝显示提示内容
                case 1104:
					//权限被拒绝后，恢复拒绝键可点击
					refuseTV.setClickable(true);
					// Points the user to the app settings listing the denied permissions, under
					// code 1106; onPermissionGranted ignores 1106, so returning from settings does
					// not accept the call.
					PermissionUtils.openAppSettings(AVChatAudioActivity.this,
							PermissionUtils.describePermissionNames(deny),
							1106,
							permissionGrant);
					break;
				default:
					break;
			}
		}

		@Override
		public void onPermissionIsNull(int requestCode) {
		}
	};
	
	/**
	 * 会诊过程的回调方法
	 */
	private AVChatCallView callback = new AVChatCallView() {
		
		@Override
		public void onPeerJoined(String message) {
		}

		/**
		 * 保存通话数据
		 */
		@Override
		public void onCallStarted(AVChatData data) {
			// The stored data is later read by startRecord for the chat id and passed to the
			// floating service on minimize.
			AVChatAudioActivity.this.avChatData = data;
		}
		
		/**
		 * 接受来电，并进入音频会诊过程中
		 */
		@Override
		public void onAccepted() {
			//修改状态，进入会诊过程中
			audioBizType = AudioBizTypeEnums.AUDIO_CALLING;
			//在会诊过程中，进行界面状态的修改
			initController(audioBizType);
			//在会诊过程中，进行界面信息的修改
			initUserInfo(audioBizType);
			//拒绝/挂断键，可点击
			refuseTV.setClickable(true);
		}

		/**
		 * 通话接通，并进入音频会诊过程中
		 */
		@Override
		public void onPeerAccepted() {
			//修改状态，进入会诊过程中
			audioBizType = AudioBizTypeEnums.AUDIO_CALLING;
			//在会诊过程中，进行界面状态的修改
			initController(audioBizType);
			//在会诊过程中，进行界面信息的修改
			initUserInfo(audioBizType);
			//如果本次会诊开启了录制状态，调用录制API
			if (isRecord) {
				startRecord();
			}
		}

		/**
		 * 通话出错，关闭页面
		 */
		@Override
		public void onError(int errorCode, String errorMessage) {
			// Any call error closes the screen; onDestroy then resets the call environment because
			// isMinimize is still false.
			finish();
		}
		
		/**
		 * 通话结束，关闭页面
		 */
		@Override
		public void onCallEnded() {
			finish();
		}
	};

	/**
	 * 获得页面之间传递的数据
	 */
	private void getBundleData() {
		// With a null intent every field keeps its default, leaving audioBizType null.
		Intent _Intent = getIntent();
		if (_Intent != null) {
			//是否是从后台回复
			isResume = _Intent.getBooleanExtra("isResume", false);
			//业务类型
			audioBizType = (AudioBizTypeEnums)_Intent.getSerializableExtra("bizType");
			//对方IM账号
			imAccount = _Intent.getStringExtra("imAccount");
			//AVChatData（用于建立连接）
			avChatData = (AVChatData) _Intent.getSerializableExtra("avchatData");
			//通讯类型
			classType = _Intent.getStringExtra("classType");
			//订单编号
			orderId = _Intent.getStringExtra("orderId");
			//患者ID
			patId = _Intent.getLongExtra("patId", 0l);
			//医生或患者姓名
			patName = _Intent.getStringExtra("patName");
			//医生或患者头像地址
			headPhoto = _Intent.getStringExtra("headPhoto");
			//电话时长
			audioTime = _Intent.getLongExtra("videoTime", 0l);
			//录制状态（初始化api使用）
			isRecord = _Intent.getBooleanExtra("recordAvailable", false);
			//用户信息，将用作于im发消息中的附加数据
			userInfo = _Intent.getParcelableExtra("imUserInfo");
		}
	}
	
	/**
	 * 当医生端收到网易回调时，需获得extra字段用以与患者端交互，存储交互的数据
	 */
	private IMUserInfoEntity getDataFromAvChatData() {
		// Requires avChatData to be present and its extra to be JSON of IMUserInfoEntity; the
		// peer's class type replaces the value from the intent.
		IMUserInfoEntity imUserInfoEntity = JSON.parseObject(avChatData.getExtra(), IMUserInfoEntity.class);
		//科类
		classType = imUserInfoEntity.getClassType();
		return imUserInfoEntity;
	}
	
	/**
	 * 设置消息通用字段
	 */
	private void getMsgCommonData() {
		// Builds the profile the peer sees from this doctor's own info plus the order fields; it
		// must run before startCall, since commonJsonStr is what startCall sends.
		IMUserInfoEntity imUserInfoEntity = new IMUserInfoEntity();
		//科类
		imUserInfoEntity.setClassType(classType);
		//订单编号
		imUserInfoEntity.setOrderId(orderId);
		//患者ID
		imUserInfoEntity.setPatId(patId);
		//昵称，医生姓名，请传入自己的
		imUserInfoEntity.setCallerName(DocInfoManager.getInstance().getDocName());
		//医生职称
		imUserInfoEntity.setDocDuty(DocInfoManager.getInstance().getMedLevelName());
		//头像地址，请传入自己的
		imUserInfoEntity.setHeadPhoto(DocInfoManager.getInstance().getHeadPhoto());
		//医院名称，请传入自己的
		imUserInfoEntity.setHosName(DocInfoManager.getInstance().getHosName());
		//平台编号，请传入自己的
		imUserInfoEntity.setPrdCode(getResources().getString(R.string.wellebex_app_prdcode));
		//IMUserInfoEntity转为JSON，发送消息
		commonJsonStr = JSON.toJSONString(imUserInfoEntity);
	}

	/**
	 * 初始化界面按钮状态
	 */
	private void initController(AudioBizTypeEnums bizType) {
		// Sets which of the refuse, answer, speaker and minimize controls are visible for the
		// given state; speaker and minimize appear only in AUDIO_CALLING.
		switch (bizType) {
			case AUDIO_CALL: //拨出通知
				//文字改为取消
				refuseTV.setText(R.string.wellebex_onlinetreat_audio_cancel);
				//取消键显示
				refuseView.setVisibility(View.VISIBLE);
				//接听键不显示
				answerView.setVisibility(View.GONE);
				//扩音器选择不显示
				speakerView.setVisibility(View.GONE);
				//最小化键不可用
				onlineShrinkSwitchView.setVisibility(View.GONE);
				break;
			case AUDIO_ANSWER: //接受通知后
				//取消文字改为拒绝
				refuseTV.setText(R.string.wellebex_multimedia_audio_refuse);
				//设置回答键文字为接受
				answerTV.setText(R.string.wellebex_multimedia_audio_receive);
				//拒绝键显示
				refuseView.setVisibility(View.VISIBLE);
				//接听键显示
				answerView.setVisibility(View.VISIBLE);
				//扩音器选择不显示
				speakerView.setVisibility(View.GONE);
				//最小化键不可用
				onlineShrinkSwitchView.setVisibility(View.GONE);
				break;
			case AUDIO_CALLING: //接通控制
				//设置取消键文字为“挂断”
				refuseTV.setText(R.string.wellebex_onlinetreat_audio_hang_up);
				//取消键显示
				refuseView.setVisibility(View.VISIBLE);
				//接听键不显示
				answerView.setVisibility(View.GONE);
				//扩音器选择显示
				speakerView.setVisibility(View.VISIBLE);
				//最小化键可用
				onlineShrinkSwitchView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * 绑定拒绝、接受、扩音器、最小化按钮的点击事件
	 */
	private void initListeners() {
		// All four controls share one listener, which tells them apart by view id.
		refuseTV.setOnClickListener(onClickEffectListener);
		answerTV.setOnClickListener(onClickEffectListener);
		speakerView.setOnClickListener(onClickEffectListener);
		onlineShrinkSwitchView.setOnClickListener(onClickEffectListener);
	}

	/**
	 * 初始化界面信息
	 */
	private void initUserInfo(AudioBizTypeEnums bizType) {
		// AUDIO_ANSWER reads the peer's name and photo from the call's extra data, while
		// AUDIO_CALL shows the name and photo passed in the intent.
		switch (bizType) {
			case AUDIO_CALL:
				//隐藏自己的通话时间显示
				audioTimeChronometer.setVisibility(View.GONE);
				//发起通知时，显示等待接受
				notifyTV.setText(R.string.wellebex_onlinetreat_audio_wait_receive);
				//设置头像
				setUserInfo();
				break;
			case AUDIO_ANSWER:
				//隐藏自己的通话时间显示
				audioTimeChronometer.setVisibility(View.GONE);
				//接收通知时，显示邀请提示文字
				notifyTV.setText(R.string.wellebex_onlinetreat_audio_invite);
				//获取extra数据
				IMUserInfoEntity imUserInfoEntity = getDataFromAvChatData();
				//填入姓名
				patName = imUserInfoEntity.getCallerName();
				//填入头像
				headPhoto = imUserInfoEntity.getHeadPhoto();
				//设置头像
				setUserInfo();
				break;
			case AUDIO_CALLING:
				// The base is reset to now, so the timer starts at zero each time the call
				// connects.
				audioTimeChronometer.setVisibility(View.VISIBLE);
				//通话时间显示（接通时，0开始计时）
				audioTimeChronometer.setBase(SystemClock.elapsedRealtime());
				//开始计时
				audioTimeChronometer.start();
				//隐藏提示
				notifyTV.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	/**
	 * 设置姓名和头像
	 */
	private void setUserInfo() {
		//姓名设置
		docNameTV.setText(patName);
		//默认头像样式
		options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
		//头像加载监听
		animateFirstListener = new FadeInImageListener();
		// When headPhoto is empty no load is started, so the image view keeps whatever the layout
		// gave it.
		if (!StringUtils.isEmpty(headPhoto)) {
			ImageLoader.getInstance().displayImage(headPhoto, docLogoRiv, options, animateFirstListener);
		}
	}

	/**
	 * 开启会诊录制
	 */
	private void startRecord () {
		// Registers the call's chat id with the order, patient, doctor and user ids; both result
		// callbacks are empty, so success or failure does not change the screen.
		ImConsultRequestManager.createChannel(this, String.valueOf(avChatData.getChatId()),
                Long.valueOf(orderId), "1", classType, DocInfoManager.getInstance().getDocId(),
                Long.valueOf(WellebexUserManager.getInstance().getUsId()), Long.valueOf(patId),
                null, DocInfoManager.getInstance().getDocId(), new IHttpRequestListener<Boolean>() {
			@Override
			public void onSuccess(Boolean resultObj, List<Boolean> resultList, String msg) {
				
			}

			@Override
			public void onFail(String code, String msg) {
				
			}
		});
	}
	
	/**
	 * 布局文件
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.hs_onlinetreat_activity_avchat_audio;
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void initLayout() {
		//退出时提醒
		setBackAwayMode(BackAwayContants.Confirm);
		HsAVChatManager.getInstance().observeCallEvents(false);
		//获得数据
		getBundleData();
		//绑定按钮的点击事件
		initListeners();
		//初始化界面按钮状态
		initController(audioBizType);
		//初始化界面信息
		initUserInfo(audioBizType);
		// Runs after initUserInfo, so on a resumed launch the base set here replaces any zero base
		// that initUserInfo set for AUDIO_CALLING.
		if (!isResume) {
			//初始化音频会诊控制器
			avChatController = new AVChatController(this, userInfo, classType, callback, avChatData, AVChatType.AUDIO, isRecord);
		} else {
			// The resumed controller is built from the callback alone, and the saved call data is
			// attached afterwards so it can act on the existing call.
			avChatController = new AVChatController(this, callback);
			avChatController.setChatData(avChatData);
			//通话时间显示
			audioTimeChronometer.setVisibility(View.VISIBLE);
			//设置当前通话时间
			audioTimeChronometer.setBase(SystemClock.elapsedRealtime() - audioTime);
			//开始计时
			audioTimeChronometer.start();
			//设置头像
			setUserInfo();
		}
		//判断如果是拨打
        if (audioBizType == AudioBizTypeEnums.AUDIO_CALL) {
			// Only an outgoing call dials; an incoming call waits for the answer click and
			// permission grant.
			getMsgCommonData();
			//拨打音频会诊
			avChatController.startCall(imAccount, commonJsonStr, AVChatType.AUDIO);
		}
	}
	
	@Override
	protected void onDestroy() {
		// When the activity finishes for minimize, the chronometer, call environment and
		// controller observation are left as they are.
		super.onDestroy();
        //判断是否是关闭页面（不是关闭页面不走以下方法）
        if (!isMinimize) {
			//停止计时
			if (null != audioTimeChronometer) {
				audioTimeChronometer.stop();
			}
			//将录制状态置为false
			AVChatEnvironment.getInstance().setInCall(false);
			//通话状态置为空闲
	        AVChatEnvironment.getInstance().setChatType(0);
			// Stops the controller's event delivery to this activity's callback once the screen is
			// closed for good.
			avChatController.unobserveEvents();
		}
	}
    
	/**
	 * 不处理返回按钮操作
	 */
	@Override
	protected void backConfirmEvent() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Forwards the system result to PermissionUtils, which reports it back through
		// permissionGrant.
		PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, permissionGrant);
	}

	/**
	 * 保持屏幕常亮
	 */
	@Override
	public void onResume() {
		// The keep-screen-on flag is applied again on every resume, so the screen stays on while
		// the call screen is visible.
		super.onResume();
		// Passing the same value as the mask changes only that bit.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
}
