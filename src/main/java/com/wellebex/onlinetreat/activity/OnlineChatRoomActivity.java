/*
 * Runs one chat session between the current doctor and a patient or another doctor. It picks one
 * detail request from the launch flags and consType. Each successful response copies its fields
 * into this activity, setReadLocalStatusAndMenu decides isReadLocalInfo on the order paths, and
 * gotoFrendChat packs everything into a Bundle for an OnlineChatRoomFragment, which then also
 * becomes the VideoEventCallback. Incoming IM video messages and the inherited video hooks go to
 * that fragment, or, when none is attached yet, are sent directly through ChatManager. On finish
 * the activity marks messages read, posts EventBus events, and may first report msgTime to the
 * server to update the list sort order.
 */
package com.wellebex.onlinetreat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ChatRoomFinishEvent;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.BizRequest;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.OltOrderRequest;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.request.ReferralRequestManager;
import com.wellebex.bridge.response.consult.ConsulationDetailRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentDetailRes;
import com.wellebex.bridge.response.olt.OltOrderDetailRes;
import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.response.referral.ReferralDocDetailRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.OnlineChatImageDbUtils;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.callback2.CustomMessageSendCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.dialog.ServiceNoticeDialog;
import com.wellebex.onlinetreat.fragment.OnlineChatRoomFragment;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.model.IntegerHolder;
import com.wellebex.onlinetreat.model.StringHolder;
import com.wellebex.onlinetreat.message2.BitmapUtils;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.onlinetreat.message2.OrderNoticeDbHelper;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.switchbtn.CustomSwitchButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 在线问诊聊天室
 *
 */
public class OnlineChatRoomActivity extends OnlineChatBaseActivity implements ImEventCallback, MsgTimeListener {

    /**
     * Right-hand toolbar item, found only by initMenuView and only for triage-consult chats. For
     * every other consType it stays null, which is why onGetTimeRefreshEventFromIM and
     * setReadLocalStatusAndMenu check it before use.
     */
    private ActionMenuItemView rightMenu;
    // 记录正常消息处理时这条消息处理的时间 用于消息置顶
    private long msgTime = 0;
    /**
     * Copied from whichever order detail response arrives. gotoFrendChat puts it into the bundle
     * only when it is non-null.
     */
    private Integer terminalType;
    /**
     * Primitive, so it is false unless the consultation detail returns a non-null value. The other
     * detail paths never touch it.
     */
    private boolean keepOnChat;
    /**
     * Set only by the patient-management detail and passed to the fragment as a string.
     */
    private String patIsDeleted;
    /**
     * Built lazily on the first triage menu choice and reused after that. onDestroy dismisses it
     * and sets it back to null.
     */
    private MaterialDialog poolInDialog; //插入会话
    /**
     * Boxed so that a missing value stays null. gotoFrendChat writes -666 into the bundle for
     * null.
     */
    private Long msgStartTime, msgEndTime;
    /**
     * Server time parsed from the response timestamp and used as "now" for remaining-time checks.
     * It stays null on the patient-management and referral-doctor paths.
     */
    private Long nowTime;
    /**
     * Pick the patient-management or doctor-to-doctor path instead of an order path. When both are
     * false, consType decides which request runs.
     */
    private boolean isFromPatDetail,
            isFromDocDetail;
    /**
     * Relation id from the consultation or patient-management detail. It is passed to the patient
     * detail and history screens.
     */
    private Long relationId;
    /**
     * patId holds the peer's id. On the referral-doctor path it is the other doctor's id, not a
     * patient's.
     */
    private Long usId, patId;
    private String patName, patPhone;
    /**
     * consId is the order or relation id kept as a String and parsed where a request needs a Long.
     * Each detail response overwrites it: regId for OLT, relationId for patient management, a
     * built id string for doctor chat.
     */
    private String consId, consType;
    /**
     * classType may come from the intent or be derived in getIntentData. sessionId comes only from
     * the intent or the saved state.
     */
    private String classType, sessionId;
    /**
     * Created in gotoFrendChat and used as the target for direct IM sends. The StringHolder
     * handler and the direct video sends therefore need a detail load to have finished first.
     */
    private IMUserInfoEntity userInfo;

    private String patWords, dcbId, isDeleted, applyEndStatus, headPhoto ;

    /**
     * Held as yyyy-MM-dd HH:mm:ss strings. The internet path converts its epoch seconds into this
     * format so all paths look alike to the fragment.
     */
    private String createTime, finishTime, expireTime;
    /**
     * remainMsgCount decides whether the gift button is enabled. giftNum is read from a cached
     * system parameter only in mode 2.
     */
    private Integer remainMsgCount, giftNum;
    private String excMsgTitle, excMsg;
    private String docFirstReplyTime, consStatus;
    /**
     * Taken from the SessionStatus extra, with -666 when the extra is absent.
     * getInternetConsultDetailRes compares it with the online session code.
     */
    private Integer oltStatus;
    /**
     * Boxed so null can be told apart from a real value. gotoFrendChat defaults currentMode and
     * showBottomBtn to 1, and patSex and isVerbosePat to -666.
     */
    private Integer sessionSwitch, currentMode, showBottomBtn, patSex, isVerbosePat;
    private Long pcId;
    private Long referralDocId;
    private String patAgeStr;

    /**
     * Tells the fragment whether to read locally stored history. It is set by
     * setReadLocalStatusAndMenu on order paths and forced to true on the patient and referral
     * paths.
     */
    private boolean isReadLocalInfo;
    /**
     * Handles only the toolbarRightBtn item. With the wellebex_app_hos_302_config flag set, it
     * shows the popup menu. Otherwise it opens the patient detail screen with follow-up hidden.
     * Returning false reports the click as not consumed.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarRightBtn) {
                if (getResources().getBoolean(R.bool.wellebex_app_hos_302_config)){
                    showMenuPopupWindow(multimediaChatFrameLayout, rightMenu);
                }else {
                    RequestParams2 requestParams = new RequestParams2();
                    requestParams.put("relationId", relationId);
                    requestParams.put("patId", patId);
                    requestParams.put("consType", consType);
                    requestParams.put("hosId", DocInfoManager.getInstance().getHosId());
                    requestParams.put("isHideFollowUp", true);
                    // consId can be empty or non-numeric, for example on the doctor-chat path, so
                    // the parse is wrapped. The detail screen then still opens, just without
                    // orderId.
                    try {
                        requestParams.put("orderId", Long.valueOf(consId));
                    }catch (Exception e){
                        AppManager.getInstance().equals(e.getMessage());
                    }
                    // The relationId, patId and consType put above come from whichever detail
                    // response has arrived, so any of them can still be null.
                    openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), requestParams);
                }
            }
            return false;
        }
    };

    /**
     * Reads the launch extras. Numeric extras that are missing default to -666, which later code
     * checks, for example when getReferralDocDetailRes sends null for a -666 docId. Returns false
     * only when there is no intent at all.
     */
    @Override
    protected boolean getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            patName = intent.getStringExtra("patName");
            patId = intent.getLongExtra("patId", -666);
            consId = intent.getStringExtra("consId");
            consType = intent.getStringExtra("consType");

