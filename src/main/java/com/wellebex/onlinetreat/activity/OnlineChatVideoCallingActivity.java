/*
 * Runs the incoming video call screen: it plays a looping ringtone, keeps the screen on, shows the
 * caller's logo, name, title and hospital from intent extras, and shows a network hint that a
 * connectivity broadcast receiver refreshes. Refusing sends a refuse custom message, posts local
 * events and closes the screen. Accepting first asks for storage, audio and camera permissions
 * under request code 1106. When they are granted, the screen either hands RESULT_OK back to its
 * caller or opens the doctor chat, depending on whether a video source flag was passed. finish()
 * is the shared exit: it stops the ringtone and unregisters the receiver that initLayout
 * registered.
 */
package com.wellebex.onlinetreat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.event.IntHolder;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.FadeInImageListener;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 功能描述：视频呼叫页面
 */
public class OnlineChatVideoCallingActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Display fields for the caller, filled by getBundleData; docDuty comes from the "docTitle"
     * extra.
     */
    private String docName;
    private String docDuty;
    private String docLogo;
    /**
     * Call identifiers from the launching intent, forwarded both to the doctor chat screen and to
     * the refuse message.
     */
    private String key;
    private String roomNo;
    private String sessionId;
    private String hosName;
    private String patName;
    /**
     * Holds -666 when the "patId" extra is absent; it stays null only if there was no intent at
     * all.
     */
    private Long patId = null;

    @InjectView
    private ImageView receiveIv;
    @InjectView
    private ImageView refuseIv;

    @InjectView
    private RoundedImageView docLogoRiv;
    @InjectView
    private TextView docNameTxt;
    @InjectView
    private TextView docDutyTxt;
    @InjectView
    private TextView hosNameTxt;
    @InjectView
    private TextView networkHintTv;

    /**
     * Holds -666 when the "videoSourceFlag" extra is absent, and that value switches accept and
     * refuse to returning a result instead of opening the chat.
     */
    private int videoSource;

    private ImageLoadingListener animateFirstListener;
    private DisplayImageOptions options;

    /**
     * Created in playCallReceivedMusic, then released and set to null in stopSessionMusic, so null
     * means the ringtone has already been stopped.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Built at the end of initLayout and passed to ChatManager as the conversation context of the
     * refuse message.
     */
    private IMUserInfoEntity userInfo;
    private String classType;
    private String orderId;

    /**
     * Re-evaluates the network hint on every connectivity change; it is registered in initLayout
     * and unregistered in finish.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            setNetworkStateHint();
        }
    };

    private SafeClickListener onClickEffectListener = new SafeClickListener() {

        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.refuseIv) {
                refuseVideo();
                // Only a caller that started this screen without a video source flag gets an
                // explicit RESULT_CANCELED; otherwise no result is set.
                if (videoSource == -666) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            } else if (id == R.id.receiveIv) {
                // Accepting needs all four permissions, and the code 1106 is what the switch
                // statements in mPermissionGrant match on.
                PermissionUtils.requestPermissions(OnlineChatVideoCallingActivity.this, 1106,
                        mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,
                        PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
            }
        }
    };

    /**
     * Receives permission outcomes from PermissionUtils, both for the direct request and for
     * results forwarded from onRequestPermissionsResult.
     */
    PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedPermisson) {

            // An empty or missing denied list is ignored, so the call keeps ringing.
            if (InputValidator.isListEmpty(deniedPermisson)) {
                return;
            }

            switch (requestCode) {
                case 1106:
                    // A denial is treated as refusing the call: the refuse message goes out first,
                    // then the user is sent to app settings, and openSettingCallBack closes the
                    // screen on return.
                    refuseVideo();
                    PermissionUtils.openAppSettingsWithCallback(OnlineChatVideoCallingActivity.this,
                            PermissionUtils.describePermissionNames(deniedPermisson),
                            requestCode, mPermissionGrant, openSettingCallBack);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionGranted(int requestCode, boolean isAlwaysDenied) {
            switch (requestCode) {
                case 1106:
                    // For example, with no videoSourceFlag extra, videoSource is -666, so the
                    // caller receives RESULT_OK and handles the call itself. With a flag such as
                    // 1, the doctor chat is opened with the call parameters below.
                    if (videoSource == -666) {
                        setResult(RESULT_OK);
                    } else {
                        RequestParams2 params = new RequestParams2();
                        params.put("videoKey", key);
                        params.put("roomNo", roomNo);
                        params.put("videoSourceFlag", videoSource);
                        params.put("classType", classType);
                        params.put("sessionId", sessionId);
                        // Unlike userInfo, this passes patId on unchanged, so a missing extra
                        // arrives as -666.
                        params.put("patId", patId);
                        params.put("patName", patName);
                        params.put("consId", orderId);
                        openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_DOCTORCHAT.val(), params);
                    }

                    // The screen closes in both branches, which also stops the ringtone and
                    // unregisters the receiver.
                    finish();
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }
    };

    /**
     * 设置授权回调
     */
    PermissionUtils.SettingsCallback openSettingCallBack = new PermissionUtils.SettingsCallback() {
        @Override
        public void onResult(boolean murderThemIfDeniedFlagByUser) {
            // The screen closes whatever the flag says, because the call was already refused
            // before the settings were opened.
            finish();
        }
    };

    /**
     * The Confirm back mode set in initLayout routes the back key here, so pressing back neither
     * refuses nor accepts.
     */
    @Override
    protected void backConfirmEvent() {
        //不做任何处理，搜屏蔽物理键
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 处理系统弹窗的点击事件返回
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_onlinetreat_incoming_a1;
    }

    @Override
    protected void initLayout() {
        setBackAwayMode(BackAwayContants.Confirm);
        registerBoradcastReceiver();
        // Sets the hint once right away, because the receiver only reacts to later changes.
        setNetworkStateHint();
        getBundleData();

        // Keeps the display awake while the call is ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViewLinstener();

        // The ringtone starts here and runs until finish calls stopSessionMusic.
        playCallReceivedMusic(this);

        // Maps the -666 sentinel for patId to null and takes the doctor name from DocInfoManager
        // rather than from the extras.
        userInfo = new IMUserInfoEntity(classType, orderId, MultimediaChatTypeEnum.SINGLE,
                sessionId, DocInfoManager.getInstance().getDocName(),
                patId == -666l ? null : patId,
                patName, null, null);
    }

    private void getBundleData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            docLogo = intent.getStringExtra("docLogo");
            docName = intent.getStringExtra("docName");
            docDuty = intent.getStringExtra("docTitle");
            hosName = intent.getStringExtra("hosName");
            patName = intent.getStringExtra("patName");
            patId = intent.getLongExtra("patId", -666l);
            orderId = intent.getStringExtra("consId");
            key = intent.getStringExtra("videoKey");
            roomNo = intent.getStringExtra("roomNo");
            classType = intent.getStringExtra("classType");
            sessionId = intent.getStringExtra("sessionId");
            videoSource = intent.getIntExtra("videoSourceFlag", -666);
        }
    }

    private void initViewLinstener() {
        options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
        animateFirstListener = new FadeInImageListener();

        refuseIv.setOnClickListener(onClickEffectListener);
        receiveIv.setOnClickListener(onClickEffectListener);

        ImageLoader.getInstance().displayImage(docLogo, docLogoRiv, options, animateFirstListener);
        // Null or empty extras are shown as blank text.
        docNameTxt.setText(StringUtils.isEmpty(docName) ? "" : docName);
        docDutyTxt.setText(StringUtils.isEmpty(docDuty) ? "" : docDuty);
        hosNameTxt.setText(StringUtils.isEmpty(hosName) ? "" : hosName);
    }

    @Override
    public void finish() {
        // Stops the ringtone before the activity closes, whichever exit path called finish.
        stopSessionMusic();
        super.finish();

        unregisterReceiver(receiver);
        // Plays the slide-out exit animation in place of the default transition.
        overridePendingTransition(R.anim.wellebex_anim_stick, R.anim.wellebex_anim_slide_bottom_out);
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {
        // A logout closes the call screen by the same path as a refusal.
        finish();
    }

    /**
     * 拒绝视频并发消息
     */
    private void refuseVideo() {
        BaseCustomMessageEntity msg = sendRefuseMsg();
        // Posts an IntHolder with value 2 on the EventBus, then posts the sent message marked with
        // source type RIGHT for local subscribers.
        EventBus.getDefault().post(new IntHolder(2));
        msg.setMessageSourceType(MessageSourceType.RIGHT);
        EventBus.getDefault().post(msg);
    }

    private VideoRefuseMessageEntity sendRefuseMsg() {
        VideoRefuseMessageEntity msg = new VideoRefuseMessageEntity();
        msg.setEvent(5005);
        msg.setRoomNo(roomNo);
        msg.setSessionId(sessionId);
        msg.setClassType(classType);
        // Sends through ChatManager using userInfo and returns the same object so refuseVideo can
        // also post it locally.
        ChatManager.getInstance().sendCustomMessage(msg, userInfo);
        return msg;
    }

    public void playCallReceivedMusic(Context env) {
        mMediaPlayer = MediaPlayer.create(env, R.raw.call);
        // Restarting on completion turns the one-shot clip into a loop that lasts until
        // stopSessionMusic.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.start();
            }
        });
        mMediaPlayer.start();
    }

    public void stopSessionMusic() {
        if (mMediaPlayer == null) {
            return;
        }
        // Pause, stop and release run in that order. If any of them throws, "media-stop" is logged
        // and mMediaPlayer is not set to null.
        try {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logMessage("media-stop");
        }
    }

    /**
     * 注册广播接收者
     */
    private void registerBoradcastReceiver() {
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Listens only for connectivity changes, each of which triggers setNetworkStateHint.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    private void setNetworkStateHint() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                // Wi-Fi gets the Wi-Fi hint and mobile data gets the no-Wi-Fi hint. Any other
                // network type, no active network, or no ConnectivityManager all get the
                // no-network hint.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkHintTv.setText(R.string.wellebex_multimedia_video_user_wifi_hint);
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkHintTv.setText(R.string.wellebex_multimedia_video_no_wifi_hint);
                } else {
                    networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
                }
            } else {
                networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
            }
        } else {
            networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
        }

    }
}
