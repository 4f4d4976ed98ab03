/*
 * Shows an incoming video call and lets the user refuse or answer it. initLayout reads the
 * AVChatData from the intent and parses its extra JSON into caller details. It builds the
 * AVChatController and registers a connectivity receiver that updates the network hint. Answering
 * first requests storage, audio and camera permissions under code 1106, and only a grant leads to
 * acceptCall. When the call is accepted, the callback opens the video call screen and finishes.
 * isReceived tells onDestroy whether to clear the in-call state, and onDestroy also stops the ring
 * sound and unregisters the receiver.
 */
package com.wellebex.onlinetreat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wellebex.avchat.view.AVChatCallView;
import com.wellebex.avchat.controller.impl.AVChatController;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.avchat.manager.AVChatSoundPlayer;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.manager.HsAVChatManager;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.FadeInImageListener;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.onlinetreat.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * @Description：视频呼叫接听界面
 * @Function： 1、初始化控件
 *            2、关联事件
 *            3、音视频呼叫接听界面配置
 *            4、网易回调操作
 */
public class AVChatVideoIncommingActivity extends WellebexBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    @InjectView
    private TextView refuseTV;          //拒绝视频通话请求控件
    @InjectView
    private TextView answerTV;          //接听视频通话控件
    @InjectView
    private TextView networkHintTv;     //网络状态提示控件

    private AVChatController avChatVideoController; //音视频通话控制器
    private AVChatData avChatData;          //声视频数据
    private String classType;               //声视频标识
    /**
     * Set only in onAccepted; while it is false, onDestroy marks the environment as no longer in a
     * call.
     */
    private boolean isReceived = false;     //是否已接听视频通话

    @InjectView
    private RoundedImageView docLogoRiv;    //呼叫方头像
    @InjectView
    private TextView docNameTxt;            //姓名
    @InjectView
    private TextView docDutyTxt;            //职务
    @InjectView
    private TextView hosNameTxt;            //所属医院

    private IMUserInfoEntity userInfo;      //用户信息

    private DisplayImageOptions options;                //图片显示配置
    private ImageLoadingListener animateFirstListener;  //图片加载后显示动画

    /**
     * 初始化控件监听器
     */
    private void initViewLinstener(){
        refuseTV.setOnClickListener(onClickEffectListener);
        answerTV.setOnClickListener(onClickEffectListener);
    }

    /**
     * 控件事件监听器
     */
    private SafeClickListener onClickEffectListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            int id = v.getId();
            if (id == R.id.refuseTV) {                 //拒绝视频通话请求
                // Refusing sends hang-up code 5 and disables answering, so a later tap cannot
                // accept the refused call.
                avChatVideoController.hangUp(5, 0L);
                answerTV.setClickable(false);

            } else if (id == R.id.answerTV) {          //接听视频通话请求

                // Refuse stays disabled while permissions are requested; onPermissionDenied turns
                // it back on.
                refuseTV.setClickable(false);
                //申请所需权限
                PermissionUtils.requestPermissions(AVChatVideoIncommingActivity.this, 1106,
                        permissionGrant,PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
            }
        }
    };

    /**
     * 权限处理监听器
     */
    private PermissionUtils.PermissionResultListener permissionGrant=new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionDenied(int requestCode, List<String> list) {
            refuseTV.setClickable(true);
            // An empty denial list ends here, with refuse already re-enabled and no settings
            // prompt.
            if(InputValidator.isListEmpty(list)){
                return;
            }

            if(requestCode==1106){
                // Sends the user to app settings with the denied permissions named, reusing code
                // 1106 and this listener so the outcome comes back here.
                PermissionUtils.openAppSettings(AVChatVideoIncommingActivity.this,PermissionUtils.describePermissionNames(list), 1106,permissionGrant);
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {

        }

        @Override
        public void onPermissionGranted(int requestCode, boolean allGranted) {
           // Only request 1106 leads to accepting the call.
           if(requestCode==1106){
               avChatVideoController.acceptCall(AVChatType.VIDEO);
           }
        }
    };

    /**
     * 获取声视频数据
     */
    private void getBundleData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            avChatData = (AVChatData) intent.getSerializableExtra("avchatData");
        }
    }

    //声视频通话，声视频数据回调
    private AVChatCallView callback = new AVChatCallView() {
        @Override
        public void onCallStarted(AVChatData avChatData) {

        }

        @Override
        public void onCallEnded() {        //其它用户主动挂断声视频连通
            // The other side ended the call, so the screen closes and the in-call state and chat
            // type are reset.
            AVChatVideoIncommingActivity.this.finish();
            AVChatEnvironment.getInstance().setInCall(false);
            AVChatEnvironment.getInstance().setChatType(0);
        }

        @Override
        public void onAccepted() {      //接听成功，进入视频通话界面
            // isReceived is set before finish() so onDestroy leaves the in-call state for the
            // video screen. isCalling false makes that screen create its large renderer at once
            // and skip placing a call.
            isReceived = true;
            RequestParams2 params = new RequestParams2();
            params.put("avchatData", avChatData);
            params.put("classType", classType);
            params.put("isCalling", false);
            openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_VIDEO.val(), params);
            finish();
        }

        @Override
        public void onPeerAccepted() {

        }

        @Override
        public void onError(int errorCode, String messgae) {
            finish();
        }

        @Override
        public void onPeerJoined(String account) {

        }
    };

    /**
     * 注册广播
     */
    private void registerBoradcastReceiver(){
        // 注册广播接收者
        IntentFilter filter=new IntentFilter();
        // Every connectivity change re-runs setNetworkStateHint.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver,filter);
    }

    /**
     * 网络改变操作接口
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            setNetworkStateHint();
        }
    };

    /**
     * 设置网络状态提示
     */
    private void setNetworkStateHint(){
        // A missing manager or no active network shows the no-network hint. Wi-Fi shows the Wi-Fi
        // hint and mobile data shows the no-Wi-Fi hint. Any other network type also shows the
        // no-network hint.
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(connectivityManager==null){
            networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
            return;
        }
        NetworkInfo networkInfo= connectivityManager.getActiveNetworkInfo();
        if(networkInfo == null){
            networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
        } else if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
            networkHintTv.setText(R.string.wellebex_multimedia_video_user_wifi_hint);
        } else if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
            networkHintTv.setText(R.string.wellebex_multimedia_video_no_wifi_hint);
        }else{
            networkHintTv.setText(R.string.wellebex_multimedia_video_no_network_hint);
        }
    }


    /**
     * 呼入场景信息获取并显示
     */
    private void showIncomingCall() {
        // The call's extra must parse to a non-null IMUserInfoEntity, since the following lines
        // dereference userInfo and later code calls equals on classType.
        userInfo = JSON.parseObject(avChatData.getExtra(), IMUserInfoEntity.class);

        options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
        animateFirstListener = new FadeInImageListener();
        classType = userInfo.getClassType();

        // The photo is loaded only for a non-empty URL; the text fields show an empty string when
        // a value is empty.
        if (!StringUtils.isEmpty(userInfo.getHeadPhoto()))
            ImageLoader.getInstance().displayImage(userInfo.getHeadPhoto(), docLogoRiv, options, animateFirstListener);
        docNameTxt.setText(StringUtils.isEmpty(userInfo.getCallerName()) ? "" : userInfo.getCallerName());
        docDutyTxt.setText(StringUtils.isEmpty(userInfo.getDocDuty()) ? "" : userInfo.getDocDuty());
        hosNameTxt.setText(!StringUtils.isEmpty(userInfo.getHosName()) ? userInfo.getHosName() : "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_onlinetreat_activity_avchat_video_incomming;
    }

    @Override
    protected void backConfirmEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止提示音
        AVChatSoundPlayer.getInstance().stop();
        // 取消监听音视频来电或者挂断
        if (!isReceived) {
            AVChatEnvironment.getInstance().setInCall(false);
            AVChatEnvironment.getInstance().setChatType(0);
        }
        // Caller observers are stopped whether or not the call was answered.
        avChatVideoController.stopCallerObservers();
        //注销网络变化广播
        unregisterReceiver(receiver);
    }

    @Override
    protected void initLayout() {
        this.setBackAwayMode(BackAwayContants.Confirm);

        HsAVChatManager.getInstance().observeCallEvents(false);
        getBundleData();
        showIncomingCall();
        // The record flag is true only for the OLT and NML class types; classType must be non-null
        // here.
        avChatVideoController = new AVChatController(this, userInfo, classType,
                callback, avChatData, true, classType.equals(MessageClassType.OLT.getClassType())
                || classType.equals(MessageClassType.NML.getClassType()));

        // After the listeners, the receiver is registered and the hint is set once directly, so
        // the text is right before any broadcast arrives.
        initViewLinstener();

        /**
         * 注册广播，以监听网络变化
         */
        registerBoradcastReceiver();

        /**
         * 初始化网络提示界面
         */
        setNetworkStateHint();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // System permission results go to PermissionUtils, which reports back through
        // permissionGrant.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, permissionGrant);
    }
}