            oltStatus = intent.getIntExtra("SessionStatus", -666);
            isFromPatDetail = intent.getBooleanExtra("isFromPatFrom", false);
            isFromDocDetail = intent.getBooleanExtra("isFromDocFrom", false);

            referralDocId = intent.getLongExtra("docId", -666);

            isVerbosePat = intent.getIntExtra("isVerbosePat", -666);
            // key, channel and videoSource are inherited video fields. Seeding them here lets a
            // screen opened from a call notice already know its room.
            key = intent.getStringExtra("videoKey");
            channel = intent.getStringExtra("roomNo");
            videoSource = intent.getIntExtra("videoSourceFlag", -666);
            sessionId = intent.getStringExtra("sessionId");
            classType = intent.getStringExtra("classType");
            // When no classType is passed, it is derived: doctor detail gives MYDOC, patient
            // detail gives MYP, and otherwise it is mapped from consType.
            if (TextUtils.isEmpty(classType)) {
                if (isFromDocDetail) {
                    classType = MessageClassType.MYDOC.getClassType();
                } else if (isFromPatDetail) {
                    classType = MessageClassType.MYP.getClassType();
                } else {
                    // The mapping from consType can return null, and in that case classType stays
                    // null.
                    classType = CommonUtils.getMessageClassType(consType) == null ? null : CommonUtils.getMessageClassType(consType).getClassType();
                }
            }
            return true;
        } else {
            return false;
        }
    }
    /**
     * Restores the keys that onSaveInstanceState writes, then calls the base implementation.
     * classType is not derived again here because the saved value is already the derived one.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        patName = savedInstanceState.getString("patName");
        patId = savedInstanceState.getLong("patId", -666);
        consId = savedInstanceState.getString("consId");
        consType = savedInstanceState.getString("consType");

        oltStatus = savedInstanceState.getInt("SessionStatus", -666);
        isFromPatDetail = savedInstanceState.getBoolean("isFromPatFrom", false);
        isFromDocDetail = savedInstanceState.getBoolean("isFromDocFrom", false);
        referralDocId = savedInstanceState.getLong("docId", -666);
        isVerbosePat = savedInstanceState.getInt("isVerbosePat", -666);
        key = savedInstanceState.getString("videoKey");
        channel = savedInstanceState.getString("roomNo");
        videoSource = savedInstanceState.getInt("videoSourceFlag", -666);
        sessionId = savedInstanceState.getString("sessionId");
        classType = savedInstanceState.getString("classType");
        super.initBundle(savedInstanceState);
    }

    /**
     * Inflates the menu first, so rightMenu exists before a detail response reaches
     * setReadLocalStatusAndMenu. It then starts exactly one detail request, chosen in this order:
     * patient path, referral-doctor path, the internet, triage and pharmacy group, OLT, or plain
     * consultation.
     */
    @Override
    protected void doOrderOperation() {
        initMenuView();
        if (isFromPatDetail) {
            getPatientDetailRes();
        } else if (isFromDocDetail) {
            getReferralDocDetailRes();
        } else {
            if (MessageClassType.INTERNET.getConsType().equals(consType)
                    ||MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)
                    ||MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
                getInternetConsultDetailRes();
            } else if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                getOltDetailRes();
            } else {
                getConsultDetailRes();
            }
        }
        // The service notice shows only for order chats, only while the cached
        // shareferenceServiceNoticeRemind flag is false, and only for an order with no notice
        // stored yet in OrderNoticeDbHelper.
        if (!isFromPatDetail && !isFromDocDetail &&!CacheHelper.getBoolean("shareferenceServiceNoticeRemind")) {
            try {
                if (!TextUtils.isEmpty(consId)) {
                    //服务通告弹窗
                    final Long consLong = Long.valueOf(consId);
                    if (OrderNoticeDbHelper.getOrderNotice(consLong) == null) {//该订单未记录过服务通告时才弹窗
                        // Loads the OLT_SERVICE_NOTICE system parameter. A null response or an
                        // empty value shows nothing, and a failure is ignored.
                        AppSystemRequestManager.loadSysParam(OnlineChatRoomActivity.this, true,
                                "OLT_SERVICE_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                            @Override
                            public void onSuccess(SysParamRes response, List<SysParamRes> resList, String responseStr) {
                                if (null != response) {
                                    if (!TextUtils.isEmpty(response.getParamValue())) {
                                        // The order id is handed to the dialog together with the
                                        // notice text.
                                        ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog(OnlineChatRoomActivity.this, response.getParamValue(), consLong);
                                        serviceNoticeDialog.show();
                                    }
                                }
                            }

                            @Override
                            public void onFail(String errorCode, String errorMsg) {

                            }
                        });
                    }
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. It replaces the IM account of the current peer,
     * so userInfo must already have been built by gotoFrendChat.
     */
    public void onEventMainThread(StringHolder stringHolder) {
        userInfo.setAccount(stringHolder.getValue());
    }

    /**
     * Records whether this side started the video. backCallDuration and the direct path of
     * hangUpVideo report a duration only when this is true.
     */
    @Override
    public void onGetVideoStartUserFromIM(boolean videoFromMe) {
        this.videoFromMe = videoFromMe;
    }

    public void onGetDataLoadingEventFromIM(boolean isShow) {
    }

    /**
     * Reacts only to video and session-ending message types. Every other message passes through
     * without any effect here.
     */
    @Override
    public void onGetMessageFromIM(BaseCustomMessageEntity message, final boolean isFromMe) {
        if (message instanceof VideoInNoticeMessageEntity) {
            final VideoInNoticeMessageEntity videoInNoticeMessageEntity = (VideoInNoticeMessageEntity) message;
            String roomNo = videoInNoticeMessageEntity.getRoomNo();
            String key = videoInNoticeMessageEntity.getKey();
            //房间号和key都相同的通知不再处理
            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(this.key) && channel.equals(roomNo) && this.key.equals(key)) {
                return;
            }
            // The new room and key are stored before they are validated. This lets a repeated
            // notice be dropped by the check above, and lets a cancelled calling screen clear them
            // again in onActivityResult.
            channel = roomNo;
            this.key = key;
            // If the room number or key fails the check, the activity leaves the video at once
            // instead of showing a call.
            if (ChatUiUtils.checkVideoParams(OnlineChatRoomActivity.this, roomNo, key)) {
                if (null != dataInteractionCallBack) {
                    dataInteractionCallBack.onGetClosePanelFromVideo();
                }
                if (!isFromMe) {//接收端 打开来电页面

                    // openCallingActivity does nothing if the calling screen is already open, so a
                    // second notice does not stack screens.
                    openCallingActivity(key, roomNo, message.getClassType(), message.getSessionId(), videoInNoticeMessageEntity);

                } else {
                    // The sender joins the room first and sends the invitation only after joining.
                    // If the send fails, it leaves again, so this side does not sit in a room the
                    // peer was never told about.
                    joinVideo(isFromMe, new OpenVideoCallBack() {
                        @Override
                        public void onOpenVideo() {
                            ChatManager.getInstance().sendCustomMessage(videoInNoticeMessageEntity, userInfo, new CustomMessageSendCallback() {
                                @Override
                                public void onSent(BaseCustomMessageEntity message) {
                                }

                                @Override
                                public void onSendError(BaseCustomMessageEntity message, int messageSource, Throwable error) {
                                    leaveVideo();
                                }
                            });
                        }
                    });
                }
            } else {
                leaveVideo();
            }
        } else if (message instanceof VideoBreakMessageEntity || message instanceof VideoCancelMessageEntity) {
            ActivityManager manager = ActivityManager.getActivityManager();
            String val = getString(R.string.wellebex_multimedia_video_calling_activity);
            if (manager.isActivityExist(val)) {
                manager.finish(val);
            }
            leaveVideo();
        } else if (message instanceof ConsulationEndingMessageEntity
                || message instanceof VideoRefuseMessageEntity
                || message instanceof PatientDeleteMessageEntity
                || message instanceof TreatmentEndingResponseEntity) {
            if (!isFromMe) {
                backCallDuration();
                leaveVideo();
            }
        }
    }

    @Override
    public void onGetFinishVideoEventFromIM(boolean isMe) {
        // Stores who ended the call so backCallDuration can pass it on, then reports the duration
        // and leaves the video.
        this.isMe = isMe;
        backCallDuration();
        leaveVideo();
    }

    @Override
    public void onGetTimeRefreshEventFromIM() {
        // Hides the right menu when the IM layer signals a time refresh. This does nothing for
        // chats that never inflated a menu.
        if (null != rightMenu) {
            rightMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the incoming-call screen with request code 276, whose result is handled in
     * onActivityResult. The caller's photo, name, title and hospital come from the notice, while
     * the current doctor's own name and id are passed as patName and patId.
     */
    private void openCallingActivity(String key, String channel, String classType, String sessionId, VideoInNoticeMessageEntity videoInNoticeMessageEntity) {
        //防重复打开
        ActivityManager manager = ActivityManager.getActivityManager();
        String cache = getString(R.string.wellebex_multimedia_video_calling_activity);
        if (!manager.isActivityExist(cache)) {
            RequestParams2 requestParams = new RequestParams2();
            requestParams.put("docLogo", videoInNoticeMessageEntity.getHeadPhoto());
            requestParams.put("docName", videoInNoticeMessageEntity.getDocName());
            requestParams.put("docTitle", videoInNoticeMessageEntity.getMediLevelName());
            requestParams.put("hosName", videoInNoticeMessageEntity.getHosName());
            requestParams.put("patName", DocInfoManager.getInstance().getDocName());
            requestParams.put("patId", DocInfoManager.getInstance().getDocId());
            requestParams.put("consId", consId);

            requestParams.put("videoKey", key);
            requestParams.put("roomNo", channel);
            requestParams.put("classType", classType);
            requestParams.put("sessionId", sessionId);
            openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_CALLING.val(), 276, requestParams);
        }
    }

    @Override
    protected void closeIMPannel() {
        // Delegates to the fragment only. Before a detail load has attached the fragment, this
        // does nothing.
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetClosePanelFromVideo();
        }
    }

    /**
     * With a fragment attached, the caller-side cancel is delegated along with the current room
     * number.
     */
    @Override
    protected void cancelVideo() {
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetCancelVideoEventFromVideo(channel);
        }else{
            // Without a fragment callback, the cancel message is sent here directly with the
            // room's classType.
            VideoCancelMessageEntity videoCancelMessageEntity = new VideoCancelMessageEntity();
            // The event number and the room's classType are all the peer receives here. No room
            // number is set on this message.
            videoCancelMessageEntity.setEvent(5002);
            videoCancelMessageEntity.setClassType(classType);
            ChatManager.getInstance().sendCustomMessage(videoCancelMessageEntity, userInfo);
        }

    }

    @Override
    protected void breakVideo() {
        // Passes null instead of the room number, and works only through the fragment. Without a
        // fragment, nothing is sent.
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetRefuseVideoEventFromVideo(null);
        }
    }

    @Override
    protected void hangUpVideo() {
        // With a fragment, the hang-up is delegated with the room number. Otherwise a break
        // message is sent directly, followed by a finish message carrying the duration when this
        // side started the call.
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetRefuseVideoEventFromVideo(channel);
        }else{
            VideoBreakMessageEntity breakMessageEntity = new VideoBreakMessageEntity();
            breakMessageEntity.setEvent(5006);
            breakMessageEntity.setClassType(classType);
            breakMessageEntity.setRoomNo(channel);
            ChatManager.getInstance().sendCustomMessage(breakMessageEntity, userInfo);
            if (videoFromMe) {//视频时长 视频发起方发送
                // Whole seconds since startTime. For example, startTime 1,000 ms and now 66,500 ms
                // gives 65. Resetting startTime to 0 afterwards keeps the duration from being sent
                // twice.
                int videoTime = (int) ((System.currentTimeMillis() - startTime) / 1000);
                VideoFinishEntity videoFinishEntity = new VideoFinishEntity();
                videoFinishEntity.setEvent(5007);
                videoFinishEntity.setClassType(classType);
                videoFinishEntity.setDuration(videoTime);
                ChatManager.getInstance().sendCustomMessage(videoFinishEntity, userInfo);
                startTime = 0L;
            }

        }
    }

    @Override
    protected void connectVideoSuccess() {
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetReceiveVideoEventFromVideo();
        }
    }

    @Override
    protected void backCallDuration() {
        // Reports the call length in milliseconds, only for the side that started the call, and
        // only while a fragment, a video controller and a non-zero startTime all exist. For
        // example, 10,000 to 70,000 ms reports 60,000.
        if (null != dataInteractionCallBack && null != videoController && null != startTime && startTime != 0 && videoFromMe) {//谁发谁赋值
            long time = (System.currentTimeMillis() - startTime);
            dataInteractionCallBack.onGetVideoLastTimeFromVideo(time, isMe);
            // The reset turns later calls into no-ops, for example when a peer end message and the
            // finish event both arrive for the same call.
            startTime = 0L;
        }
    }

    @Override
    protected void backConfirmEvent() {
        // Stops audio and closes panels before deciding. A live video controller leads to the
        // hang-up prompt, and otherwise the screen finishes. This also runs after a successful
        // pool-in upload and after a history selection returns OK.
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetClosePlayAudio();
        }
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetClosePanelFromVideo();
        }
        if (null != videoController) {
            showIsHangUpDialog();
        } else {
            finish();
        }
    }

    /**
     * Set in gotoFrendChat to the attached chat fragment. It is null before the first detail load
     * succeeds and after onDestroy, which is why every use checks it.
     */
    private VideoEventCallback dataInteractionCallBack;

    /**
     * Returns an OnlineChatRoomFragment already held by the fragment manager, for example after
     * the activity is recreated. With no fragments, no match or any error, it returns a new
     * instance.
     */
    public OnlineChatRoomFragment getChatRoomFragment() {
        try {
            if (null == fragmentManager) {
                fragmentManager = getSupportFragmentManager();
            }
            List<Fragment> list = fragmentManager.getFragments();
            if (InputValidator.isListEmpty(list)) {
                return new OnlineChatRoomFragment();
            } else {
                for (Fragment frag : list) {
                    if (frag instanceof OnlineChatRoomFragment) {
                        return (OnlineChatRoomFragment) frag;
                    }
                }
            }

        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return new OnlineChatRoomFragment();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the user manager, dismisses the pool-in dialog and clears cached chat
        // images before the base teardown. Audio is stopped and the callback dropped afterwards.
        WellebexUserManager.getInstance().unRegister(this);
        if (poolInDialog != null) {
            poolInDialog.dismiss();
            poolInDialog = null;
        }
        OnlineChatImageDbUtils.clearImageRes();
        super.onDestroy();
        if (null != dataInteractionCallBack) {
            dataInteractionCallBack.onGetClosePlayAudio();
            dataInteractionCallBack = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in steps. Audio stops first. The fragment may then close an open panel
        // and consume the key. During a video, the hang-up prompt is shown. Only after all of that
        // does the screen finish.
        if ((KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)) {//返回键
            if (null != dataInteractionCallBack) {
                dataInteractionCallBack.onGetClosePlayAudio();//返回键关闭语音
            }
            if (null != dataInteractionCallBack && dataInteractionCallBack.onGetClosePanelFromVideo()) {
                return true;
            }
            if (null != videoController) {
                showIsHangUpDialog();
                return true;
            }
            // finish runs here directly instead of through the base key handling, so the read
            // marking and list events in finish still happen.
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes every key that initBundle reads. A null patId is stored as -666 so it reads back
        // like a missing extra.
        outState.putString("consId", consId);
        outState.putString("consType", consType);
        outState.putBoolean("isFromPatFrom", isFromPatDetail);
        outState.putLong("docId", referralDocId);
        outState.putBoolean("isFromDocFrom", isFromDocDetail);
        outState.putString("patName", patName);
        outState.putLong("patId", null == patId ? -666 : patId);
        outState.putString("consId", consId);
        outState.putString("consType", consType);
        outState.putInt("SessionStatus", oltStatus);
        outState.putInt("isVerbosePat", isVerbosePat);
        outState.putString("videoKey", key);
        outState.putString("roomNo", channel);
        outState.putInt("videoSourceFlag", videoSource);
        outState.putString("sessionId", sessionId);
        outState.putString("classType", classType);
        super.onSaveInstanceState(outState);
    }

    /**
     * An empty consId is sent as null. On success, every field is copied from the response,
     * isReadLocalInfo is decided and the fragment is attached. On failure, only the progress
     * dialog closes and no chat is shown.
     */
    private void getConsultDetailRes() {
        showProgressDialog(this);
        ConsultationRequest.queryConsultationDetail(OnlineChatRoomActivity.this, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId),
                consType, new IHttpRequestTimeListener<ConsulationDetailRes>() {
                    @Override
                    public void onSuccess(ConsulationDetailRes response, List<ConsulationDetailRes> responseList, String retCode, String msg, String timestamp) {
                        cancelProgressDialog();
                        if (null != response) {
                            // The server timestamp, not the device clock, becomes nowTime for the
                            // remaining-time checks in setReadLocalStatusAndMenu.
                            nowTime = BitmapUtils.parseDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                            usId = response.getUsId();
                            patId = response.getPatId();
                            patName = response.getPatName();
                            // consId is replaced with the server's id, or with an empty string
                            // when the response has none.
                            consId = null == response.getConsId() ? "" : String.valueOf(response.getConsId());
                            consType = response.getConsType();
                            patPhone = response.getPatPhoneNo();
                            patWords = response.getPatWords();
                            createTime = response.getCreateTime();
                            finishTime = response.getFinishTime();
                            expireTime = response.getExpireTime();
                            consStatus = response.getConsStatus();
                            terminalType = response.getTerminalType();
                            docFirstReplyTime = response.getDocFirstReplyTime();
                            dcbId = response.getDcbId();
                            relationId = response.getRelationId();
                            applyEndStatus = response.getApplyEndStatus();
                            patSex = response.getPatSex();
                            patAgeStr = response.getPatAgeStr();
                            headPhoto = response.getPatHeadPhoto();
                            excMsgTitle = response.getExcMsgTitle();
                            excMsg = response.getExcMsg();
                            // When the response has no keepOnChat value, the field keeps its
                            // earlier value.
                            if (null != response.getKeepOnChat()) {
                                keepOnChat = response.getKeepOnChat();
                            }
                            showBottomBtn = response.getShowBottomBtn();
                            remainMsgCount = response.getRemainMsgCount();
                            msgStartTime = response.getMsgStartTime();
                            msgEndTime = response.getMsgEndTime();
                            currentMode = response.getConsModel();
                            // Only mode 2 reads the gift count, from the cached
                            // PHOTO_TEXT_PRESENT_MSG_NUM parameter. An empty setting gives null,
                            // while a non-number is logged and leaves giftNum unchanged.
                            if (null != currentMode && currentMode == 2) {
                                String msgGiftSetting = CacheHelper.getString(SystemEnums.ParamCode.PHOTO_TEXT_PRESENT_MSG_NUM.getParamCode());
                                try {
                                    giftNum = StringUtils.isEmpty(msgGiftSetting) ? null : Integer.parseInt(msgGiftSetting);
                                } catch (Exception e) {
                                    AppManager.getInstance().getLogger().log(e);
                                }
                            }
                            // isReadLocalInfo must be decided before gotoFrendChat copies it into
                            // the bundle. Swapping these two calls would pass the old value.
                            setReadLocalStatusAndMenu();
                            gotoFrendChat();
                        }
                    }

                    @Override
                    public void onFail(String retCode, String msg) {
                        cancelProgressDialog();
                    }
                });
    }

    private void getInternetConsultDetailRes() {
        showProgressDialog(this);
        // Triage chats whose status equals the online session code wait 2,000 ms on the toolbar's
        // handler before fetching. Every other case fetches at once. The progress dialog is
        // already visible during the wait.
        if (MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType) && OnlineSessionEnums.Online_Session.getCode() == oltStatus ) {//导诊会话延迟2秒再请求详情
            wellebexToolBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInternetDetailHttp();
                }
            }, 2000);
        }else{
            getInternetDetailHttp();
        }
    }

    private void getInternetDetailHttp() {
        // Shares the progress dialog opened by getInternetConsultDetailRes, and closes it on
        // either outcome.
        InternetTreatmentRequest.getInternetTreatmentDetail(OnlineChatRoomActivity.this, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId),
                new IHttpRequestTimeListener<InternetTreatmentDetailRes>() {
                    @Override
                    public void onSuccess(InternetTreatmentDetailRes response, List<InternetTreatmentDetailRes> responseList, String retCode, String msg, String timestamp) {
                        cancelProgressDialog();
                        if (null != response) {
                            nowTime = BitmapUtils.parseDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                            usId = response.getUsId();
                            patId = response.getPatId();
                            patName = response.getPatName();
                            consId = null == response.getConsId() ? "" : String.valueOf(response.getConsId());
                            consType = response.getConsType();
                            pcId = response.getPcId();
                            patPhone = response.getPatPhoneNo();
                            patWords = response.getPatWords();
                            showBottomBtn = response.getShowBottomBtn();

                            // 接口返回的时间为秒
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            if (null != response.getCreateTime()) {
                                createTime = sdf.format( new Date(response.getCreateTime() * 1000));
                            }
                            if (null != response.getFinishTime()) {
                                finishTime = sdf.format( new Date(response.getFinishTime() * 1000));
                            }
                            if (null != response.getExpireTime()) {
                                expireTime = sdf.format( new Date(response.getExpireTime() * 1000));
                            }
                            if (null != response.getDocFirstReplyTime()) {
                                docFirstReplyTime = sdf.format( new Date(response.getDocFirstReplyTime() * 1000));
                            }
                            consStatus = response.getConsStatus();
                            patSex = response.getPatSex();
                            // This response names its fields differently: age comes from
                            // getPatAge, and the exception text comes from getFinishMsg.
                            patAgeStr = response.getPatAge();
                            excMsgTitle = response.getExcMsgTitle();
                            excMsg =  response.getFinishMsg();
                            terminalType = response.getTerminalType();

                            setReadLocalStatusAndMenu();
                            gotoFrendChat();
                        }
                    }

                    @Override
                    public void onFail(String retCode, String msg) {
                        cancelProgressDialog();
                    }
                });
    }

    private void getOltDetailRes() {
        showProgressDialog(this);
        // On the OLT path, consId becomes the registration id, and the numeric status is mapped
        // onto the consultation status enum.
        OltOrderRequest.getOltOrderDetail(OnlineChatRoomActivity.this, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId), new IHttpRequestTimeListener<OltOrderDetailRes>() {
            @Override
            public void onSuccess(OltOrderDetailRes response, List<OltOrderDetailRes> responseList, String retCode, String msg, String timestamp) {
                cancelProgressDialog();
                if (null != response) {
                    nowTime = BitmapUtils.parseDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                    usId = response.getUsId();
                    patId = response.getPatId();
                    patName = response.getPatName();
                    consId = null == response.getRegId() ? "" : String.valueOf(response.getRegId());
                    patPhone = response.getPatPhone();
                    createTime = response.getCreateTime();
                    finishTime = response.getEndTime();
                    expireTime = response.getExpireTime();
                    // 0 maps to NEW, 1 to CONSULTING, 2 to FINISH, 3 to EXC_CLOSE and 4 to
                    // EXPIRED. Any other value, or null, leaves consStatus as it was.
                    if (null != response.getStatus()) {
                        if (response.getStatus() == 0) {
                            consStatus = MessageEnums.ConsulationStatusEnum.NEW.getStatus();
                        } else if (response.getStatus() == 1) {
                            consStatus = MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus();
                        } else if (response.getStatus() == 2) {
                            consStatus = MessageEnums.ConsulationStatusEnum.FINISH.getStatus();
                        } else if (response.getStatus() == 3) {
                            consStatus = MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus();
                        } else if (response.getStatus() == 4) {
                            consStatus = MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus();
                        }
                    }
                    docFirstReplyTime = response.getDocFirstReplyTime();
                    patSex = response.getPatSex();
                    patAgeStr = response.getPatAgeStr();
                    // The finish reason fills both the title and the message.
                    excMsgTitle = response.getFinishReason();
                    excMsg =  response.getFinishReason();
                    terminalType = response.getTerminalType();
                    setReadLocalStatusAndMenu();
                    gotoFrendChat();
                }
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    private void getPatientDetailRes() {
        showProgressDialog(this);
        // On the patient-management path, consId becomes the relationId and isReadLocalInfo is
        // always true. The top button row is set up before the fragment is attached.
        PatientRequest.getStoredDetail(OnlineChatRoomActivity.this, TextUtils.isEmpty(consId) ? null : Long.parseLong(consId), new IHttpRequestListener<PatStoredRes>() {
            @Override
            public void onSuccess(PatStoredRes response, List<PatStoredRes> responseList, String responseStr) {
                cancelProgressDialog();
                if (null != response) {
                    usId = response.getUsId();
                    patId = response.getPatId();
                    patName = response.getPatName();
                    patPhone = response.getPatPhoneNo();
                    relationId = response.getRelationId();
                    consId = null == response.getRelationId() ? "" : String.valueOf(response.getRelationId());
                    isReadLocalInfo = true;
                    isDeleted = response.getIsDeleted();
                    patIsDeleted = response.getPatIsDeleted();
                    sessionSwitch = response.getSessionSwitch();
                    patSex = response.getPatSex();
                    patAgeStr = response.getPatAgeStr();
                    headPhoto = response.getPatHeadPhoto();
                    // consType falls back to PAT_MANAGEMENT only when the launch did not supply
                    // one.
                    if (TextUtils.isEmpty(consType)) {
                        consType = UserEnums.ConsType.PAT_MANAGEMENT.getCodeName();
                    }
                    currentMode = response.getPatManagementModel();
                    remainMsgCount = response.getRemainMsgCount();
                    msgStartTime = response.getMsgStartTime();
                    msgEndTime = response.getMsgEndTime();
                    terminalType = response.getTerminalType();
                    onlineTopBtnLayout.setVisibility(View.VISIBLE);
                    // Mode 2 shows the gift button instead of the session switch, and reads
                    // giftNum from the cached PAT_MANAGEMENT_PRESENT_MSG_NUM parameter. For
                    // example, remainMsgCount 0 enables the button, while 3 or null disables it.
                    if (null != currentMode && currentMode == 2) {
                        onlineSwitchBtn.setVisibility(View.GONE);
                        giftTV.setVisibility(View.VISIBLE);
                        //剩余消息数用完时才可赠送
                        if (null != remainMsgCount && remainMsgCount <= 0) {
                            giftTV.setEnabled(true);
                        } else {
                            giftTV.setEnabled(false);
                        }
                        String msgGiftSetting = CacheHelper.getString(SystemEnums.ParamCode.PAT_MANAGEMENT_PRESENT_MSG_NUM.getParamCode());
                        try {
                            giftNum = StringUtils.isEmpty(msgGiftSetting) ? null : Integer.parseInt(msgGiftSetting);
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().log(e);
                        }
                        // A click needs giftNum. With it, a confirm dialog opens, worded for MYP
                        // or other chats, and confirming calls giftFrequencyHttps. Without it, a
                        // toast asks for the setting.
                        giftTV.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                if (null != giftNum) {
                                    String msg;
                                    if (MessageClassType.MYP.getClassType().equals(classType)) {
                                        msg = getString(R.string.hs_onlinechat_pat_gift_tip, giftNum , giftNum);
                                    }else{
                                        msg = getString(R.string.hs_onlinechat_gift_tip, giftNum , giftNum);
                                    }

                                    DialogUtils.showStyledSingleButtonDialog(OnlineChatRoomActivity.this,
                                            msg,
                                            getString(R.string.wellebex_common_sure_hint),
                                            isConfirmed -> {
                                                if (isConfirmed) {
                                                    giftFrequencyHttps();
                                                }
                                            });
                                }else{
                                    ToastHelper.show(R.string.hs_onlinechat_gift_set_tip);
                                }
                            }
                        });
                    } else {
                        // Any other mode shows the switch in its sessionSwitch state. Checking it
                        // sends status 0, and unchecking it sends 1.
                        giftTV.setVisibility(View.GONE);
                        onlineSwitchBtn.setVisibility(View.VISIBLE);
                        ChatUiUtils.applySwitchState(OnlineChatRoomActivity.this, onlineSwitchBtn, sessionSwitch);
                        onlineSwitchBtn.getToggleBackground().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text));
                        onlineSwitchBtn.setDelegate(new CustomSwitchButton.Delegate() {
                            @Override
                            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                                if (isChecked) {
                                    modifySessionStatus(0);
                                } else {
                                    modifySessionStatus(1);
                                }
                            }
                        });
                    }
                    gotoFrendChat();
                }
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * 赠送消息次数
     */
    private void giftFrequencyHttps() {
        // consId is parsed without a guard, so this path expects a numeric id. The response only
        // closes the progress dialog, and the gift button changes state only when an IntegerHolder
        // event arrives.
        showProgressDialog(this);
        BizRequest.getBizInfo(OnlineChatRoomActivity.this, Long.parseLong(consId), consType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String response, List<String> responseList, String responseStr) {
                cancelProgressDialog();
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    private void modifySessionStatus(final Integer sessionStatus) {
        showProgressDialog(this);
        // A consId that is not numeric is sent as null. The switch is redrawn from the requested
        // status only on success, and applySwitchState is not called on failure.
        Long consIdLong = null;
        try {
            consIdLong = Long.parseLong(consId);
        } catch (Exception e) {

        }
        PatientRequest.updateRelationStatus(this, consIdLong, sessionStatus, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean response, List<Boolean> responseList, String responseStr) {
                cancelProgressDialog();
                ChatUiUtils.applySwitchState(OnlineChatRoomActivity.this, onlineSwitchBtn, sessionStatus);
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    private void getReferralDocDetailRes() {
        showProgressDialog(this);
        // A docId of -666 means none was passed, and it is sent as null. The other doctor fills
        // the peer fields, and consId is built from both doctor ids by CommonUtils.buildIdString.
        ReferralRequestManager.loadReferralDocDetail(OnlineChatRoomActivity.this,
                -666L == referralDocId ? null : referralDocId, new IHttpRequestListener<ReferralDocDetailRes>() {
            @Override
            public void onSuccess(ReferralDocDetailRes response, List<ReferralDocDetailRes> responseList, String responseStr) {
                cancelProgressDialog();
                if (null != response) {
                    patId = response.getDocId();
                    patName = response.getDocName();
                    headPhoto = response.getHeadPhoto();
                    consId = CommonUtils.buildIdString(OnlineChatRoomActivity.this, DocInfoManager.getInstance().getDocId(), response.getDocId());
                    isReadLocalInfo = true;
                    // consType falls back to DOC_CHAT only when none was supplied.
                    if (TextUtils.isEmpty(consType)) {
                        consType = UserEnums.ConsType.DOC_CHAT.getCodeName();
                    }
                    // No status check runs on this path, so isReadLocalInfo is simply true.
                    gotoFrendChat();
                }
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }

    private void setReadLocalStatusAndMenu() {

        // Consulting always reads local history. Expired or finished/closed chats read it only
        // while formatRemainingTime returns non-null for the expire or finish time measured
        // against server nowTime. Any other status, including null, does not.
        if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)) {
            isReadLocalInfo = true;
            // While consulting, the menu title changes only when rightMenu exists and the
            // wellebex_app_hos_302_config flag is set.
            if (null != rightMenu && getResources().getBoolean(R.bool.wellebex_app_hos_302_config)) {
                rightMenu.setText(getResources().getString(R.string.wellebex_onlinechat_302_menu_title));
            }
        } else if (MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus)) {
            final String remainingTime = BitmapUtils.formatRemainingTime(OnlineChatRoomActivity.this, BitmapUtils.parseDate(expireTime, "yyyy-MM-dd HH:mm:ss"), nowTime);
            if (null != remainingTime) {
                isReadLocalInfo = true;
            } else {
                isReadLocalInfo = false;
            }
        } else if (MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus().equals(consStatus) || MessageEnums.ConsulationStatusEnum.FINISH.getStatus().equals(consStatus)) {
            String remainingTime = BitmapUtils.formatRemainingTime(OnlineChatRoomActivity.this, BitmapUtils.parseDate(finishTime, "yyyy-MM-dd HH:mm:ss"), nowTime);
            if (null != remainingTime) {
                isReadLocalInfo = true;
            } else {
                isReadLocalInfo = false;
            }
        } else {
            isReadLocalInfo = false;
        }
    }



    /**
     * 初始化聊天室
     */
    private void gotoFrendChat() {
        // Runs at the end of every successful detail load. It rebuilds userInfo and hands the
        // fragment a fresh bundle built from the current fields.
        setBackAwayMode(BackAwayContants.Confirm);

        // The current doctor's name travels with the peer's classType, consId, sessionId, id,
        // name, phone and dcbId. These become the target of every direct IM send.
        userInfo = new IMUserInfoEntity(classType, consId, MultimediaChatTypeEnum.SINGLE, sessionId, DocInfoManager.getInstance().getDocName(), patId, patName, patPhone, dcbId);
        if (null != patName) {
            getTitleView().setText(patName);
        }
        OnlineChatRoomFragment onlineChatRoomFragment = getChatRoomFragment();

        // From here on, the fragment receives the video hooks, so the direct ChatManager fallbacks
        // stop being used.
        if (null != onlineChatRoomFragment && onlineChatRoomFragment instanceof VideoEventCallback) {
            dataInteractionCallBack = onlineChatRoomFragment;
        }

        // Boxed ids go in only when set. Most other missing numbers become -666, while currentMode
        // and showBottomBtn default to 1.
        Bundle mBundle = new Bundle();
        if (null != usId)
            mBundle.putLong("usId", usId);
        if (null != patId)
            mBundle.putLong("patId", patId);
        mBundle.putString("patName", patName);
        mBundle.putString("headPhoto", headPhoto);
        mBundle.putString("phone", patPhone);
        mBundle.putString("consId", consId);
        mBundle.putString("consType", consType);

        mBundle.putString("createTime", createTime);
        mBundle.putString("finishTime", finishTime);
        mBundle.putString("expireTime", expireTime);
        mBundle.putString("consStatus", consStatus);
        if (null != terminalType)
            mBundle.putInt("terminalType", terminalType);
        mBundle.putBoolean("isReadLocalInfo", isReadLocalInfo);

        mBundle.putBoolean("isFromPatFrom", isFromPatDetail);
        mBundle.putString("docFirstReplyTime", docFirstReplyTime);
        mBundle.putInt("SessionStatus", null == oltStatus ? -666 : oltStatus);
        mBundle.putInt("isVerbosePat", null == isVerbosePat ? -666 : isVerbosePat);

        mBundle.putBoolean("isFromDocFrom", isFromDocDetail);
        mBundle.putString("dcbId", dcbId);
        mBundle.putInt("videoSourceFlag", videoSource);
        mBundle.putString("excMsgTitle", excMsgTitle);
        mBundle.putString("excMsg", excMsg);
        if (null != relationId)
            mBundle.putLong("relationId", relationId);
        mBundle.putString("isDeleted", isDeleted);
        mBundle.putString("patIsDeleted", patIsDeleted);
        mBundle.putString("applyEndStatus", applyEndStatus);
        //性别、年龄
        mBundle.putInt("sex", null == patSex ? -666 : patSex);
        mBundle.putString("age", patAgeStr);
        mBundle.putBoolean("keepOnChat", keepOnChat);

        mBundle.putInt("currentMode", null == currentMode ? 1 : currentMode);
        mBundle.putInt("giftNum", null == giftNum ? -666 : giftNum);
        mBundle.putInt("showBottomBtn", null == showBottomBtn ? 1 : showBottomBtn);
        mBundle.putInt("remainMsgCount", null == remainMsgCount ? -666 : remainMsgCount);
        mBundle.putLong("msgStartTime", null == msgStartTime ? -666 : msgStartTime);
        mBundle.putLong("msgEndTime", null == msgEndTime ? -666 : msgEndTime);

        mBundle.putString("patWords", patWords);
        mBundle.putLong("pcId", null == pcId ? -666 : pcId);
        mBundle.putLong("docId", referralDocId);
        // initFragment places the fragment into multimediaChattingFrame with this bundle.
        initFragment(R.id.multimediaChattingFrame, onlineChatRoomFragment, mBundle);
    }

    /**
     * Both entries carry -666 as their id, so the selection is matched by displayed text. The
     * triage entry asks for confirmation before uploading records, and the other entry opens
     * history selection with request code 277.
     */
    private void showMenuPopupWindow(ViewGroup viewGroup, View view) {
        PopMenuSpinner popMenuSpinner = new PopMenuSpinner(this);
        List<PopMenuEntity> list = new ArrayList<>();
        list.add(new PopMenuEntity(-666, getString(R.string.wellebex_onlinechat_menu_triage_hint)));
        list.add(new PopMenuEntity(-666, getString(R.string.wellebex_onlinechat_menu_choose_hint)));
        popMenuSpinner.setDataList(list);
        popMenuSpinner.setAttachView(viewGroup, view);
        popMenuSpinner.setOnSelectedListener(popMenuEntity -> {
            if (getString(R.string.wellebex_onlinechat_menu_triage_hint).equalsIgnoreCase(popMenuEntity.getLogoName())) {
                if (poolInDialog == null) {
                    // Built once and reused. Because it is not cancelable, the user has to answer
                    // with one of the two buttons.
                    poolInDialog = new MaterialDialog.Builder(this).theme(Theme.LIGHT).contentGravity(GravityEnum.CENTER)
                            .content(R.string.wellebex_onlinechat_302_pool_in_hint).cancelable(false)
                            .positiveText(R.string.wellebex_common_sure_hint).positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                            .negativeText(R.string.wellebex_common_cancel_hint).negativeColor(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                            .callback(new PoolInHttpsConfirmListener(this)).build();
                }
                // The isShowing check prevents showing the same dialog twice on repeated menu
                // taps.
                if (!poolInDialog.isShowing()) {
                    poolInDialog.show();
                }
            } else if (getString(R.string.wellebex_onlinechat_menu_choose_hint).equalsIgnoreCase(popMenuEntity.getLogoName())) {
                //传递历史记录参数
                RequestParams2 params = new RequestParams2();
                params.put("relationId", relationId);
                params.put("patId", patId);
                params.put("usId", usId);
                params.put("consId", consId);
                params.put("patName", patName);
                params.put("createTime", createTime);
                params.put("finishTime", finishTime);
                params.put("expireTime", expireTime);
                params.put("consType", consType);
                params.put("isReadLocalInfo", isReadLocalInfo);
                params.put("isFromPatFrom", isFromPatDetail);
                params.put("isFromDocFrom", isFromDocDetail);
                // A later OK result for 277 is routed into backConfirmEvent by onActivityResult.
                openNewActivityForResult(OnlinetreatActionContants.ACTION_ONLINETREAT_HISTORY_SEL.val(), 277, params);

            }
        });
        // The popup is anchored to the right menu item with offset 0, 0.
        popMenuSpinner.showPopupMenu(0, 0);
    }
    final void poolInHttps() {
        showProgressDialog(this);
        // Uploads the chat records for this consultation, with an empty consId sent as null.
        // Success continues as if back were confirmed, while failure keeps the chat open.
        ConsultationRequest.uploadChatRecords(this, TextUtils.isEmpty(consId) ? null : Long.valueOf(consId), null, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> responseList, String responseStr) {
                cancelProgressDialog();
                backConfirmEvent();
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
            }
        });
    }
    private void initMenuView() {
        // Only triage-consult chats inflate the right menu and its click listener, and rightMenu
        // stays null for every other type.
        if (null != consType && consType.equals(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName())) {
            wellebexToolBar.inflateMenu(R.menu.wellebex_onlinetreat_menu_right);
            rightMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarRightBtn);
            wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
            if(MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)
                    && getResources().getBoolean(R.bool.wellebex_app_hos_302_config)){
                rightMenu.setText(getResources().getString(R.string.wellebex_onlinechat_302_menu_title));
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 276 is the calling screen. Accepting joins as the receiver with no callback. Cancelling
        // clears key and channel, so a later invitation for the same room is not dropped as a
        // repeat.
        if(resultCode == RESULT_OK && requestCode == 276){
            joinVideo(false, null);
        }else if (resultCode == RESULT_CANCELED && requestCode == 276) {
            if (null != key) {
                key = null;
            }
            if (null != channel) {
                channel = null;
            }
        }else if(resultCode == RESULT_OK && requestCode == 277){
            // 277 is history selection, and an OK result goes through the same exit steps as a
            // confirmed back press.
            backConfirmEvent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Marks the chat's messages read, using an empty id when consId is null, then tells
        // listeners the room closed.
        MessageDao.markReadByConsId(consId == null ? "" : consId);
        EventBus.getDefault().post(new ChatRoomFinishEvent());
        if (UserEnums.ConsType.Text.getCodeName().equals(consType)
                || UserEnums.ConsType.Olt.getCodeName().equals(consType)
                || UserEnums.ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)
                || UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(consType)) {
            // A non-zero msgTime is sent as consId to time. For example, "123" with 1700000000000
            // gives {"123": "1700000000000"}, and the screen closes only when that request
            // returns.
            if (msgTime != 0) {
                Map<String, String> map = new HashMap<>();
                map.put(consId, String.valueOf(msgTime));
                upDateNMLMessageSort(map);
            } else {
                EventBus.getDefault().post(new ClassTypeEvent(CommonUtils.getMessageClassType(consType)));
                super.finish();
            }
            // Returning here makes the base finish run once, either in the else branch or in the
            // request callback.
            return;
        } else if (UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)) {
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.NML, dcbId));
        } else if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(consType)) {
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.GREAT));
        } else if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)) {
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.TRIAGE));
        }else if (UserEnums.ConsType.MEDICINE.getCodeName().equals(consType)) {
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MEDICINE));
        }else if (UserEnums.ConsType.DOC_CHAT.getCodeName().equals(consType)) {
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYDOC));
        } else{
            // Any consType not matched above, null included, posts MYP.
            EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.MYP));
        }
        super.finish();
    }
    //更新基础消息列表排序
    private void upDateNMLMessageSort(Map<String, String> map) {
        // The application context is passed instead of this activity. Both outcomes close through
        // OnlineChatRoomActivity.super.finish, which skips this class's finish so the read marking
        // and events are not repeated.
        showProgressDialog(this);
        ConsultationRequest.sendImOrderTimes(AppManager.getInstance().getApplication(), map, consType, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data, List<Boolean> responseList, String responseStr) {
                cancelProgressDialog();
                OnlineChatRoomActivity.super.finish();
            }

            @Override
            public void onFail(String retCode, String msg) {
                cancelProgressDialog();
                OnlineChatRoomActivity.super.finish();
            }
        });
    }

    @Override
    public void onGetMsgTime(long msgTime) {
        // The fragment reports a handled message's time through MsgTimeListener, and finish later
        // sends it for list sorting.
        this.msgTime = msgTime;
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Closes through the base finish, which skips read marking, list events and the sort
        // update.
        super.finish();
    }
    public void onEventMainThread(IntegerHolder integerHolder) {
        // Null holders or values are ignored. Otherwise the new count enables the gift button only
        // when it is exactly 0, so 0 enables it while 2 or -1 disables it.
        if (null == integerHolder || null == integerHolder.getValue()) {
            return;
        }
        remainMsgCount = integerHolder.getValue();
        if (remainMsgCount == 0) {
            giftTV.setEnabled(true);
        } else {
            giftTV.setEnabled(false);
        }
    }

}
