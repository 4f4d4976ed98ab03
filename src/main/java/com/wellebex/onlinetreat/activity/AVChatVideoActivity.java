/*
 * Runs the video call screen for an outgoing call, an answered incoming call, or a call restored
 * from the floating window. initLayout reads the intent and builds an AVChatController around the
 * AVChatCallView callback. It starts the outgoing call when isCalling is set, then sets up the
 * local preview. The callback fills the remote view and starts the call timer when the peer joins.
 * The shrink button hands the call data and elapsed time to FloatingAVChatVideoService and
 * finishes, and isMinimize tells onDestroy to leave the call running. A later intent with isResume
 * and videoTime restores both views and continues the timer.
 */
package com.wellebex.onlinetreat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.avchat.view.AVChatCallView;
import com.wellebex.avchat.controller.impl.AVChatController;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.ImConsultRequestManager;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.service.FloatingAVChatVideoService;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.util.List;

/**
 * @Description: 视频通话
 * @Function: 1、初始化控件
 * 2、关联事件
 * 3、音视频通话界面配置
 * 4、网易回调操作
 */
public class AVChatVideoActivity extends WellebexBaseActivity {

    @InjectView
    private Chronometer videoTimeChronometer;       //视频通话计时器

    @InjectView
    private LinearLayout frame_remote_area;

    @InjectView
    private LinearLayout frame_local_area;

    @InjectView
    private TextView waitTV;                        //等待接听控件
    @InjectView
    private View onlineShrinkSwitchLayout;          //缩小悬浮窗布局控件
    @InjectView
    private View onlineCarSwitchLayout;             //镜头切换控件
    @InjectView
    private TextView onlineVideoHangUpTV;           //主动挂断视频通话连接控件
    @InjectView
    private RelativeLayout onlineVideoSuperRootLayout; //视频总布局

    private AVChatController avChatVideoController;         //音视频通话控制器

    /**
     * Account whose remote video fills frame_remote_area; set in onPeerJoined, or from avChatData
     * when resuming.
     */
    private String largeAccount;                            //对方用户账号
    private AVChatData avChatData;                          //音视频通话数据
    private String smallAccount;

    private AVChatSurfaceViewRenderer largeRender;          //声视频通话，大屏接听视频区域
    private AVChatSurfaceViewRenderer smallRender;          //声视频通话，小屏播放视频区域

    private boolean isResume = false;           //是否从悬浮窗恢复通话界面
    /**
     * Set just before finish() when minimizing, so onDestroy keeps the call and its observers
     * alive for the service.
     */
    private boolean isMinimize = false;         //是否已缩小为悬浮窗

    private String classType;               //音视频通话标识
    private String dcbId;                   //危急值id
    private String orderId;                 //订单id
    private long patId;                     //患者id
    private String patName;                 //患者姓名
    private String patPhone;                //患者电话
    private String imAccount;               //被叫方网易id
    private String commonJsonStr;           //传递需要参数的json串
    private boolean isCalling;              //是否是主动拨号界面
    private IMUserInfoEntity userInfo;      //用户信息
    /**
     * Milliseconds already talked, read from the intent; only used to back-date the chronometer
     * base on resume.
     */
    private long videoTime;                 //已通话的时间
    private boolean isRecord = false;       //是否需要录制视频
    /**
     * Becomes true when the peer accepts or joins, or on resume; it chooses which hang-up code and
     * duration are sent.
     */
    private boolean connectSuccess = false;

