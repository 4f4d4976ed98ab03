/*
 * Shows an incoming group video consultation invitation. initLayout checks the intent extras,
 * shows the inviting doctor and the invited doctors' photos in one or two rows, and starts looping
 * call music and a 60-second countdown. Accepting first requests storage, audio and camera
 * permissions, then forwards the room data to the group room video screen. Refusing, denying
 * permissions, logging out or timing out sends a custom message and closes the page. Incoming
 * hangup and refuse messages for the same class type and order shrink docInvitedVideoList, then
 * redraw the rows or close the page.
 */
package com.wellebex.onlinetreat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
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
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 【详细描述】： 群问诊呼叫页面
 */
public class GroupVideoCallingActivity extends WellebexBaseActivity implements IUserStatusListener, MessageCallback, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Length of the unanswered-call countdown in milliseconds: 60000 ms is 60 seconds. When it
     * runs out, CallCountdownTimer.onFinish sends a timeout message and closes the page.
     */
    private static final int COUNT_DOWN_TIME = 60000;
    @InjectView
    private LinearLayout docListTwoLayout;
    @InjectView
    private LinearLayout docListOneLayout;
    @InjectView
    private ImageView senderPhotoIV;
    @InjectView
    private TextView senderNameTV;
    @InjectView
    private ImageView refuseIV;
    @InjectView
    private ImageView acceptIV;

    /**
     * The current doctor and the inviting doctor both come from the intent. On accept, each takes
     * its uid from the matching invitation entry. senderDocData is set to null when the sender
     * hangs up.
     */
    private ConsDocRes docMineData;
    private ConsDocRes senderDocData;
    /**
     * docList is passed on unchanged to the video room. docInvitedVideoList is the live list drawn
     * as photos, and incoming hangup and refuse messages shrink it.
     */
    private ArrayList<ConsDocRes> docList;
    //收到邀请加入视频通话的医生列表
    private ArrayList<ConsDocRes> docInvitedVideoList;

    private String roomNo;
    private String key;
    /**
     * Consultation id read from "consId". -666 is the default when the extra is absent, and
     * getBundleData treats that value as invalid.
     */
    private long orderId;
    private String imChatroomId;
    /**
     * Sender identity for outgoing custom messages, built at the end of initLayout from this
     * doctor's profile and the chatroom id. sendRefuseMsg and the timeout message both pass it to
     * ChatManager.
     */
    private IMUserInfoEntity userInfo;
    private CallCountdownTimer countdownTimer;
    /**
     * chatTypeEnum and classType describe the team consultation chat. classType is written into
     * every outgoing custom message, and isCurrentMessage compares incoming messages against it.
     */
    private MultimediaChatTypeEnum chatTypeEnum = MultimediaChatTypeEnum.TEAM;
    private String classType = MessageClassType.CONS.getClassType();

    private DisplayImageOptions options;
    private MediaPlayer mMediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_onlinechat_activity_group_video_calling;
    }

    @Override
    protected void backConfirmEvent() {
    }

    /**
     * The receiver and the user-status listener are registered before the extras are checked, so
     * onDestroy unregisters them even when invalid extras make the page finish at once.
     */
    @Override
    protected void initLayout() {
        // 初始化注册广播接收者对象
        registerBoradcastReceiver();
        WellebexUserManager.getInstance().register(this);

        initWholeView();
        boolean isNormal = getBundleData();
        // Only with complete extras does the page add the message listener, keep the screen on and
        // start the music and countdown. Otherwise it shows an error toast and finishes.
        if (isNormal) {
            //设置返回方式
            setBackAwayMode(BackAwayContants.Confirm);
            ChatManager.getInstance().addMessageListener(this);//增加消息接收监听
            // Shows the current network type once on entry. Later changes arrive through the
            // connectivity receiver.
            setNetworkStateHint();
            //设置该界面保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            initViewData();
            userInfo = new IMUserInfoEntity(classType, String.valueOf(orderId), chatTypeEnum, imChatroomId, DocInfoManager.getInstance().getDocName(), DocInfoManager.getInstance().getHeadPhoto(), DocInfoManager.getInstance().getDocId(), DocInfoManager.getInstance().getDocName());
        } else {
            ToastHelper.show(this, R.string.wellebex_onlinechat_group_video_error_hint);
            finish();
        }
    }

    /**
     * Reads every extra and returns true only if roomNo and videoKey are non-empty, consId is not
     * the -666 default, both doctor objects are present and both doctor lists are non-empty. A
     * null intent leaves the fields unset and so returns false.
     */
    private boolean getBundleData() {
        boolean isNormal = false;
        Intent intent = getIntent();
        if (intent != null) {
            roomNo = intent.getStringExtra("roomNo");
            key = intent.getStringExtra("videoKey");
            orderId = intent.getLongExtra("consId", -666);
            docMineData = intent.getParcelableExtra("docData");
            senderDocData = intent.getParcelableExtra("senderDocData");
            docList = intent.getParcelableArrayListExtra("doctorList");
            docInvitedVideoList = intent.getParcelableArrayListExtra("videoDoctorList");
            imChatroomId = intent.getStringExtra("sessionId");
        }

        if (!TextUtils.isEmpty(roomNo) && !TextUtils.isEmpty(key) && -666 != orderId && docMineData != null && senderDocData != null && !InputValidator.isListEmpty(docList) && !InputValidator.isListEmpty(docInvitedVideoList)) {
            isNormal = true;
        }

        return isNormal;
    }

    /**
     * Fills the sender header, draws the invited doctors and wires the buttons. It then starts the
     * call music and the countdown with a one-second tick.
     */
    private void initViewData() {
        // Placeholder image shared by the sender photo and every doctor photo in addItemView, so
        // it must be set before showDocListView runs.
        options = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default_square);
        ImageLoader.getInstance().displayImage(senderDocData.getHeadPhoto(), senderPhotoIV, options);
        senderNameTV.setText(senderDocData.getDocName());

        showDocListView();

        initViewListener();
        playCallReceivedMusic(this);

        countdownTimer = new CallCountdownTimer(COUNT_DOWN_TIME, 1000);
        countdownTimer.start();
    }

    /**
     * Redraws the invited doctors from docInvitedVideoList. It runs again after every hangup or
     * refuse message, which is why both rows are emptied first.
     */
    private void showDocListView() {
        // 重新绘制前清除已添加的医生头像
        docListOneLayout.removeAllViews();
        docListTwoLayout.removeAllViews();
        // Up to five doctors fit in the first row, and the second row is hidden. For example,
        // seven doctors give five photos in row one and two in row two.
        if (docInvitedVideoList.size() <= 5) {
            docListTwoLayout.setVisibility(View.GONE);
            for (int i = 0; i < docInvitedVideoList.size(); i++) {
                addItemView(i, docInvitedVideoList, docListOneLayout);
            }
            // Row width is n times the largest-spacing dimension plus n - 1 middle-spacing gaps,
            // matching the spacer views addItemView puts between photos. For three doctors that is
            // three largest-spacing widths plus two gaps.
            docListOneLayout.getLayoutParams().width = docInvitedVideoList.size() * this.getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) + (docInvitedVideoList.size() - 1) * this.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
        } else {
            docListTwoLayout.setVisibility(View.VISIBLE);
            List<ConsDocRes> docOneArr = new ArrayList<>(5);
            // The first five doctors go to row one, and the rest (index five onward) go to row
            // two.
            List<ConsDocRes> docTwoArr = new ArrayList<>(docInvitedVideoList.size() - 5);
            docOneArr.addAll(docInvitedVideoList.subList(0, 5));
            docTwoArr.addAll(docInvitedVideoList.subList(5, docInvitedVideoList.size()));

            for (int j = 0; j < docOneArr.size(); j++) {
                addItemView(j, docOneArr, docListOneLayout);
            }

            for (int i = 0; i < docTwoArr.size(); i++) {
                addItemView(i, docTwoArr, docListTwoLayout);
            }
            // Row one is always full here, so its width is fixed at five items and four gaps. Row
            // two uses the same n and n - 1 rule as the short case, e.g. two doctors give two
            // items and one gap.
            docListOneLayout.getLayoutParams().width = 5 * this.getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) + 4 * this.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
            docListTwoLayout.getLayoutParams().width = docTwoArr.size() * this.getResources().getDimensionPixelSize(R.dimen.wellebex_multimedia_dimen_lagest_spacing) + (docTwoArr.size() - 1) * this.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
        }
    }

    /**
     * Inflates one photo item for docArr.get(i) and adds it to parentLl. Unless i is the last
     * index of docArr, it then appends a blank view as wide as the middle spacing to serve as the
     * gap. Because i counts within docArr, each row ends on its own last photo with no trailing
     * gap.
     */
    private void addItemView(int i, List<ConsDocRes> docArr, LinearLayout parentLl) {
        ConsDocRes doc = docArr.get(i);
        View convertView = LayoutInflater.from(this).inflate(R.layout.wellebex_onlinechat_item_group_video_calling_doc_list, null);
        final ImageView photoIv = (ImageView) convertView.findViewById(R.id.photoIV);
        // A null entry adds neither a photo nor a spacer to the row.
        if (doc != null) {
            ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), photoIv, options);
            parentLl.addView(convertView);

            // 如果不是最后一个子view,则添加marginRight
            if (i != docArr.size() - 1) {
                View fakeView = new View(GroupVideoCallingActivity.this);
                ViewGroup.LayoutParams fakeVP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fakeVP.width = this.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
                fakeView.setLayoutParams(fakeVP);
                parentLl.addView(fakeView);
            }
        }
    }

    private void initViewListener() {
        refuseIV.setOnClickListener(viewClickListener);
        acceptIV.setOnClickListener(viewClickListener);
    }

    /**
     * Refuse sends the refuse message, stops the countdown and closes the page. Accept only starts
     * the permission request; the rest of the accept flow runs in mPermissionGrant.
     */
    View.OnClickListener viewClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (view == refuseIV) {
                sendRefuseMsg();
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                finish();
            } else if (view == acceptIV) {
                // Request code 1108 ties this request to the 1108 cases in onPermissionGranted and
                // onPermissionDenied. All four permissions are requested together.
                PermissionUtils.requestPermissions(GroupVideoCallingActivity.this, 1108, mPermissionGrant,
                        PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,
                        PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
            }
        }
    };

    /**
     * Permission outcomes for the accept button, reached both from PermissionUtils directly and
     * through onRequestPermissionsResult.
     */
    PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionGranted(int requestCode, boolean isHad) {
            switch (requestCode) {
                case 1108:
                    // Stops the countdown first, so the timeout message is not sent after the
                    // doctor has accepted.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }

                    // Copies this doctor's uid from the invitation entry with the same docId, then
                    // removes that entry, so the list passed on holds only other doctors. The loop
                    // breaks right after the remove, so iteration does not continue over the
                    // changed list.
                    for (ConsDocRes invitedVideoDoc : docInvitedVideoList) {
                        if (invitedVideoDoc.getDocId().equals(docMineData.getDocId())) {
                            //降信令里面的当前医生的uid交新赋值给医生
                            docMineData.setUid(invitedVideoDoc.getUid());
                            docInvitedVideoList.remove(invitedVideoDoc);
                            break;
                        }
                    }

                    // senderDocData is null if the sender hung up while this page was ringing, and
                    // then the sender lookup is skipped.
                    if (senderDocData != null) {
                        for (ConsDocRes invitedVideoDoc : docInvitedVideoList) {
                            if (invitedVideoDoc.getDocId().equals(senderDocData.getDocId())) {
                                //降信令里面的当前医生的uid交新赋值给医生
                                senderDocData.setUid(invitedVideoDoc.getUid());
                                docInvitedVideoList.remove(invitedVideoDoc);
                                break;
                            }
                        }
                    }

                    // Opens the group room video screen through its action, limited to this app's
                    // package. It uses the same extra keys getBundleData reads, carrying the
                    // updated doctor objects and list.
                    Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_GROUP_ROOM_VIDEO.val());
                    intent.setPackage(getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("docData", docMineData);
                    bundle.putParcelable("senderDocData", senderDocData);
                    bundle.putParcelableArrayList("doctorList", docList);
                    bundle.putParcelableArrayList("videoDoctorList", docInvitedVideoList);
                    bundle.putString("videoKey", key);
                    bundle.putString("roomNo", roomNo);
                    bundle.putLong("consId", orderId);
                    bundle.putString("sessionId", imChatroomId);
                    intent.putExtras(bundle);
                    startActivity(intent);

                    // Reports the consultation request with flag 1 on accept; sendRefuseMsg passes
                    // 0.
                    ChatUiUtils.sendConsultRequest(roomNo, orderId, 1);
                    finish();
                    break;
            }
        }

        @Override
        public void onPermissionIsNull(int requestCode) {
        }

        // An empty denied list is ignored. Otherwise a refuse message is sent, then app settings
        // open with the denied permission names, and openSettingCallBack closes the page
        // afterwards.
        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedName) {
            if (InputValidator.isListEmpty(deniedName)) {
                return;
            }

            switch (requestCode) {
                case 1108:
                    sendRefuseMsg();
                    String permission = PermissionUtils.describePermissionNames(deniedName);
                    PermissionUtils.openAppSettingsWithCallback(GroupVideoCallingActivity.this, permission, 1108, mPermissionGrant, openSettingCallBack);
                    break;
            }
        }
    };

    /**
     * Closes the page whatever isHad reports, so returning from settings never resumes the
     * invitation.
     */
    PermissionUtils.SettingsCallback openSettingCallBack = new PermissionUtils.SettingsCallback() {
        @Override
        public void onResult(boolean isHad) {
            finish();
        }
    };

    /**
     * Sends a custom refuse message through ChatManager with event 5013, this room number, the key
     * and this doctor as sender. It then reports the consultation request with flag 0. The refuse
     * button, permission denial and logout all use it.
     */
    private void sendRefuseMsg() {
        GroupVideoRefuseMsgEntity entityItem = new GroupVideoRefuseMsgEntity();
        entityItem.setEvent(5013);
        entityItem.setClassType(classType);
        entityItem.setRoomNo(roomNo);
        entityItem.setKey(key);
        entityItem.setCurrentDoc(ChatUiUtils.toSender(docMineData));
        ChatManager.getInstance().sendCustomMessage(entityItem, userInfo);
        ChatUiUtils.sendConsultRequest(roomNo, orderId, 0);
    }

    @Override
    public void onUserLogin() {

    }

    /**
     * Logging out while invited counts as a refusal and closes the page.
     */
    @Override
    public void onUserLogout() {
        sendRefuseMsg();
        finish();
    }

    @Override
    public void onGetTextMessage(MultimediaChatTextEntity textMessageEntity) {

    }

    @Override
    public void onGetImageMessage(MultimediaChatPicEntity picMessageEntity) {
    }

    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity audioMessageEntity) {

    }

    @Override
    public void onGetLocationMessage(MultimediaChatLocationEntity locationMessageEntity) {

    }

    @Override
    public void onGetEmojiMessage(MultimediaChatEmojiEntity emojiMessageEntity) {

    }

    @Override
    public void onGetTipMessage(MultimediaChatTipEntity tipMessageEntity) {

    }

    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity avChatMultimediaChatEntity) {

    }

    /**
     * Acts only on hangup and refuse custom messages that belong to this class type and order;
     * every other message callback does nothing. Any exception during handling is caught and
     * logged, and the page stays open.
     */
    @Override
    public void onGetCustomMessage(BaseCustomMessageEntity customMessageEntity) {
        if (!isCurrentMessage(customMessageEntity.getClassType(), customMessageEntity.getOrderId())) {
            return;
        }

        try {
            //他人挂断
            if (customMessageEntity instanceof GroupVideoHangupMsgEntity) {
                GroupVideoHangupMsgEntity hungUpMsgEntity = (GroupVideoHangupMsgEntity) customMessageEntity;
                // A hangup from another doctor closes the page when at most two invitees remain. A
                // message whose doctor is this one, or that carries no doctor, changes nothing.
                if (docInvitedVideoList.size() <= 2 && hungUpMsgEntity.getCurrentDoc() != null && !docMineData.getDocId().equals(hungUpMsgEntity.getCurrentDoc().getDocId())) {
                    ToastHelper.show(this, R.string.wellebex_onlinechat_group_video_other_hangup_toast);
                    finish();
                } else if (hungUpMsgEntity.getCurrentDoc() != null && !docMineData.getDocId().equals(hungUpMsgEntity.getCurrentDoc().getDocId())) {
                    // When the leaving doctor is the sender, senderDocData is cleared so accept
                    // skips the sender uid lookup. The doctor is then removed from the list and
                    // the rows are redrawn.
                    if (senderDocData != null && senderDocData.getDocId().equals(hungUpMsgEntity.getCurrentDoc().getDocId())) {
                        senderDocData = null;
                    }
                    for (ConsDocRes invitedVideoDoc : docInvitedVideoList) {
                        if (invitedVideoDoc.getDocId().equals(hungUpMsgEntity.getCurrentDoc().getDocId())) {
                            docInvitedVideoList.remove(invitedVideoDoc);
                            break;
                        }
                    }
                    showDocListView();
                }
            }
            //他人拒绝
            else if (customMessageEntity instanceof GroupVideoRefuseMsgEntity) {
                GroupVideoRefuseMsgEntity refuseMsgEntity = (GroupVideoRefuseMsgEntity) customMessageEntity;
                // A refusal from another doctor removes that doctor from the list. If only one
                // entry remains the page closes; otherwise the rows are redrawn. This doctor's own
                // refusals, and refusals carrying no doctor, are ignored.
                if (refuseMsgEntity.getCurrentDoc() != null && !docMineData.getDocId().equals(refuseMsgEntity.getCurrentDoc().getDocId())) {
                    for (ConsDocRes invitedVideoDoc : docInvitedVideoList) {
                        if (invitedVideoDoc.getDocId().equals(refuseMsgEntity.getCurrentDoc().getDocId())) {
                            docInvitedVideoList.remove(invitedVideoDoc);
                            break;
                        }
                    }
                    if (docInvitedVideoList.size() == 1) {
                        finish();
                    } else {
                        showDocListView();
                    }
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error("group-video-custom-message");
        }
    }

    /**
     * Counts down COUNT_DOWN_TIME with one-second ticks that do nothing; only onFinish acts.
     */
    private class CallCountdownTimer extends CountDownTimer {

        public CallCountdownTimer(long imMillis, long countDownInterval) {
            super(imMillis, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        /**
         * On timeout, sends a custom message with event 5015, built like the refuse message, and
         * closes the page. Refuse and accept cancel the timer first, so it does not fire after
         * them.
         */
        @Override
        public void onFinish() {
            //超时未接听,关闭
            GroupVideoOverTimeMsgEntity entityItem = new GroupVideoOverTimeMsgEntity();
            entityItem.setEvent(5015);
            entityItem.setClassType(classType);
            entityItem.setRoomNo(roomNo);
            entityItem.setKey(key);
            entityItem.setCurrentDoc(ChatUiUtils.toSender(docMineData));
            ChatManager.getInstance().sendCustomMessage(entityItem, userInfo);
            finish();
        }

    }

    /**
     * True only when both values are non-null and equal this page's classType and the decimal text
     * of orderId. For example, orderId 12345 matches "12345" but not "012345".
     */
    private boolean isCurrentMessage(String classType, String orderId) {
        if (classType != null && classType.equals(this.classType)) {
            if (orderId != null && orderId.equals(String.valueOf(this.orderId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes system permission results to PermissionUtils together with mPermissionGrant, so the
     * same grant and deny handling runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }


    /*--------------------------------------------------------------------------------
     * 方法名: playCallReceivedMusic
     * 功能描述: 开始来电音乐
     * @param context
     */
    public void playCallReceivedMusic(Context context) {
        // Requests music-stream audio focus without a focus listener before playing. The player is
        // then created from the call raw resource with the given context.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 请求焦点
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mMediaPlayer = MediaPlayer.create(context, R.raw.call);
        // Restarting on completion makes the call music loop until stopSessionMusic releases the
        // player.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.start();
            }
        });
        mMediaPlayer.start();
    }

    /*--------------------------------------------------------------------------------
     * 方法名: stopSessionMusic
     * 功能描述: 会话音乐暂停来电音乐
     */
    public void stopSessionMusic() {
        // The null check turns repeat calls into no-ops, since finish and onDestroy both call this
        // method.
        if (mMediaPlayer == null)
            return;
        // Pauses, stops and releases the player, then clears the field. A failure at any step is
        // logged, and the field stays set.
        try {
            mMediaPlayer.pause();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error("media-stop");
        }
    }


    //自定义广播接收者类
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Fires on each connectivity change and repeats the network hint.
        @Override
        public void onReceive(Context context, Intent intent) {
            //监听网络变化
            setNetworkStateHint();
        }
    };


    /**
     * Shows a Wi-Fi hint on Wi-Fi and a non-Wi-Fi hint on mobile data. It shows the no-network
     * hint when there is no connectivity service, no active network or any other network type.
     */
    private void setNetworkStateHint() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
            return;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                ToastHelper.show(this, R.string.wellebex_multimedia_video_user_wifi_hint);
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                ToastHelper.show(this, R.string.wellebex_multimedia_video_no_wifi_hint);
            } else {
                ToastHelper.show(this, R.string.wellebex_multimedia_video_no_network_hint);
            }
        }
    }

    /**
     * Registers the receiver for connectivity changes; onDestroy unregisters it.
     */
    private void registerBoradcastReceiver() {
        // 定义IntentFilter
        IntentFilter myIntentFilter = new IntentFilter();
        // 添加动作,监听网络
        myIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播
        registerReceiver(receiver, myIntentFilter);
    }

    /**
     * Stops the call music before the page closes, so every closing path silences it, then applies
     * the slide-out exit animation.
     */
    @Override
    public void finish() {
        stopSessionMusic();
        super.finish();
        overridePendingTransition(R.anim.wellebex_anim_stick,R.anim.wellebex_anim_slide_bottom_out);
    }

    /**
     * Undoes what initLayout registered and stops the music if finish did not. It also cancels the
     * countdown so onFinish cannot send a timeout message after the page is gone.
     */
    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        ChatManager.getInstance().removeMessageListener(this);//移除消息接收监听
        unregisterReceiver(receiver);
        stopSessionMusic();
        //关闭倒计时
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
