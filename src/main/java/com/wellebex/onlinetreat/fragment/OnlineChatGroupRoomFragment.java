/*
 * Runs the group consultation chat room: it reads the room from its arguments, fills the header
 * with participants, patient, diagnosis and purpose, and builds the input panel from server
 * buttons or a local default list. History is pulled from ChatManager in pages going back in time.
 * Live messages arrive through the MessageCallback methods and EventBus handlers, are kept only if
 * they match this room's classType and orderId, and are appended by addChatMsg, which also swaps a
 * revoked message for its tip. Sending text, audio and images goes through ChatMessageHelper after
 * a reconnect check and permission requests whose codes come back to groupPermissionGrant. A room
 * status other than 1, or a timeout message, switches to the finished state.
 */
package com.wellebex.onlinetreat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.CallStateManager;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.VideoRoomRequest;
import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.bridge.response.groupconsultation.ConsultationRoomRes;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.response.video.VideoRoomNoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.controller.impl.MultimediaAudioForWellebexController;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.ConsCanSubReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.entity.im.GroupRoomRefreshMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoHangupMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoInMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoOverTimeMsgEntity;
import com.wellebex.multimedia.entity.im.GroupVideoRefuseMsgEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTimeEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.image.CacheImageUtils;
import com.wellebex.multimedia.image.ChatMsgUtils;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.multimedia.upload.impl.DefaultUploadManager;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.adapter.DocGridAdapter;
import com.wellebex.onlinetreat.chatmenu.ChatFunctionManager;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.onlinetreat.message2.BitmapUtils;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.model.ConsCanSubReportEvent;
import com.wellebex.onlinetreat.model.CustomMessageHolder;
import com.wellebex.onlinetreat.model.GroupRoomRefreshEvent;
import com.wellebex.onlinetreat.model.LongHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolder;
import com.wellebex.onlinetreat.model.PositionedMessageHolderAlt;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.ChatClickListener;
import com.wellebex.ui.chatwidget.listener.ChatItemClickListener;
import com.wellebex.ui.chatwidget.listener.ChatMoreClickListener;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;
import com.wellebex.ui.gridview.CustomGridView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会诊聊天室
 */
public class OnlineChatGroupRoomFragment extends WellebexBaseFragment implements MessageCallback, HistoryMessageCallback {

    /**
     * The value 3 routes detail taps to the in-hospital screen with ctrId; any other value uses
     * the out-of-hospital screen.
     */
    private int source;                //标记
    /**
     * Read from the consId argument with -666 as the missing value, which makes getBundleData
     * fail; isCurrentMessage compares each message's order id against it as text.
     */
    private long orderId;              //业务单号
    /**
     * Only passed on to the invite-experts screen.
     */
    private long ctrId;                //会诊室单号
    /**
     * Must be non-null for getBundleData to succeed; compared with each message's classType in
     * isCurrentMessage.
     */
    private String classType;          //业务类型
    /**
     * Fixed to TEAM; used both for history requests and for the sender info.
     */
    private MultimediaChatTypeEnum chatTypeEnum = MultimediaChatTypeEnum.TEAM;

    private ConsultationRoomRes roomData;         //聊天室数据
    /**
     * Built once in initLayout from room data and the signed-in doctor, and passed with every
     * outgoing message, including resends from ChatMessageActionListener.
     */
    IMUserInfoEntity userInfo;                    //发送者的信息

    /**
     * Created lazily by postDelayed; each post there cancels anything already pending.
     */
    private Handler uiHandler = null;                            //UI线程handler
    /**
     * Upper time bound for the first history request: the room end time or now, plus one hour.
     */
    private long pullLastTime = 0L;                              //页面最后聊天记录时间
    ChatMsgAdapter messageAdapter;                               //消息适配器
    /**
     * Starts from the argument; when local history returns nothing and has no more, it is cleared
     * so that later pulls go to the server.
     */
    private boolean isReadLocalInfo;                                 //获取离线数据标识
    /**
     * Set true before the first pull and cleared when the first history result arrives.
     */
    private boolean isFirstPullHistory;                              //标识是否是第一次拉取历史记录
    /**
     * Cached after the first successful system-parameter load, so later taps show the dialog
     * without a request.
     */
    private String hotLine;                                          //客服电话
    /**
     * Time of the oldest loaded custom message; the next history page is requested up to this
     * time.
     */
    private long lastMsgTime;                                    //最小的聊天时间
    /**
     * Time of the previously shown history message, used to decide where time rows go; it starts
     * at 0, so the first shown message normally gets a time row.
     */
    private long beforeTime = 0L;                                //消息上一条消息的时间

    @InjectView
    private SwipeRefreshLoadView messageSRLV;                    //会诊视频聊天室消息view
    @InjectView
    private TextView consDetailTv;                               //会诊就诊详情
    @InjectView
    private TextView totalDocTv;                                 //会诊成员总人数
    @InjectView
    private CustomGridView docListGv;                            //会诊参与人列表
    @InjectView
    private TextView patInfoTv;                                  //患者基本信息
    @InjectView
    private TextView diagnosisTv;                                //诊断信息
    @InjectView
    private TextView consPurposeTv;                              //患者咨询内容
    @InjectView
    private ChatInputWidget chatInputPanel;                      //聊天面板
    @InjectView
    private TextView chatFinishTv;                               //会诊结束提示
    @InjectView
    private LinearLayout chatPanelLayout;                        //聊天操作面板view
    /**
     * Filled together in choosePicHandle: the camera writes to this directory under
     * takePhotoImageName, and selectPicPath joins the directory path and name by plain
     * concatenation; onActivityResult sends selectPicPath after a camera result.
     */
    private File takePhotoFile;                                      //父路径
    private String takePhotoImageName;                               //图片名称
    private String selectPicPath;                                    //解析的图片路径
    /**
     * The view whose clip is playing, or null; ChatMessageActionListener sets and clears it, and
     * onPause and onDestroy stop it.
     */
    VoiceView currentVoiceView;                                                 //当前音频控制View
    /**
     * Created in initViewControl and used for both playback and recording.
     */
    VoicePlayer audioMultimediaController;                                      //音频控制器
    /**
     * True while no recording is in progress. record() clears it and takes a fresh path.
     * onStopRecord sets it again, so one recording is sent at most once.
     */
    private boolean mAudioHasFinish = true;                          //音频文件是否失效，默认有效。
    /**
     * Path of the current recording; record() takes a new one only when the previous recording is
     * finished, and onStopRecord sends it.
     */
    private String audioPath;                                        //语音文件路径
    /**
     * Image URLs in display order for the image viewer. onImageClick opens the viewer at the
     * first entry equal to the tapped URL. Revoked images are removed in addChatMsg.
     */
    ArrayList<String> picList = new ArrayList<>();                              //病人图片链接集合
    private DocGridAdapter docAdapter;                               //医生适配器
    /**
     * Created lazily by ChatMessageActionListener for the automatic stop task; onDestroy cancels
     * it and drops it.
     */
    Handler voiceHandler;                                          //停止播放音频
    /**
     * The same instance is registered with ChatManager and given to the message adapter.
     */
    private UploadManager messageObsever = new DefaultUploadManager();          //语音播发ui回调

