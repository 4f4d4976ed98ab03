package com.wellebex.onlinetreat.fragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.TerminalTypeEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.VideoRoomRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.video.VideoRoomNoRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.contants.OnlinetreatMsgPushType;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.message.MessageSender;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 医生聊天主页面
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback,HistoryMessageCallback {
    MessageClassType classType;
    String consId;
    String consType;
    private Boolean isIMOnline;
    /**
     * 消息来源
     */
    private Integer terminalType;
    private String[] terminalTypes;
    Boolean keepOnChat;
    private Integer currentMode;
    IMUserInfoEntity userInfo;
    VoiceView currentVoiceView;
    @InjectView
    private ChatInputWidget multimediaInputPanel;
    private View videoView;
    private Boolean isSubFirstReply ;
    ChatMsgAdapter messageAdapter;
    private String userImAccount;
    VoicePlayer audioMultimediaController;
    private String patName;
    private long patId;
    private String patPhone;
    private long referralDocId;

    private Handler sendVideoHandler;
    private VideoInviteTimeoutTask videoRunnable;
    private ConsulationResponseResDB consulation;

    private Boolean isFromPatDetail;
    private Boolean isFromDocDetail;
    private PermissionUtils.PermissionResultListener permissionGrant;
    private MaterialDialog treatFinishDialog;

    @InjectView
    private TextView endTreatBtn;
    Handler voiceHandler;
    private ImEventCallback dataInteractionCallBack;
    private MsgTimeListener msgTimeListener;
    private String docFirstReplyTime;
    private File takePhotoFile;
    private String takePhotoImageName;
    private int takePhotoRequestCode;
    private String selectPicPath;

    //视频逻辑(distay保存视频连接事件)
    private void startVideo(final View distay) {
        mParent.showProgressDialog(mParent);
        // 有转诊医生时只传医生ID，否则传患者ID
        Long referralId = null;
        Long patientId;
        // -666L marks an unset id. With a referral doctor only referralId is sent and patientId
        // stays null; otherwise patId is sent, or null when it is also -666L.
        if (referralDocId == -666L) {
            patientId = patId == -666L ? null : patId;
        } else {
            referralId = referralDocId;
            patientId = null;
        }
        IHttpRequestListener listener = new IHttpRequestListener<VideoRoomNoRes>() {
            @Override
            public void onSuccess(final VideoRoomNoRes result, List<VideoRoomNoRes> children, String msg) {
                mParent.cancelProgressDialog();
                // A null result leaves the video button enabled and sends no invite, so the user
                // can try again.
                if (result == null) {
                    return;
                }
                if (distay != null) {
                    //当前按钮禁用
                    distay.setEnabled(false);
                    //记录当前按钮
                    videoView = distay;
                }
                //聊天中的按钮状态改变
                connectSeverOperation(false);


                final VideoInNoticeMessageEntity videoEvent = new VideoInNoticeMessageEntity();
                videoEvent.setEvent(5001);
                videoEvent.setClassType(OnlineChatRoomFragment.this.classType.getClassType());
                videoEvent.setKey(result.getKey());
                videoEvent.setRoomNo(result.getRoomNo());
                videoEvent.setDocName(DocInfoManager.getInstance().getDocName());
                videoEvent.setHeadPhoto(DocInfoManager.getInstance().getHeadPhoto());
                videoEvent.setHosName(DocInfoManager.getInstance().getHosName());
                videoEvent.setMediLevelName(DocInfoManager.getInstance().getMedLevelName());
                if (dataInteractionCallBack!=null){
                    dataInteractionCallBack.onGetMessageFromIM(videoEvent,true);
                }
                setVideoRunnable(1, videoEvent);
            }
            @Override
            public void onFail(String resultCode, String msg) {
                //取消加载框
                mParent.cancelProgressDialog();
            }
        };
        //分单接口的视频通话请求
        if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
            OltOrderRequest.requestVideoRoom(mParent, patientId, referralId, listener);
        } else {
            //优选的视频通话请求
            VideoRoomRequest.requestVideoRoom(mParent, patientId, referralId, listener);
        }
    }

    /**
     * 启动重新启动视频连接
     */
    private void startVideoConnection() {
        //判断当前消息来源是否支持视频
        if(terminalTypes != null && terminalTypes.length>0) {
            try {
                boolean isSupport = false;
                for (String type : terminalTypes) {
                    // Integer.equals returns false for a null terminalType, so an unknown source
                    // counts as unsupported.
                    if (Integer.valueOf(type).equals(terminalType)) {
                        isSupport = true;
                        break;
                    }
                }
                if(isSupport) {
                    //检查音视频通话情况
                    if (AVChatEnvironment.getInstance().isChatting()) {
                        if (AVChatEnvironment.getInstance().getChatType() == AVChatType.AUDIO.getValue()) {
                            ToastHelper.show(mParent, getResources().getString(R.string.hs_onlinechat_call_video_in_audio_toast));
                        } else if (AVChatEnvironment.getInstance().getChatType() == AVChatType.VIDEO.getValue()) {
                            ToastHelper.show(mParent, getResources().getString(R.string.hs_onlinechat_call_video_in_video_toast));
                        }
                    } else {
                        ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                        //检测视频通话的权限申请
                        PermissionUtils.requestPermissions(getActivity(), 1106, permissionGrant,
                                PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                                PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                                PermissionUtils.PermissionEnums.PERMISSION_RECORD_AUDIO,
                                PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                    }
                } else {
                    ToastHelper.show(mParent, R.string.hs_onlinechat_call_video_not_support_toast);
                }
            }catch (Exception e){

            }
        }else{
            getTerminalTypeConfigs();
        }
    }

    /**
     * 医生接诊
     */
    private void subChatTime() {
        // currentMode and keepOnChat are unboxed here, so both must be set before this runs.
        if (currentMode == 1 && keepOnChat) {
            ConsultationRequest.closeConsultation(mParent, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId), null);
        }
    }

    /**
     * 回复（开始计时）
     */
    private void subFirstReply() {
        // Stops a second submit while one is in flight (isSubFirstReply) and once a first reply
        // time is known.
        if (isSubFirstReply || !TextUtils.isEmpty(docFirstReplyTime)) {
            return;
        }
        isSubFirstReply = true;
        String type = classType.getConsType();
        try {
            Long consIdLong = TextUtils.isEmpty(consulation.getConsId()) ? null : Long.parseLong(consulation.getConsId());
            IHttpRequestListener listener = new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result, List<Boolean> childs, String msg) {
                    // The flag is cleared on both success and failure, so a failed submit can be
                    // retried.
                    isSubFirstReply = false;
                    // A non-empty reply time makes later calls return early.
                    docFirstReplyTime = CalendarDate.now().getDateString();
                    endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
                    endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
                    endTreatBtn.setEnabled(true);
                    // The in-memory record and the local database are both marked replied, so they
                    // agree when the page is opened again.
                    consulation.setIsReply(1);
                    MessageDao.markConsulationReplied(consulation.getLocalId());
                }
                @Override
                public void onFail(String resultCode, String msg) {
                    isSubFirstReply = false;
                }
            };
            // The request is chosen by the consType field, but the type sent comes from classType.
            if (MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                //网络诊疗回复
                InternetTreatmentRequest.submitFirstReply(AppManager.getInstance().getApplication(), consIdLong, type, listener);
            } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                //分单接口回复
                OltOrderRequest.submitFirstReply(AppManager.getInstance().getApplication(), consIdLong, listener);
            } else {
                ConsultationRequest.interceptMessages(AppManager.getInstance().getApplication(), consIdLong, type, listener);
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().log(e);
        }
    }

    /**
     * 结束会话
     */
    private void subResponseHttp() {
        // Nothing is sent while the IM side reports online.
        if(isIMOnline){
            return;
        }
        String type = null;
        Long userChecked = null;
        String consIdText = null;
        // From patient detail the patient id and FRIEND type are sent, with no consultation id.
        if (isFromPatDetail) {
            userChecked = patId;
            type = OnlinetreatMsgPushType.FRIEND.getName();
        } else {
            //说明消息是从消息列表进来的
            consIdText = consId;
            type = null;
            // A push type is set only for WeChat and WeChat mini-program sources. Otherwise it
            // stays null.
            if (TerminalTypeEnums.WEIXIN.getCode() == terminalType || TerminalTypeEnums.WEIXIN_PROGRAM.getCode() == terminalType) {
                if (MessageClassType.NML.getConsType().equals(consType)) {
                    type = OnlinetreatMsgPushType.ASK.getName();
                } else if (MessageClassType.GREAT.getConsType().equals(consType) || MessageClassType.TRIAGE.getConsType().equals(consType)) {
                    type = OnlinetreatMsgPushType.FREE.getName();
                }
            }
        }
        try {
            Long consIdLong = TextUtils.isEmpty(consIdText) ? null : Long.parseLong(consIdText);
            if (MessageClassType.INTERNET.getConsType().equals(consType)
                    || MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    || MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                //网络诊疗接口结束会话
                InternetTreatmentRequest.cancelTreatment(mParent, consIdLong, null);
            } else if (MessageClassType.OLT.getConsType().equals(consType)) {
                //分单医生端结束会话接口
                OltOrderRequest.endChat(mParent, consIdLong, null);
            } else {
                // userChecked and type are only used by this fallback request.
                ConsultationRequest.sendMessage(mParent, consIdLong, type, userChecked, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 拍照获取图片
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mParent, mParent.getPackageName() + ".provider", new File(takePhotoFile.toString(), takePhotoImageName)));
        } else {
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(takePhotoFile, takePhotoImageName)));
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // Only request codes 1004 and 1008 start the camera; any other value does nothing.
        if (takePhotoRequestCode == 1004) {
            takePhotoRequestCode = 1004;
            mParent.startActivityFromFragment(OnlineChatRoomFragment.this, openCameraIntent, 1004);
        } else if (takePhotoRequestCode == 1008) {
            takePhotoRequestCode = 1008;
            mParent.startActivityFromFragment(OnlineChatRoomFragment.this, openCameraIntent, 1008);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_onlinetreat_chat_message_a1;
    }

    //初始化变量
    @Override
    protected void initLayout() {
        // Registered before anything else; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        boolean isSuccess = getInitData();
        // If init data fails or classType is null, none of the loading below runs.
        if(isSuccess && classType!=null) {
            consulation = MessageDao.findConsulationResponseByConsId(consId);
            if (isFromDocDetail) {
                //获取医生的imaccount
                getDocImAccount();
            } else {
                //在请求im接口
                getUserImAccount();
                //获取随访信息
                getCurrentFollowUpPlan();
            }
            //在获取termainal和date数据
            getTerminalTypeConfigs();
        }
    }
    public void msgPositionToLast() {
        int itemCount = messageAdapter.getItemCount();
        // An empty list is not scrolled.
        if (itemCount > 0) {
            int position = itemCount - 1;
            msgPositionToLast(position);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result carries no path, so selectPicPath is sent. It must point to the file
        // takePhoto asked the camera to write.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1004 || requestCode == 1008)) {
            //点击发送时发送图片
            sendSelectPic(requestCode, selectPicPath, false, null);
        } else if (resultCode == Activity.RESULT_OK && (requestCode == 1005 || requestCode == 1009) && data != null) {
            ArrayList<String> selectImageList = data.getStringArrayListExtra("picker_result");
            if (!InputValidator.isListEmpty(selectImageList)) {
                for (String path : selectImageList) {
                    // Empty paths and files that no longer exist are skipped. Each image is sent
                    // as its own message.
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        sendSelectPic(requestCode,path,false,null);
                    }
                }
            }
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK && data != null) {
            String commonPhraseList = data.getStringExtra("commonPhraseList");
            String beforeMsg = multimediaInputPanel.getEditText().getText().toString();
            beforeMsg = beforeMsg + commonPhraseList;
            multimediaInputPanel.getEditText().setText(beforeMsg);
            // Puts the cursor after the appended phrase. For example, "ab" plus "cd" gives
            // position 4.
            multimediaInputPanel.getEditText().setSelection(TextUtils.isEmpty(beforeMsg) ? 0 : beforeMsg.length());
            multimediaInputPanel.getEditText().setFocusable(true);
            multimediaInputPanel.getEditText().setFocusableInTouchMode(true);
            multimediaInputPanel.getEditText().requestFocus();
            mParent.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            //推送知识库
            long articleId = data.getLongExtra("articleId", -666L);
            String articleTitle = data.getStringExtra("articleTitle");
            String articleUrl = data.getStringExtra("articleUrl");
            String articlePic = data.getStringExtra("articlePic");
            String articleSummary = data.getStringExtra("articleSummary");
            ChatMessageHelper.sendPatEducationArticle(articleId, articleTitle, articleUrl, articlePic, articleSummary, userInfo, false, null);
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are removed before the handler is dropped, so a queued video invite
        // task cannot run after the fragment is gone.
        if (sendVideoHandler != null) {
            sendVideoHandler.removeCallbacksAndMessages(null);
            sendVideoHandler = null;
        }
        if (audioMultimediaController != null && currentVoiceView != null) {
            audioMultimediaController.play(currentVoiceView);
        }
        if (voiceHandler != null) {
            voiceHandler.removeCallbacksAndMessages(null);
            voiceHandler = null;
        }
        // The message listener is removed first so no new message arrives while this chat is
        // marked read.
        ChatManager.getInstance().removeMessageListener(this);
        List<String> idList = new ArrayList<>();
        idList.add(userImAccount);
        ChatManager.getInstance().markMessagesRead(idList, null);
        EventBus.getDefault().unregister(this);
        // Base-class teardown runs last, after this fragment's own cleanup.
        super.onDestroy();
    }

    public void onEventMainThread(MultimediaChatAudioEntity object) {
        if (object == null) {
            return;
        }
        String uri = object.getUri();
        // There is no break, so every unread audio message with the same uri is marked, both in
        // memory and in the database. A null uri matches none.
        for (MultimediaChatMsgEntity<Object> obj : messageAdapter.getDataList()) {
            if (null != obj) {
                if (obj.getMessageInfo() instanceof MultimediaChatAudioEntity && !((MultimediaChatAudioEntity) obj.getMessageInfo()).isRead()) {
                    if (uri != null && uri.equals(((MultimediaChatAudioEntity) obj.getMessageInfo()).getUri())) {
                        ((MultimediaChatAudioEntity) obj.getMessageInfo()).setRead(true);
                        MessageDao.markMessagePlayed(((MultimediaChatAudioEntity) obj.getMessageInfo()).getMsgId());
                    }
                }
            }
        }
    }

    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity avChatEntity) {
        try {
            // Only messages for this consultation's class type and order id are shown. All others
            // are ignored.
            if (isCurrentMessage(avChatEntity.getClassType(), avChatEntity.getOrderId())) {
                msgTimeListener.onGetMsgTime(avChatEntity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<>(avChatEntity.getMessageSourceType(), MessageDetailType.AVCHAT, avChatEntity));
                // After the call record is shown, a text label for video or audio is sent as a
                // custom message.
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(avChatEntity.getType() == AVChatType.VIDEO ? R.string.wellebex_message_content_type_avchat_video : R.string.wellebex_message_content_type_avchat_audio), consId, false);
            }
        } catch (Exception e) {}

    }

    /*
     * 音频消息
     */
    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity audioEntity) {
        try {
            if (isCurrentMessage(audioEntity.getClassType(), audioEntity.getOrderId())) {
                msgTimeListener.onGetMsgTime(audioEntity.getTime());
                addChatMsg(new MultimediaChatMsgEntity<>(audioEntity.getMessageSourceType(), MessageDetailType.AUDIO, audioEntity));
                MessageSender.sendCustomMessage(mParent, classType.getClassType(), userImAccount, patName, patId, patPhone, getResources().getString(R.string.wellebex_message_content_type_audio), consId, false);
            }
        } catch (Exception e) {}

    }

    /*
     * 服务端结束视频通话后,通知IM取消视频
     */
    @Override
    public void onGetCancelVideoEventFromVideo(String roomNo) {
        // Cancels the pending invite task so it does not fire after the server has ended the call.
        if (videoRunnable != null) {
            sendVideoHandler.removeCallbacks(videoRunnable);
        }

        // Two messages go out in this order: a 5006 break carrying the room number, then a 5002
        // cancel.
        VideoBreakMessageEntity videoEvent = new VideoBreakMessageEntity();
        videoEvent.setEvent(5006);
        videoEvent.setClassType(classType.getClassType());
        videoEvent.setRoomNo(roomNo);
        ChatManager.getInstance().sendCustomMessage(videoEvent, userInfo);

        BaseCustomMessageEntity cancelMessage = new VideoCancelMessageEntity();
        cancelMessage.setEvent(5002);
        cancelMessage.setClassType(classType.getClassType());
        ChatManager.getInstance().sendCustomMessage(cancelMessage, userInfo, new CustomMessageSendCallback() {
            @Override
            public void onSent(BaseCustomMessageEntity custom) {
                // The cancel is added to the chat only after it is sent. A send error adds
                // nothing.
                custom.setEvent(5002);
                addChatMsg(new MultimediaChatMsgEntity<>(MessageSourceType.RIGHT, MessageDetailType.VIDEO_CANCEL, custom));
            }
            @Override
            public void onSendError(BaseCustomMessageEntity custom, int statusCode, Throwable tr) { }
        });
    }

    /**
     * 用户点击结束会话，结束会话成功时调用
     * @return true 表示不能点击结束会话，false 表示可以
     */
    @Override
    public boolean onGetClosePanelFromVideo() {
        // The treatment-finish dialog is closed and the keyboard hidden before closing is allowed.
        if (treatFinishDialog != null && treatFinishDialog.isShowing()) {
            treatFinishDialog.dismiss();
        }
        CommonUtils.hideSoftInput(mParent);

        // Always false, so ending the session is never blocked from here.
        return false;
    }

    @Override
    public void onGetClosePlayAudio() {
        if (!(currentVoiceView == null)) {
            audioMultimediaController.play(currentVoiceView);
            // Cleared so onDestroy does not call play on the same view again.
            currentVoiceView = null;
        }
    }
}