    /**
     * 控件监听器，用于事件处理
     */
    private SafeClickListener onClickEffectListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.onlineVideoHangUpTV) {              //主动挂断按键
                // Once connected, hangUp gets code 2 plus the talk time; before connection it gets
                // code 20 and zero.
                if(connectSuccess) {
                    // The duration is taken from the chronometer's displayed text, not from its
                    // base.
                    long duration = CommonUtils.parseDurationToMillis(videoTimeChronometer.getText().toString());
                    avChatVideoController.hangUp(2, duration);
                }else {
                    avChatVideoController.hangUp(20, 0L);
                }


            } else if (id == R.id.onlineCarSwitchLayout) {     //切换本地摄像头

                avChatVideoController.switchCamera();

            } else if (id == R.id.onlineShrinkSwitchLayout) {
                //缩小为悬浮窗，由服务继续显示视频
                Intent intent = new Intent(AVChatVideoActivity.this, FloatingAVChatVideoService.class);
                intent.setPackage(AVChatVideoActivity.this.getPackageName());
                intent.putExtra("avchatData", avChatData);
                // Elapsed time is now minus the chronometer base: a base set at 100000 ms and a
                // tap at 190000 ms gives 90000, which can come back later as videoTime.
                intent.putExtra("videoTime", SystemClock.elapsedRealtime() - videoTimeChronometer.getBase());
                // Settings.canDrawOverlays only exists from API 23, so older releases start the
                // floating service without a permission check.
                if (Build.VERSION.SDK_INT < 23) {
                    // isMinimize must be set before finish() so that onDestroy skips the call
                    // teardown.
                    isMinimize = true;
                    AVChatVideoActivity.this.finish();
                    startService(intent);
                } else {
                    boolean isServiceRunning = CommonUtils.isServiceRunning(AVChatVideoActivity.this, getResources().getString(R.string.hs_online_chat_avchat_video_service));
                    // If the floating service already runs, the tap does nothing, so a second
                    // window is never started.
                    if (isServiceRunning) {
                        return;
                    }
                    // Without overlay permission the system settings page opens and this screen
                    // stays; the user has to tap shrink again after granting.
                    if (!Settings.canDrawOverlays(AVChatVideoActivity.this)) {
                        Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivity(permissionIntent);
                    } else {
                        isMinimize = true;
                        AVChatVideoActivity.this.finish();
                        startService(intent);
                    }

                }
            }
        }
    };

    private void getBundleData() {
        Intent intent = this.getIntent();
        // Missing extras fall back to defaults: isCalling true, isResume and recordAvailable
        // false, patId and videoTime 0.
        if (intent != null) {
            isResume = intent.getBooleanExtra("isResume", false);
            imAccount = intent.getStringExtra("imAccount");
            isCalling = intent.getBooleanExtra("isCalling", true);
            avChatData = (AVChatData) intent.getSerializableExtra("avchatData");
            classType = intent.getStringExtra("classType");
            orderId = intent.getStringExtra("orderId");
            patId = intent.getLongExtra("patId", 0);
            patName = intent.getStringExtra("patName");
            patPhone = intent.getStringExtra("phone");
            dcbId = intent.getStringExtra("dcbId");
            videoTime = intent.getLongExtra("videoTime", 0); //已通话的时间
            isRecord = intent.getBooleanExtra("recordAvailable", false);
            userInfo = intent.getParcelableExtra("imUserInfo");
        }
    }

    private void getMsgCommonData() {
        // Builds a new local entity, separate from the userInfo field, holding the doctor's
        // details and product code; its JSON goes out with startCall.
        IMUserInfoEntity userInfo = new IMUserInfoEntity();
        userInfo.setClassType(classType);
        userInfo.setOrderId(orderId);
        userInfo.setPatId(patId);
        userInfo.setCallerName(DocInfoManager.getInstance().getDocName());
        userInfo.setDocDuty(DocInfoManager.getInstance().getMedLevelName());
        userInfo.setHeadPhoto(DocInfoManager.getInstance().getHeadPhoto());
        userInfo.setHosName(DocInfoManager.getInstance().getHosName());
        userInfo.setPrdCode(getResources().getString(R.string.wellebex_app_prdcode));
        commonJsonStr = JSON.toJSONString(userInfo);//呼叫时附带的公共参数
    }

    private void initListeners() {
        onlineVideoHangUpTV.setOnClickListener(onClickEffectListener);
        onlineCarSwitchLayout.setOnClickListener(onClickEffectListener);
        onlineShrinkSwitchLayout.setOnClickListener(onClickEffectListener);
    }

    private void startRecord(){
        // orderId must hold a decimal number, because Long.valueOf throws on null or other text,
        // and avChatData must already be set. The request's result is not acted on.
        ImConsultRequestManager.createChannelWithRecord(this, String.valueOf(avChatData.getChatId()),
                Long.valueOf(orderId), "2",
                "1", classType,
                DocInfoManager.getInstance().getDocId(),
                Long.valueOf(WellebexUserManager.getInstance().getUsId()),
                Long.valueOf(patId), null,
                DocInfoManager.getInstance().getDocId(),
                new IHttpRequestListener<Boolean>(){
                    @Override
                    public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {

                    }

                    @Override
                    public void onFail(String s, String s1) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消监听音视频来电或者挂断
        if (!isMinimize) {
            AVChatEnvironment.getInstance().setInCall(false);
            AVChatEnvironment.getInstance().setChatType(0);
            avChatVideoController.unobserveEvents();
            // 停止计时
            if (videoTimeChronometer != null) {
                videoTimeChronometer.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_onlinetreat_activity_avchat_video;
    }

    @Override
    protected void backConfirmEvent() {

    }

    private AVChatCallView callback = new AVChatCallView() {
        @Override
        public void onCallEnded() {
            // Any call end or error simply closes the screen, and onDestroy then resets the call
            // state.
            AVChatVideoActivity.this.finish();
        }

        @Override
        public void onPeerAccepted() {
            connectSuccess = true;
            // Recording is requested once the peer accepts, and only when the intent asked for it.
            if(isRecord){
                startRecord();
            }
        }

        @Override
        public void onAccepted() {
        }

        @Override
        public void onCallStarted(AVChatData avChatData) {
            AVChatVideoActivity.this.avChatData = avChatData;
            isCalling = false;
            // For a call placed from this screen, initLayout skips the large renderer, so it is
            // created here before onPeerJoined needs it.
            largeRender = new AVChatSurfaceViewRenderer(AVChatVideoActivity.this);
        }

        @Override
        public void onError(int errorCode, String messgae) {
            AVChatVideoActivity.this.finish();
        }

        @Override
        @SuppressLint("NewApi")
        public void onPeerJoined(String account) {
            largeAccount = account;
            initLargeSurfaceView();

            // The local preview shrinks into the small window, and elevation 1 keeps it drawn
            // above the remote view.
            ChatUiUtils.toggleVideoWindow(AVChatVideoActivity.this, true, frame_local_area);
            frame_local_area.setElevation(1);
            onlineShrinkSwitchLayout.setVisibility(View.VISIBLE);
            videoTimeChronometer.setVisibility(View.VISIBLE);
            waitTV.setVisibility(View.GONE);
            // A fresh connection starts the timer from zero; a resume back-dates it instead.
            videoTimeChronometer.setBase(SystemClock.elapsedRealtime());
            videoTimeChronometer.start();
            connectSuccess = true;

        }
    };

    @Override
    protected void initLayout() {
        this.setBackAwayMode(BackAwayContants.Confirm);

        getBundleData();
        if (!isResume) {
            // A fresh call gets the full controller with user info, class type, video type and
            // record flag. A resume only attaches the callback and restores the existing chat
            // data.
            avChatVideoController = new AVChatController(this,userInfo, classType, callback, avChatData, AVChatType.VIDEO, isRecord);
        } else {
            avChatVideoController = new AVChatController(this, callback);
            avChatVideoController.setChatData(avChatData);
        }

        // While dialing, the shrink button stays hidden and the waiting text shows; onPeerJoined
        // reverses both.
        if (isCalling) {   //如果是拨号进入音视频通话界面

            onlineShrinkSwitchLayout.setVisibility(View.GONE);
            getMsgCommonData();

            avChatVideoController.startCall(imAccount, commonJsonStr, AVChatType.VIDEO);
            waitTV.setVisibility(View.VISIBLE);
            videoTimeChronometer.setVisibility(View.GONE);
        }
        initListeners();

        if (!isCalling)
            largeRender = new AVChatSurfaceViewRenderer(this);
        smallRender = new AVChatSurfaceViewRenderer(this);
        // Video is enabled, the preview started and local video unmuted before the local renderer
        // is attached below.
        AVChatManager.getInstance().enableVideo();

        AVChatManager.getInstance().startVideoPreview();
        // 开启本地视频
        AVChatManager.getInstance().muteLocalVideo(false);

        if (isResume) {     //如果是从浮窗继续过来播放视频界面
            largeAccount = avChatData.getAccount();
            initLargeSurfaceView();
            initSmallSurfaceView(true);
            videoTimeChronometer.setVisibility(View.VISIBLE);
            // The base is moved back by videoTime: with 90000 ms the chronometer shows 01:30 at
            // once and keeps counting.
            videoTimeChronometer.setBase(SystemClock.elapsedRealtime() - videoTime);
            videoTimeChronometer.start();
            connectSuccess = true;
        } else {
            // Without a resume the local preview fills the area (isZoom false) until onPeerJoined
            // shrinks it.
            initSmallSurfaceView(false);
        }

    }


    public void initLargeSurfaceView() {
        // largeRender must be non-null here; it comes from initLayout or onCallStarted.
        ChatUiUtils.toggleVideoWindow(this, false, frame_remote_area);
        AVChatManager.getInstance().setupRemoteVideoRender(largeAccount, null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(largeAccount, largeRender, false, 2);
        addIntoLargeSizePreviewLayout(largeRender);
    }

    public void initSmallSurfaceView(boolean isZoom) {
        onlineVideoSuperRootLayout.setVisibility(View.VISIBLE);
        // The local frame is shifted by the negative of the status bar height dimension.
        ChatUiUtils.adjustMargin(frame_local_area, true,
                0 - (int) this.getResources().getDimension(R.dimen.wellebex_onlinetreat_dimen_status_height));
        ChatUiUtils.toggleVideoWindow(this, isZoom, frame_local_area);
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        addIntoSmallSizePreviewLayout(smallRender);
    }

    private void addIntoSmallSizePreviewLayout(SurfaceView renderView) {
        // A View can have only one parent, so the renderer is detached first; addView would throw
        // otherwise.
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        frame_local_area.removeAllViews();
        frame_local_area.addView(renderView);
        // The small surface is marked as a media overlay so it draws above the large surface,
        // which gets false below.
        renderView.setZOrderMediaOverlay(true);
        frame_local_area.setVisibility(View.VISIBLE);
    }

    private void addIntoLargeSizePreviewLayout(SurfaceView renderView) {
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        frame_remote_area.removeAllViews();
        frame_remote_area.addView(renderView);
        renderView.setZOrderMediaOverlay(false);
    }
}