    /**
     * 装载更多数据
     */
    LoadListener onLoadListener = new LoadListener() {
        // Paging ignores pageSize and pageIndex: it reads the time of the top row and requests
        // older history up to that time. If the list is empty, or the top row is not a custom
        // message, nothing is requested.
        @Override
        public void loadData(int pageSize, int pageIndex, boolean isRefresh) {

            //获取当前显示的第一条数据的时间，为加载更多数据的参照条件
            if (messageAdapter.getDataModel().getSize() > 0) {
                MultimediaChatMsgEntity<Object> data = (MultimediaChatMsgEntity<Object>) messageAdapter.getDataModel().getItem(0);
                if (data.getMessageInfo() != null && BaseCustomMessageEntity.class.isAssignableFrom(data.getMessageInfo().getClass())) {
                    BaseCustomMessageEntity info = (BaseCustomMessageEntity) data.getMessageInfo();
                    lastMsgTime = info.getTime();
                    pullMessageList(lastMsgTime);
                }
            }
        }
    };

    /**
     * 操作聊天面板的监听
     */
    private ChatOperationListener chatOperationListener = new ChatOperationListener() {
        // While the IM connection is down, the panel action waits for a login retry and runs only
        // if it succeeds; a failed retry shows a toast. Text sending and recording below follow
        // the same pattern.
        @Override
        public void onFunctionClick(final View view, final ChatFunctionRes function) {

            //断网重连，
            ChatManager.getInstance();
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        // msg不一定要使用，如果出错，自动会弹出提示提示，无错误码。
                        //利用success即可
                        if (success) {
                            doMenuClick(view, function);
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });

            } else {
                doMenuClick(view, function);
            }
        }

        @Override
        public void onPhraseResult(boolean hasAction, String extra) {

        }

        @Override
        public void onSendText(final String text) {
            //文本发送
            ChatManager.getInstance();
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        // msg不一定要使用，如果出错，自动会弹出提示提示，无错误码。
                        //利用success即可
                        if (success) {
                            ChatMessageHelper.sendText(text, userInfo, false, null);
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });
            } else {
                ChatMessageHelper.sendText(text, userInfo, false, null);
            }
        }

        @Override
        public void onStartRecord() {
            //调用音频权限
            //断网重连，
            ChatManager.getInstance();
            if (ChatManager.isDisconnected()) {
                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                CommonUtils.logImDisconnect();
                ChatManager.getInstance().login(new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        // msg不一定要使用，如果出错，自动会弹出提示提示，无错误码。
                        //利用success即可
                        if (success) {
                            requestAudioPermissions();
                        } else {
                            ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                        }
                    }
                });
            } else {
                requestAudioPermissions();
            }
        }

        // Works only when hosted by OnlineChatBaseActivity: the listener is set on the activity
        // and also passed to the request. Code 1104 comes back in groupPermissionGrant, which
        // starts record() only if all three permissions are granted; in any other host nothing
        // happens.
        private void requestAudioPermissions() {
            if (mParent instanceof OnlineChatBaseActivity) {
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(groupPermissionGrant);
                PermissionUtils.requestPermissions(mParent, 1104, groupPermissionGrant
                        , PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE
                        , PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE
                        , PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO);

            }
        }

        @Override
        public void onStopRecord(long audioTime) {
            // A duration of 0 cancels the recording. A nonzero duration stops it and sends
            // audioPath with that duration, but only while a recording is open (mAudioHasFinish
            // false).
            if (audioTime == 0) {
                //取消语音录制
                if (audioMultimediaController != null) {
                    audioMultimediaController.cancelRecord();
                }
                mAudioHasFinish = true;
            } else if (!mAudioHasFinish) {
                //完成语音录制，发送
                if (audioMultimediaController != null) {
                    // With no player the flag stays false and nothing is sent.
                    audioMultimediaController.stopRecord();
                    mAudioHasFinish = true;

                    //语音发送
                    ChatMessageHelper.sendAudio(audioPath, audioTime, userInfo, false, null);
                }
            }
        }
    };

    /**
     * 会诊详情
     */
    private ChatClickListener clickListener = new ChatClickListener() {
        @Override
        public void onViewClick(View v) {
            // Only the consultation-detail label reacts; detail screens receive the order id as
            // ctId plus a biz-type marker.
            if (v == consDetailTv) {

                RequestParams2 params2 = new RequestParams2();
                params2.put("ctId", orderId);
                //自定义扩展参数，目前多用于子功能，区分不同类型，继续跳转详情
                params2.put(BizTypeEnums.class.getName().toString(), BizTypeEnums.GROUP_ROOM_INTO_DETAIL.getValue());

                //会诊详情跳转
                if (source == 3) {
                    //如果是是院内的会诊，需要ctrId
                    params2.put("ctrId", roomData.getCtrId());
                    // The in-hospital screen also needs the room's ctrId, read from roomData
                    // rather than the ctrId argument.
                    mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val(), params2);
                } else {
                    //院外的会诊
                    mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val(), params2);
                }
            }
        }
    };

    /**
     * Taps on participant avatars do nothing.
     */
    private AdapterView.OnItemClickListener docItemClickListener = new ChatItemClickListener() {
        @Override
        public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    /**
     * 聊天消息背景的点击事件（图片、音频）
     */
    private ChatExtendedCallback chatMsgClickListener = new ChatMessageActionListener(OnlineChatGroupRoomFragment.this);

    //点击消息列表时收起输入面板的更多功能
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // For a down event the event and down times are normally equal, so the one-second
                // check passes on each touch-down on the list and the panel's extra area closes.
                // Returning false leaves scrolling and clicks to the list.
                if (event.getEventTime() - event.getDownTime() < 1000 && view == messageSRLV.getRecyclerView()) {
                    chatInputPanel.hideChatInputMore();
                }
            }
            return false;
        }
    };

    /**
     * 选择照片并保存在相册内
     */
    private void choosePhoto() {
        // Opens the picker in mode 1 without a camera entry, at most 9 images; the result returns
        // as request 1005 to onActivityResult.
        Intent intent = new Intent(mParent, PhotoPickerActivity.class);
        intent.setPackage(mParent.getPackageName());
        intent.putExtra("select_mode", 1);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("max_num", 9);
        mParent.startActivityFromFragment(this, intent, 1005);
    }

    /**
     * 选择照片的弹框
     */
    private void choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum result) {
        //获取本地的存储空间的路径
        String appStoragePath = CacheImageUtils.getCacheDirPath(mParent);
        // The camera target is prepared for either choice, so each call creates the cache
        // directory if needed and generates a new image name, even for album picks.
        takePhotoFile = new File(appStoragePath);
        if (!takePhotoFile.exists()) {
            takePhotoFile.mkdirs();
        }
        takePhotoImageName = CacheImageUtils.generateImageName();
        selectPicPath = appStoragePath + takePhotoImageName;
        //判断相机权限、目录写入权限
        switch (result) {
            // Camera needs storage and camera permissions under code 1105; a grant leads to
            // takePhoto.
            case TAKE_PHOTO:
                if (mParent instanceof OnlineChatBaseActivity) {
                    ((OnlineChatBaseActivity) mParent).setmPermissionGrant(groupPermissionGrant);
                    PermissionUtils.requestPermissions(mParent, 1105, groupPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE
                            , PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE
                            , PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                }
                break;
            // Album needs storage permissions under code 1107; a grant leads to choosePhoto.
            case CHOOSE_PHOTO:
                //相册
                if (mParent instanceof OnlineChatBaseActivity) {
                    ((OnlineChatBaseActivity) mParent).setmPermissionGrant(groupPermissionGrant);
                    PermissionUtils.requestPermissions(mParent, 1107, groupPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE
                            , PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when consId was given, classType and roomData are present and the room has
     * an IM chat room id. Missing arguments leave null or default values, so the result is false.
     */
    public boolean getBundleData() {
        //获取页面接收值
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getInt("source");
            orderId = bundle.getLong("consId", -666L);
            ctrId = bundle.getLong("ctrId", -666L);
            classType = bundle.getString("classType");
            isReadLocalInfo = bundle.getBoolean("isReadLocalInfo");
            roomData = bundle.getParcelable("roomData");
        }
        if (-666L != orderId && classType != null && roomData != null && !StringUtils.isEmpty(roomData.getImChatroomId())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_onlinetreat_chat_group_a1;
    }

    @Override
    protected void initLayout() {
        // Registration comes before the argument check, so the unregister in onDestroy matches it
        // in both cases.
        EventBus.getDefault().register(this);

        // Without valid arguments nothing else is set up: no IM listener, sender info, adapter or
        // history.
        if (!getBundleData()) {
            return;
        }

        // Live messages for every session reach this fragment; each callback filters them with
        // isCurrentMessage.
        ChatManager.getInstance().addMessageListener(this);
        ChatManager.getInstance().setMessageListener(messageObsever);
        //初始化发送消息实体
        userInfo = new IMUserInfoEntity(classType, String.valueOf(orderId), chatTypeEnum, roomData.getImChatroomId(), DocInfoManager.getInstance().getDocName(), DocInfoManager.getInstance().getHeadPhoto(), DocInfoManager.getInstance().getDocId(), DocInfoManager.getInstance().getDocName());

        // Runs only after userInfo exists, since the panel and the history pull both rely on room
        // data.
        initViewControl();
    }

    /**
     * 设置页面参数的控制
     */
    private void initViewControl() {
        //设置页面参与者信息
        docAdapter = new DocGridAdapter(mParent, roomData.getParticipators());
        // Grid cells are sized in dp converted to pixels, 30 tall and 35 wide.
        docListGv.setItemHeight(AndroidUtils.dpToPx(30.0F));
        docListGv.setItemWith(AndroidUtils.dpToPx(35.0F));
        docListGv.setAdapter(docAdapter);

        docListGv.setOnItemClickListener(docItemClickListener);

        //页面服务人数呈现
        totalDocTv.setText(getString(R.string.wellebex_onlinechat_group_member_total, InputValidator.isListEmpty(roomData.getParticipators()) ? 0 : roomData.getParticipators().size()));

        //页面患者信息
        StringBuffer patInfoBuffer = new StringBuffer();
        // Name and age are each followed by a space and skipped when empty; the gender text always
        // ends the line, e.g. name and age present give "Name Age Gender".
        if (!StringUtils.isEmpty(roomData.getPatName())) {
            patInfoBuffer.append(roomData.getPatName()).append(" ");
        }
        if (!StringUtils.isEmpty(roomData.getPatAgeDesc())) {
            patInfoBuffer.append(roomData.getPatAgeDesc()).append(" ");
        }

        patInfoBuffer.append(CommonUtils.genderToText(roomData.getPatSex()));

        patInfoTv.setText(patInfoBuffer.toString());

        //患者诊断信息
        if (!InputValidator.isListEmpty(roomData.getDiagnosis())) {
            // Names are joined with a trailing separator and the last character is then cut, e.g.
            // A and B give "A、B"; with no diagnoses the view keeps its layout text.
            StringBuffer diagBuffer = new StringBuffer();
            for (PrescriptionDiagnosisListRes item : roomData.getDiagnosis()) {
                diagBuffer.append(item.getIcdName()).append("、");
            }
            String diagRes = diagBuffer.toString();
            diagRes = diagRes.substring(0, diagRes.length() - 1);
            diagnosisTv.setText(diagRes);
        }
        //患者此次咨询内容
        consPurposeTv.setText(StringUtils.isEmpty(roomData.getPurpose()) ? "" : roomData.getPurpose());

        //点击会诊详情
        consDetailTv.setOnClickListener(clickListener);

        //IM聊天面板的功能界面
        initInputPanel();

        // Touches on the list go through onTouchListener, which closes the panel's extra area.
        messageSRLV.getRecyclerView().setOnTouchListener(onTouchListener);

        //聊天消息适配器
        messageAdapter = new ChatMsgAdapter(100, mParent, false, MultimediaChatTypeEnum.TEAM, null, null, roomData.getPatName(), messageObsever, chatMsgClickListener);
        // The adapter was given chatMsgClickListener, so taps on message rows reach
        // ChatMessageActionListener.
        messageSRLV.setAdapter(messageAdapter);
        //加载更多历史记录
        messageSRLV.setOnLoadListener(onLoadListener);
        //音频管理器
        audioMultimediaController = new MultimediaAudioForWellebexController(mParent);
        // The first page ends one hour after the room end time, or after now when there is none,
        // e.g. an end time of 10:00:00 requests history up to 11:00:00.
        if (!StringUtils.isEmpty(roomData.getEndTime())) {
            pullLastTime = BitmapUtils.parseDate(roomData.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        } else {
            pullLastTime = System.currentTimeMillis();
        }
        //加上一小时作为聊天的参照依据pullLastTime
        pullLastTime += 3600000L;
        isFirstPullHistory = true;
        // Results arrive in onGetHistoryMessage, which may pull further pages by itself.
        pullMessageList(pullLastTime);
    }

    /**
     * 加载聊天记录
     */
    private void pullMessageList(long time) {

        // With a start time the request is bounded between that time and the given time; without
        // one, only the end time is sent. Each page asks for up to 100 messages. A
        // NumberFormatException is swallowed and no page is shown.
        try {
            if (!StringUtils.isEmpty(roomData.getStartTime())) {
                long startLong = BitmapUtils.parseDate(roomData.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                ChatManager.getInstance().loadHistoryMessagesFrom(startLong, time, 100, roomData.getImChatroomId(), isReadLocalInfo, chatTypeEnum, this);
            } else {
                ChatManager.getInstance().loadHistoryMessages(time, 100, roomData.getImChatroomId(), isReadLocalInfo, chatTypeEnum, this);
            }
        } catch (NumberFormatException e) {
        }
    }

    /**
     * 初始化IM聊天面板的功能界面
     */
    private void initInputPanel() {
        // Buttons come from the server for the consultation type; an empty list or a failure falls
        // back to onGetImageBtnFail. Both paths show the panel and then apply the room status,
        // which may hide it again.
        AppSystemRequestManager.loadImButton(mParent, UserEnums.ConsType.CONS.getCodeName(), new IHttpRequestListener<ImButtonRes>() {
            @Override
            public void onSuccess(ImButtonRes imButtonRes, List<ImButtonRes> dataList, String serverDate) {
                if (InputValidator.isListEmpty(dataList)) {
                    onGetImageBtnFail();
                } else {
                    //处理数据，拼装聊天输入面板
                    List<ChatFunctionRes> functions = ChatFunctionManager.getInstance().getChatFunctionsByButtons(dataList, R.raw.wellebex_config_onlinechat_for_cons_menu);
                    //处理面板红点
                    ChatUiUtils.showFunctionBadges(mParent, chatInputPanel, functions);

                    chatInputPanel.setFunctionData(mParent, functions);
                    chatInputPanel.setVisibility(View.VISIBLE);
                    setChatTextStatus(roomData.getCtStatus());
                }
            }

            @Override
            public void onFail(String errorCode, String errorInfo) {
                onGetImageBtnFail();
            }
        });

        // The operation listener is set right away, before the button request returns.
        chatInputPanel.setOnOperationListener(chatOperationListener);
        //limit the lines of textView
        chatInputPanel.getEditText().setMaxLines(5);
        chatInputPanel.setOnMoreClickListener(new ChatMoreClickListener() {
            @Override
            public void onMoreClick() {
                //当输入框刷新时，定位到底部
                msgPositionToLast();
            }
        });
    }

    /**
     * 获取面板按钮失败，加载默认的按钮
     */
    private void onGetImageBtnFail() {
        // Default menu ids come from a string array and are resolved against the same raw menu
        // config as the server path.
        String[] menuIds = mParent.getResources().getStringArray(R.array.wellebex_onlinechat_group_menus);
        List<ChatFunctionRes> functions = ChatFunctionManager.getInstance().getChatFunctionsByIds(menuIds, R.raw.wellebex_config_onlinechat_for_cons_menu);
        //处理面板红点
        ChatUiUtils.showFunctionBadges(mParent, chatInputPanel, functions);

        chatInputPanel.setFunctionData(mParent, functions);
        chatInputPanel.setVisibility(View.VISIBLE);
        setChatTextStatus(roomData.getCtStatus());
    }

    @Override
    public void onGetTipMessage(MultimediaChatTipEntity messageInfo) {
        try {
            // Tips for other rooms are dropped and any exception is swallowed; addChatMsg treats a
            // tip as a revoke notice.
            if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
                addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.TIP, messageInfo));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetCustomMessage(BaseCustomMessageEntity messageInfo) {
        /**
         * 信息回调聊天消息
         */
        if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
            // Each known custom type is either shown and saved, or turned into an EventBus event;
            // unlisted types are ignored.
            if (messageInfo instanceof ConsOpinionMessageEntity) {
                //会诊意见书
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.CONSOPINION, messageInfo));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            } else if (messageInfo instanceof ConsReportMessageEntity) {
                //会诊报告
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.CONSREPORT, messageInfo));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);

                // LongHolder carries the report's crId to other EventBus subscribers.
                ConsReportMessageEntity messageEntity = (ConsReportMessageEntity) messageInfo;
                EventBus.getDefault().post(new LongHolder(messageEntity.getCrId()));
            } else if (messageInfo instanceof ConsSystemMessageEntity) {
                //会议纪要
                ConsSystemMessageEntity entity = (ConsSystemMessageEntity) messageInfo;
                // The content is set after the row is added: toMe when the message is ours
                // (RIGHT), otherwise toOther, or empty when missing; that text is what gets saved.
                addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.SYSTEM, messageInfo));
                if (entity.getMessageSourceType() == MessageSourceType.RIGHT) {
                    messageInfo.setContent(!TextUtils.isEmpty(entity.getToMe()) ? entity.getToMe() : "");
                } else {
                    messageInfo.setContent(!TextUtils.isEmpty(entity.getToOther()) ? entity.getToOther() : "");
                }

                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            } else if (messageInfo instanceof ConsOverTimeMessageEntity) {
                //会诊超时
                ConsOverTimeMessageEntity entity = (ConsOverTimeMessageEntity) messageInfo;
                //将会诊室置为结束状态
                chatFinishHandle();
                // chatFinishHandle runs first, so the input panel is hidden before the timeout
                // notice is shown.
                addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.SYSTEM, messageInfo));
                if (entity.getMessageSourceType() == MessageSourceType.RIGHT) {
                    messageInfo.setContent(!StringUtils.isEmpty(entity.getToMe()) ? entity.getToMe() : "");
                } else {
                    messageInfo.setContent(!StringUtils.isEmpty(entity.getToOther()) ? entity.getToOther() : "");
                }

                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            } else if (messageInfo instanceof ConsCanSubReportMessageEntity) {
                //触发会诊报告进入是否可以结束
                if (messageInfo.getMessageSourceType() == MessageSourceType.RIGHT) {
                    // Only a message of our own (RIGHT) posts the event; others are ignored.
                    EventBus.getDefault().post(new ConsCanSubReportEvent());
                }
            } else if (messageInfo instanceof GroupRoomRefreshMsgEntity) {
                EventBus.getDefault().post(new GroupRoomRefreshEvent());
            }
        }
    }

    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity messageInfo) {
        //语音回调聊天消息
        try {
            if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
                // Audio content is replaced by a type label before saving.
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.AUDIO, messageInfo));
                messageInfo.setContent(getResources().getString(R.string.wellebex_message_content_type_audio));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetTextMessage(MultimediaChatTextEntity messageInfo) {
        //文字回调聊天消息
        try {
            if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.TEXT, messageInfo));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetImageMessage(MultimediaChatPicEntity messageInfo) {
        //图片回调聊天信息
        try {
            if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.PIC, messageInfo));
                messageInfo.setContent(getResources().getString(R.string.wellebex_message_content_type_image));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
                // The URL is appended after saving so that onImageClick can find it in display
                // order.
                picList.add(messageInfo.getImageUrl());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetLocationMessage(MultimediaChatLocationEntity messageInfo) {
        //位置回调聊天信息
        try {
            if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())) {
                addChatMsg(new MultimediaChatMsgEntity(messageInfo.getMessageSourceType(), MessageDetailType.LOCATION, messageInfo));
                messageInfo.setContent(getResources().getString(R.string.wellebex_message_content_type_location));
                //保存聊天信息
                MessageSender.saveMessage(mParent, messageInfo, false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity messageInfo) {
        //会诊室不显示接入音视频
    }

    @Override
    public void onGetEmojiMessage(MultimediaChatEmojiEntity messageInfo) {
        try {
            // Emoji messages are only checked and never shown or saved.
            isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId());
        } catch (Exception e) {
        }
    }

    /**
     * Each page is filtered to custom messages; those of this room that are not NONE and not
     * group-video signals are shown, with a time row when more than ten minutes pass since the
     * previous shown one. realList collects custom messages that get past the video filter, which
     * tells an empty page from a page of other rooms' messages. When nothing is shown, the method
     * decides whether to fetch an older page, switch from local data to the server, or stop
     * paging.
     */
    @Override
    public void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> result, boolean hasMore, long lastMessageTime) {
        //定义信息显示集合
        List<MultimediaChatMsgEntity<Object>> messageList = new ArrayList<>();
        //定义真实信息集合
        List<MultimediaChatMsgEntity<Object>> realList = new ArrayList<>();
        if (!InputValidator.isListEmpty(result)) {
            List<BaseCustomMessageEntity> chatMessage = new ArrayList<>();
            for (MultimediaChatMsgEntity<Object> entity : result) {
                //过滤不是自定义发送实体的消息
                if (!BaseCustomMessageEntity.class.isAssignableFrom(entity.getMessageInfo().getClass())) {
                    continue;
                }
                //本地数据库不进行数据过滤
                BaseCustomMessageEntity messageInfo = (BaseCustomMessageEntity) entity.getMessageInfo();
                // Added before the room filter, so chatMessage holds every custom message of the
                // page; its first entry later sets lastMsgTime.
                chatMessage.add(messageInfo);

                //设置最小消息时间（过滤了自定义消息）
                lastMsgTime = messageInfo.getTime();

                //筛选当前聊天的消息
                if (isCurrentMessage(messageInfo.getClassType(), messageInfo.getOrderId())
                        && MessageDetailType.NONE != entity.getMessageDetailType()) {

                    //过滤会诊室的视频信息
                    if (entity.getMessageInfo() instanceof GroupVideoInMsgEntity
                            || entity.getMessageInfo() instanceof GroupVideoRefuseMsgEntity
                            || entity.getMessageInfo() instanceof GroupVideoHangupMsgEntity
                            || entity.getMessageInfo() instanceof GroupVideoOverTimeMsgEntity) {
                        continue;
                    }

                    // beforeTime carries over between pages; e.g. messages at 9:00, 9:05 and 9:20
                    // get time rows before 9:00 and 9:20 only, because 9:05 is within ten minutes
                    // of 9:00 and 9:20 is fifteen after 9:05.
                    long now = messageInfo.getTime();
                    //必须要加个10分钟才显示时间
                    if (now - beforeTime > 600000L) {
                        MultimediaChatTimeEntity timeEntity = new MultimediaChatTimeEntity();
                        timeEntity.setTime(messageInfo.getTime());
                        messageList.add(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.TIME, timeEntity));
                    }
                    beforeTime = now;

                    //音频设置为已读状态
                    if (entity.getMessageInfo() instanceof MultimediaChatAudioEntity) {
                        // The read state of history audio comes from the locally stored played
                        // record, keyed by message id.
                        String id = ((MultimediaChatAudioEntity) entity.getMessageInfo()).getMsgId();
                        ((MultimediaChatAudioEntity) entity.getMessageInfo()).setRead(MessageDao.isMessagePlayed(id));
                    }

                    messageList.add(entity);

                    //保存图片
                    if (messageInfo instanceof MultimediaChatPicEntity) {
                        MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) messageInfo;
                        // Images are saved locally; picList gets the image URL, or one built from
                        // the local path when the URL is empty.
                        ChatUiUtils.saveChatImage(picEntity, roomData.getPatName());
                        //非纯文本信息（图片）
                        //初始化图片链接
                        if (!TextUtils.isEmpty(picEntity.getImageUrl())) {
                            picList.add(picEntity.getImageUrl());
                        } else {
                            //沒有imageurl的情况
                            picList.add(ChatMsgUtils.toImageUrl(picEntity.getPath()));
                        }
                    } else if (messageInfo instanceof PrescriptionOldMessageEntity) {
                        // Old prescription messages also add their URL to picList so the image
                        // viewer can show them.
                        PrescriptionOldMessageEntity oldEntity = (PrescriptionOldMessageEntity) messageInfo;
                        //非纯文本信息（图片）
                        //初始化图片链接
                        picList.add(oldEntity.getUrl());
                    }
                }

                //筛选出真实信息
                realList.add(entity);
            }

            //存储所有的消息集合用来计算最后一条消息的时间
            if (chatMessage.size() > 0) {
                //设置最小消息时间   设置在分页时间判断中。
                lastMsgTime = chatMessage.get(0).getTime();
            }
        }

        // By this point lastMsgTime holds the time of the page's first custom message, the end
        // bound for the next older page.
        if (isFirstPullHistory) {
            isFirstPullHistory = false;
        }

        if (!InputValidator.isListEmpty(messageList)) {
            // For example, 5 new items give pos 4, and last is the item at index 4.
            int pos = messageList.size() - 1;
            MultimediaChatMsgEntity<Object> last = messageList.get(pos);
            // The condition reduces to the adapter already holding more than one row; pos is then
            // shifted by the last visible position, e.g. 5 new rows with row 10 last visible give
            // 4 + 10 = 14.
            if (messageAdapter.getDataModel().getSize() + pos - 1 > pos) {
                RecyclerView.LayoutManager layoutManager = messageSRLV.getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    pos += ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
            }

            messageAdapter.addDataList(messageList, true);
            // Runs after the rows are in the adapter so the target position exists.
            msgPositionToLast(last, pos);
        } else {
            //显示列表没有数据，如果还有历史记录，则继续往前取
            if (hasMore && !InputValidator.isListEmpty(realList)) {
                // Nothing was shown but custom messages came back and more exist, so the page
                // before lastMsgTime is requested.
                pullMessageList(lastMsgTime);
            } else if (hasMore && 0 != lastMessageTime) {
                //判断时间不为0且还有更多的历史记录
                pullMessageList(lastMessageTime);
            } else if (!hasMore && InputValidator.isListEmpty(realList) && isReadLocalInfo) {
                //判断没有更多且读取的病历记录为空，继续读取服务器端信息
                isReadLocalInfo = false;
                // If no custom message was ever seen, lastMsgTime is 0 and the server pull uses
                // the first page's bound pullLastTime.
                long endLong = 0L == lastMsgTime ? pullLastTime : lastMsgTime;
                pullMessageList(endLong);
            } else {
                //拉取完的时候，移除监听，不再刷新
                messageSRLV.setOnRefreshListener(null);
                // Paging ends: the refresh listener is removed and the view is disabled.
                messageSRLV.setEnabled(false);
            }
        }
    }

    /**
     * 添加导聊天记录列表
     *
     * @param msgEntity 添加到集合里的聊天内容
     */
    private void addChatMsg(MultimediaChatMsgEntity<Object> msgEntity) {
        // Messages are dropped until the adapter exists. A TIP is a revoke notice: it replaces the
        // row whose msgId equals its revokeId, removes that image's URL from picList, and is never
        // appended; if no row matches, the tip is discarded. Any other entry is appended and the
        // list scrolls to it.
        if (msgEntity != null && messageAdapter != null) {
            List<MultimediaChatMsgEntity<Object>> messageList = new ArrayList<>();
            //撤回消息处理
            if (msgEntity.getMessageDetailType() == MessageDetailType.TIP) {
                //是撤回消息TIP
                MultimediaChatTipEntity tipEntity = (MultimediaChatTipEntity) msgEntity.getMessageInfo();
                // -666 marks "no matching row".
                int index = -666;
                for (int i = 0; i < messageAdapter.getDataModel().getSize(); i++) {
                    MultimediaChatMsgEntity<Object> item = (MultimediaChatMsgEntity<Object>) messageAdapter.getDataModel().getItem(i);
                    if (item.getMessageInfo() instanceof BaseCustomMessageEntity) {
                        BaseCustomMessageEntity baseEntity = (BaseCustomMessageEntity) item.getMessageInfo();
                        if (baseEntity.getMsgId() != null && baseEntity.getMsgId().equals(tipEntity.getRevokeId())) {
                            //找到被撤回的信息
                            if (baseEntity instanceof MultimediaChatPicEntity) {
                                MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) baseEntity;
                                // Iterates over a copy because picList changes inside the loop;
                                // each entry equal to the image URL is removed, duplicates
                                // included.
                                ArrayList<String> picCopy = new ArrayList<>();
                                picCopy.addAll(picList);
                                for (String url : picCopy) {
                                    if (TextUtils.equals(picEntity.getImageUrl(), url)) {
                                        picList.remove(url);
                                    }
                                }
                            }
                            index = i;
                            break;
                        }
                    }
                }

                if (index != -666) {
                    // Replaced in place, so the row count and positions do not change.
                    messageAdapter.getDataList().set(index, msgEntity);
                    messageAdapter.notifyDataSetChanged();
                }

                return;
            }

            messageList.add(msgEntity);
            messageAdapter.addDataList(messageList, false);
            // Scrolls to the new last row, with the image delay handled in msgPositionToLast.
            msgPositionToLast(msgEntity, messageAdapter.getDataModel().getSize() - 1);
        }
    }

    /**
     * 拼装聊天状态
     */
    private void setChatTextStatus(Integer status) {
        // Only status 1 keeps the room open; null or any other value finishes it.
        if (status == null
                || status != null && 1 != status.intValue()) {
            chatFinishHandle();
        }
    }

    /**
     * 会诊结束
     */
    private void chatFinishHandle() {
        // Input is hidden and replaced by a hint whose tail is coloured, underlined and tappable.
        // Tapping shows the hotline dialog, loading the number as a system parameter on first use;
        // a failed or empty load only closes the progress dialog.
        chatInputPanel.setVisibility(View.GONE);
        chatFinishTv.setVisibility(View.VISIBLE);

        //设置聊天已结束布局
        String head = getResources().getString(R.string.wellebex_onlinechat_group_finish_hint);
        String tail = getResources().getString(R.string.wellebex_onlinechat_group_finish_connect_hint);
        SpannableStringBuilder spannable = new SpannableStringBuilder(head).append(tail);
        //主题色字体
        int fontColor = getResources().getColor(R.color.wellebex_app_color_primary);
        // The spans run from head.length() to the end, so only the tail is styled and clickable.
        spannable.setSpan(new ForegroundColorSpan(fontColor), head.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //下划线
        spannable.setSpan(new UnderlineSpan(), head.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!StringUtils.isEmpty(hotLine)) {
                    showHotlineDialog();
                } else {
                    mParent.showProgressDialog(mParent);

                    //直接加载系统参数
                    IHttpRequestListener<SysParamRes> listener = new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamEntity, List<SysParamRes> dataList, String serverDate) {

                            mParent.cancelProgressDialog();
                            //判空
                            if (sysParamEntity != null && !StringUtils.isEmpty(sysParamEntity.getParamValue())) {
                                hotLine = sysParamEntity.getParamValue();
                                showHotlineDialog();
                            }
                        }

                        @Override
                        public void onFail(String errorCode, String errorInfo) {
                            mParent.cancelProgressDialog();
                        }
                    };

                    AppSystemRequestManager.loadSysParam(mParent, true, SystemEnums.ParamCode.REFERRAL_CSTM_SVR_PHONE_NO.getParamCode(), null, listener);
                }
            }
        }, head.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        chatFinishTv.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        chatFinishTv.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击效果
        chatFinishTv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 显示客服对话框
     */
    private void showHotlineDialog() {
        List<String> contents = new ArrayList<>();
        contents.add(getString(R.string.wellebex_onlinecgat_group_con_hotline_hint));
        contents.add(hotLine);
        // Any non-blank item the user picks, whether the hint or the number, is passed to the
        // dialer as a tel: URI.
        DialogUtils.showSelectItems(mParent, contents.toArray(new String[contents.size()]), DialogEnums.DialogBizType.Hotline, new ResultListener() {
            @Override
            public void onResult(String result, int position) {
                if (!StringUtils.isBlank(result)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result));
                    // NEW_TASK is set on the dial intent before it is started from the fragment.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each call cancels everything pending on uiHandler, so only the latest runnable runs.
     */
    private void postDelayed(Runnable runnable, long delay) {
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(runnable, delay);
    }

    /**
     * 图片发送
     *
     * @param path 图片路径
     */
    final void sendSelectPic(String path, boolean isResend, String msgId) {
        // Shared by new picks, camera results and resends from ChatMessageActionListener; isResend
        // and msgId are passed through unchanged.
        ChatMessageHelper.sendImage(path, userInfo, isResend, msgId);
    }

    /**
     * 当前面板功能面板的功能操作
     */
    private void doMenuClick(View v, ChatFunctionRes menu) {
        // Compares the function id with each known menu, and unknown ids do nothing. Photo and
        // camera go through choosePicHandle. Group video is refused while a call is active and
        // otherwise needs permissions under code 1108. Phone consultation opens a doctor list
        // without the current doctor, and inviting experts opens the referral doctor list.
        if (menu.getFunId() == OnlinetreatChatMenus.PHOTO.getId()) {
            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO);
        } else if (menu.getFunId() == OnlinetreatChatMenus.CAMERA.getId()) {
            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO);
        } else if (menu.getFunId() == OnlinetreatChatMenus.GROUP_VIDEO.getId()) {
            // An active call blocks a new group video, which is shown as a toast.
            if (CallStateManager.getInstance().getActive()) {
                ToastHelper.show(mParent, R.string.wellebex_onlinecgat_group_invideo_hint);
                return;
            }
            //视频会诊
            if (mParent instanceof OnlineChatBaseActivity) {
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(groupPermissionGrant);
                PermissionUtils.requestPermissions(mParent, 1108, groupPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE
                        , PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE
                        , PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO
                        , PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
            }
        } else if (menu.getFunId() == OnlinetreatChatMenus.GROUP_PHONE.getId()) {
            //电话会诊
            //跳转到医生列表
            Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_INVITE_PHONE_DOC_LIST.val());
            intent.setPackage(AppManager.getInstance().getApplication().getPackageName());
            Bundle bundle = new Bundle();
            bundle.putLong("consId", orderId);

            ArrayList<ConsDocRes> docList = new ArrayList<>();

            // The list is a copy of the participants; the loop breaks right after removing, so
            // only the first entry with the current doctor's id is dropped.
            docList.addAll(roomData.getParticipators());
            //过滤自己
            for (ConsDocRes doc : docList) {
                if (DocInfoManager.getInstance().getDocId().equals(doc.getDocId())) {
                    docList.remove(doc);
                    break;
                }
            }

            bundle.putParcelableArrayList("doctorList", docList);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (menu.getFunId() == OnlinetreatChatMenus.INVITE_EXPERTS.getId()) {
            //邀请专家
            RequestParams2 params2 = new RequestParams2();

            // doctorHimself is set only when the current doctor is the room's creator, marked by
            // creatorFlag "Y".
            for (ConsDocRes entity : roomData.getParticipators()) {
                if (entity != null &&
                        "Y".equalsIgnoreCase(entity.getCreatorFlag())
                        && DocInfoManager.getInstance().getDocId().equals(entity.getDocId())) {
                    params2.put("doctorHimself", true);
                    break;
                }
            }

            params2.put("ctId", orderId);
            params2.put("ctrId", ctrId);
            params2.put("hosName", DocInfoManager.getInstance().getHosName());
            params2.put("bizType", BizTypeEnums.INVITE_DOC_TO_GROUP_CONS);
            mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val(), params2);
        }
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, file URIs cannot be handed to another app, so the camera gets a
        // FileProvider URI under the package name plus ".provider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider",
                    new File(takePhotoFile.toString(), takePhotoImageName)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(takePhotoFile, takePhotoImageName)));
        }

        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The result returns as request 1004, and onActivityResult then sends selectPicPath.
        mParent.startActivityFromFragment(this, intent, 1004);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback stops when the screen pauses; currentVoiceView keeps its value.
        if (audioMultimediaController != null) {
            //停止音频播放
            if (currentVoiceView != null) {
                audioMultimediaController.stopPlaying(currentVoiceView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only OK results for 1004 (camera) and 1005 (picker) are handled. Each picked path is
            // sent only if its file exists, and any exception is logged.
            if (requestCode == 1004
                    || requestCode == 1005) {
                try {
                    if (requestCode == 1004) {
                        sendSelectPic(selectPicPath, false, null);
                    } else {
                        if (data != null) {
                            List<String> photos = null;
                            photos = data.getStringArrayListExtra("picker_result");
                            if (!InputValidator.isListEmpty(photos)) {
                                for (String photo : photos) {
                                    if (!TextUtils.isEmpty(photo) && new File(photo).exists()) {
                                        sendSelectPic(photo, false, null);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    AppManager.getInstance().getLogger().logException(e);
                }
            }
        }
    }

    /**
     * Cancels pending posts, stops any playing clip, drops the auto-stop handler, then
     * unsubscribes from ChatManager and EventBus before the base teardown.
     */
    @Override
    public void onDestroy() {
        //移除页面所有计时器UI
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        //当有声音播放，且页面销毁是，停止播放
        if (audioMultimediaController != null && currentVoiceView != null) {
            audioMultimediaController.stopPlaying(currentVoiceView);
        }

        if (voiceHandler != null) {
            voiceHandler.removeCallbacksAndMessages(null);
            voiceHandler = null;
        }

        ChatManager.getInstance().removeMessageListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 定位到消息列表的最后一条
     */
    private void msgPositionToLast() {
        // Targets the last row of the adapter.
        int size = messageAdapter.getDataModel().getSize() - 1;

        msgPositionToLast(null, size);
    }

    /**
     * 信息定位
     */
    private void msgPositionToLast(MultimediaChatMsgEntity<Object> target, final int position) {
        // Image and prescription-image rows scroll after 500 ms, all others at once; picture
        // entities are also saved locally here.
        if (target != null && (target.getMessageDetailType() == MessageDetailType.PIC || target.getMessageDetailType() == MessageDetailType.PRESCRIPTION_PIC)) {
            if (target.getMessageInfo() instanceof MultimediaChatPicEntity) {
                MultimediaChatPicEntity picEntity = (MultimediaChatPicEntity) target.getMessageInfo();
                ChatUiUtils.saveChatImage(picEntity, roomData.getPatName());
            }
            //如果是图片或者是处方图片，延迟定位，保证定位
            messageSRLV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageSRLV.getRecyclerView().scrollToPosition(position);
                }
            }, 500);
        } else {
            messageSRLV.getRecyclerView().scrollToPosition(position);
        }
    }

    /**
     * 判断聊天记录的病人与当前聊天室的病人是否一致
     *
     * @param classType 业务类型
     * @param id        业务ID
     * @return true 一致，false不一样
     */
    private boolean isCurrentMessage(String classType, String id) {
        // A null classType or id never matches; ids are compared against orderId as text, e.g.
        // orderId 42 matches only "42".
        return classType != null && classType.equals(this.classType) && id != null && id.equals(String.valueOf(this.orderId));
    }

    /**
     * 录制音频
     */
    private void record() {
        // If starting fails or throws, nothing else happens. On success the panel enters the
        // recording state, and a new path is taken and the flag cleared only if the last recording
        // is finished, so onStopRecord will send it.
        try {
            if (audioMultimediaController == null || !audioMultimediaController.startRecord()) {
                ToastHelper.show(mParent, R.string.wellebex_onlinetreat_voice_no_permission);
                return;
            }
        } catch (Throwable e) {
            return;
        }

        chatInputPanel.audioRecordReday(0L);

        if (audioMultimediaController != null) {
            if (mAudioHasFinish) {
                audioPath = audioMultimediaController.getPath();
                mAudioHasFinish = false;
            }
        }
    }

    /**
     * 视频会诊按钮
     */
    private void startGroupVideo() {

        //请求视频房间号
        mParent.showProgressDialog(mParent);
        // The doctor list opens only when the server returns both a key and a room number;
        // otherwise, and on failure, the progress dialog just closes.
        VideoRoomRequest.createVideoRoom(mParent, null, null, new IHttpRequestListener<VideoRoomNoRes>() {
            @Override
            public void onSuccess(VideoRoomNoRes videoRoomNoRes, List<VideoRoomNoRes> dataList, String serverDate) {
                mParent.cancelProgressDialog();
                if (videoRoomNoRes != null && !TextUtils.isEmpty(videoRoomNoRes.getKey()) && !TextUtils.isEmpty(videoRoomNoRes.getRoomNo())) {
                    //跳转到医生列表
                    Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_INVITE_VIDEO_DOC_LIST.val());
                    ConsDocRes mineDoc = null;
                    ArrayList<ConsDocRes> docList = new ArrayList<>();
                    // The current doctor is taken out of the copied list and passed separately as
                    // docData; mineDoc stays null if the doctor is not a participant.
                    docList.addAll(roomData.getParticipators());
                    //过滤自己
                    for (ConsDocRes doc : docList) {
                        if (DocInfoManager.getInstance().getDocId().equals(doc.getDocId())) {
                            mineDoc = doc;
                            docList.remove(doc);
                            break;
                        }
                    }
                    //自己也传过去
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("docData", mineDoc);
                    bundle.putParcelableArrayList("doctorList", docList);
                    bundle.putString("videoKey", videoRoomNoRes.getKey());
                    bundle.putString("roomNo", videoRoomNoRes.getRoomNo());
                    bundle.putLong("consId", orderId);
                    bundle.putString("sessionId", roomData.getImChatroomId());
                    intent.putExtras(bundle);
                    intent.setPackage(mParent.getPackageName());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String errorCode, String errorInfo) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * 权限请求回调的操作
     */
    private PermissionUtils.PermissionResultListener groupPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionIsNull(int requestCode) {
        }

        // For a non-empty denied list, each known code opens app settings with the names of the
        // denied permissions, passing the same code and listener; unknown codes are ignored.
        @Override
        public void onPermissionDenied(int requestCode, List<String> perms) {
            if (InputValidator.isListEmpty(perms)) {
                return;
            }
            switch (requestCode) {
                case 1104:
                    //音频
                    PermissionUtils.openAppSettings(mParent
                            , PermissionUtils.describePermissionNames(perms)
                            , 1104, groupPermissionGrant);
                    break;
                case 1105:
                    //相机
                    PermissionUtils.openAppSettings(mParent
                            , PermissionUtils.describePermissionNames(perms)
                            , 1105, groupPermissionGrant);
                    break;
                case 1107:
                    //相册
                    PermissionUtils.openAppSettings(mParent
                            , PermissionUtils.describePermissionNames(perms)
                            , 1107, groupPermissionGrant);
                    break;
                case 1108:
                    //视频会诊
                    PermissionUtils.openAppSettings(mParent
                            , PermissionUtils.describePermissionNames(perms)
                            , 1108, groupPermissionGrant);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPermissionGranted(int requestCode, boolean allPermissionIsOk) {
            // Only 1104 checks allPermissionIsOk; camera, album and video go ahead on any grant
            // callback.
            switch (requestCode) {
                case 1104:
                    //录音权限
                    if (allPermissionIsOk) {
                        record();
                    }
                    break;
                case 1105:
                    //直接请求调用相机，保存照片路径
                    takePhoto();
                    break;
                case 1107:
                    //照片
                    choosePhoto();
                    break;

                case 1108:
                    //视频会诊
                    startGroupVideo();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Marks as read each unread audio row whose URI equals the event's, both in memory and in the
     * played record that history loading reads back.
     */
    public void onEventMainThread(MultimediaChatAudioEntity entity) {
        if (entity == null) {
            //头部必须空值处理
            return;
        }

        String audioUrl = entity.getUri();

        for (MultimediaChatMsgEntity<Object> msgEntity : messageAdapter.getDataList()) {
            if (msgEntity != null && msgEntity.getMessageInfo() instanceof MultimediaChatAudioEntity) {
                if (!((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).isRead()) {
                    if (audioUrl != null && audioUrl.equals(((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getUri())) {
                        ((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).setRead(true);

                        //设置数据库状态
                        MessageDao.markMessagePlayed(((MultimediaChatAudioEntity) msgEntity.getMessageInfo()).getMsgId());
                    }
                }
            }
        }
    }

    /**
     * Outgoing messages posted from elsewhere are shown on the right when they match this room,
     * compared ignoring case, unlike isCurrentMessage. Images also add their URL, or one built
     * from the local path, to picList.
     */
    public void onEventMainThread(PositionedMessageHolderAlt holder) {
        if (holder != null && holder.getMessage() != null) {
            BaseCustomMessageEntity message = holder.getMessage();
            if (classType.equalsIgnoreCase(message.getClassType()) && String.valueOf(orderId).equalsIgnoreCase(message.getOrderId())) {
                if (message instanceof MultimediaChatPicEntity) {
                    MultimediaChatPicEntity entity = (MultimediaChatPicEntity) holder.getMessage();
                    if (!TextUtils.isEmpty(entity.getImageUrl())) {
                        picList.add(ChatMsgUtils.toImageUrl(entity.getImageUrl()));
                    } else {
                        picList.add(ChatMsgUtils.toImageUrl(entity.getPath()));
                    }
                    addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.RIGHT, MessageDetailType.PIC, message));
                } else if (message instanceof MultimediaChatTextEntity) {
                    addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.RIGHT, MessageDetailType.TEXT, message));
                } else if (message instanceof MultimediaChatAudioEntity) {
                    addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.RIGHT, MessageDetailType.AUDIO, message));
                }
            }
        }
    }

    public void onEventMainThread(PositionedMessageHolder holder) {
        if (holder != null && holder.getMessage() != null) {
            if (holder.getMessage() instanceof MultimediaChatTextEntity) {
            } else if (holder.getMessage() instanceof MultimediaChatAudioEntity) {
            } else if (holder.getMessage() instanceof MultimediaChatPicEntity) {
            }
        }
    }

    /**
     * Marks the first row whose msgId equals the holder's message as FAIL and stops; only the
     * entity's status changes.
     */
    public void onEventMainThread(CustomMessageHolder holder) {

        if (holder != null && holder.getMessage() != null) {
            //遍历数据源，将对应消息置为发送失败
            for (int i = 0; i < messageAdapter.getItemCount(); i++) {
                Object messageInfo = messageAdapter.getItemAtPosition(i).getMessageInfo();
                if (messageInfo instanceof BaseCustomMessageEntity) {
                    BaseCustomMessageEntity entity = (BaseCustomMessageEntity) messageInfo;
                    if (holder.getMessage().getMsgId() != null && holder.getMessage().getMsgId().equals(entity.getMsgId())) {
                        entity.setMsgStatus(ChatMsgStatusEnum.FAIL);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 接收其他页面发送的系统消息
     * （1）显示该消息，类型为系统消息
     * （2）持久化该消息
     *
     * @param messageEntity
     */
    public void onEventMainThread(ConsSystemMessageEntity messageEntity) {
        // Shown as a centre system row; the side-specific content is set afterwards and saved with
        // true, unlike the IM path in onGetCustomMessage.
        if (messageEntity != null) {
            //显示该消息
            addChatMsg(new MultimediaChatMsgEntity(MessageSourceType.CENTER, MessageDetailType.SYSTEM, messageEntity));
            if (messageEntity.getMessageSourceType() == MessageSourceType.RIGHT) {
                messageEntity.setContent(!TextUtils.isEmpty(messageEntity.getToMe()) ? messageEntity.getToMe() : "");
            } else {
                messageEntity.setContent(!TextUtils.isEmpty(messageEntity.getToOther()) ? messageEntity.getToOther() : "");
            }
            //保存信息
            MessageSender.saveMessage(mParent, messageEntity, true);
        }
    }
}
