package com.wellebex.onlinetreat.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.entity.db.SysEnumDB;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.OnlineSessionEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.callback.ToggleListener;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.NetTreatmentCanPrescriptionRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.utils.SysEnumQuery;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.observer.MessageObserver;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.listener.FunctionClickListener;
import com.wellebex.onlinetreat.listener.TextSelectListener;
import com.wellebex.onlinetreat.chatmenu.ChatFunctionManager;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.refreshloadview.LoadListener;
import com.wellebex.refreshloadview.SwipeRefreshLoadView;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import java.util.List;
import java.util.Map;

/**
 * The fragment registers itself as the callback for message, video and history events, so those
 * arrive here while the chat room is open.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, VideoEventCallback, HistoryMessageCallback {

    @InjectView
    private SwipeRefreshLoadView messageSRLV;

    @InjectView
    private RecyclerView recyclerView;
    @InjectView
    private ChatInputWidget multimediaInputPanel;

    @InjectView
    private LinearLayout inputLayout;
    @InjectView
    private TextView cancelGiftBtn;
    @InjectView
    private TextView endTreatBtn;
    @InjectView
    private TextView endTreatContentTv;
    @InjectView
    private TextView chatContinueTV;
    @InjectView
    private LinearLayout topTipLayout;
    @InjectView
    private LinearLayout finishTopTipLL;
    @InjectView
    FreeImageView returnPrecritionIV;
    @InjectView
    private LinearLayout sessionSwitchTip;
    @InjectView
    private TextView switchTipCloseBtn;

    /**
     * 本地接受到的单聊消息
     */
    ChatMsgAdapter messageAdapter;

    String consId;

    long usId;

    String consType;
    String consStatus;

    MessageClassType classType;
    /*
    是否从患者详情录入
     */
    private Boolean isFromPatDetail;

    //从医生详情进入
    private Boolean isFromDocDetail;

    /**
     * 是否已经读取了本地消息
     */
    private Boolean isReadLocalInfo;
    private String docFirstReplyTime;

    /**
     * 拆分音频保存临时路径
     */
    private String audioPath;
    /**
     * 音频控制器
     */
    VoicePlayer audioMultimediaController;
    // 拆分音频播放完成通知
    private Boolean mAudioHasFinish;

    //会话申请结束状态
    private String applyEndStatus;

    IMUserInfoEntity userInfo;

    private long patId;

    private String patName;

    private String userImAccount;
    private MessageObserver messageObsever;
    LoadListener onLoadListener;


    private long relationId;

    /**
     * 发送拍照文件
     */
    final void sendSelectPic(int choice, String consId, boolean isFromDocDetail, String from) {
        ChatMessageHelper.sendImageFile(mParent, choice, usId, consId, userInfo, isFromDocDetail, from);
    }

    private void pullMessageList(long time) {
        final long loadTime = time;
        Handler handler = new Handler();
        // The request is posted to a Handler on the calling thread's Looper, so this must be
        // called from a thread that has one. isReadLocalInfo is read again when the delayed task
        // runs, not when it is scheduled, and the fragment itself receives the results.
        handler.postDelayed(() -> ChatManager.getInstance().startTeamAVChat(0, loadTime, 100, userImAccount, isReadLocalInfo, MultimediaChatTypeEnum.SINGLE, OnlineChatRoomFragment.this), com.wellebex.onlinetreat.message.SendRateLimiter.getInstance().nextDelay(isReadLocalInfo));
    }

    View.OnClickListener clickListener;

    private String isDeleted;
    private String patIsDeleted;

    private Integer currentMode;

    private Integer showBottomBtn;
    /**
     * 礼包消息的礼包个数
     */
    private Integer giftNum;
    private String excMsg;
    private String excMsgTitle;

    private Integer oltStatus;


    private List<ChatFunctionRes> topDataList;

    private List<SysParamEntity> refuseReasonList;

    private void initViewControl() {
        getRefuseOrderConfig();
        messageSRLV.getRecyclerView().setOnTouchListener(onTouchListener);
        // -666 marks an unset relationId, and the adapter then receives null instead of the
        // number; oltStatus uses the same -666 marker.
        messageAdapter = new ChatMsgAdapter(100, mParent, false, MultimediaChatTypeEnum.SINGLE, patId, (relationId == -666) ? null : relationId, patName, messageObsever, chatMsgClickListener);
        messageSRLV.setAdapter(messageAdapter);
        messageSRLV.setOnLoadListener(onLoadListener);

        // "DAE" in applyEndStatus selects the waiting hint instead of the normal end-treatment
        // hint.
        if ("DAE".equals(applyEndStatus)) {
            endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
        } else {
            endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_tip_hint));
        }

        endTreatBtn.setOnClickListener(clickListener);
        endTreatBtn.setEnabled(true);

        // Only the look changes here; the button stays enabled and keeps its click listener while
        // docFirstReplyTime is empty.
        if (TextUtils.isEmpty(docFirstReplyTime)) {
            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_disable);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_btn_disabled));
        } else {
            endTreatBtn.setBackgroundResource(R.drawable.wellebex_shape_end_treat_btn_corner_normal);
            endTreatBtn.setTextColor(getResources().getColor(R.color.wellebex_app_color_primary));
        }

        cancelGiftBtn.setOnClickListener(clickListener);
        // showBottomBtn is unboxed, so it must be set first. 0 hides the button, 2 shows the gift
        // count from giftNum, and any other value shows the continue label.
        if (showBottomBtn == 0) {
            chatContinueTV.setVisibility(View.GONE);
        } else {
            chatContinueTV.setVisibility(View.VISIBLE);
            if (showBottomBtn == 2) {
                chatContinueTV.setText(getString(R.string.wellebex_onlinechat_gift_chat_label, giftNum));
            } else {
                chatContinueTV.setText(R.string.wellebex_onlinechat_continue_chat_label);
            }
        }
        chatContinueTV.setOnClickListener(clickListener);

        returnPrecritionIV.setVisibility(View.GONE);
        if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionTasks())) {
            for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionTasks().size(); i++) {
                // consId must parse as a long, or this throws NumberFormatException. The icon
                // shows when any prescription task has this consultation's id.
                if (Long.parseLong(consId) == ConsultationManager.getInstance().getPrescriptionTasks().get(i).getConsId()) {
                    returnPrecritionIV.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        returnPrecritionIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RequestParams2 params = new RequestParams2();
                // If consId does not parse, the params are left without consId.
                try {
                    params.put("consId", Long.valueOf(consId));
                } catch (Exception e) {
                }
                if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionTasks())) {
                    for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionTasks().size(); i++) {
                        // The first task whose consId matches opens with isReturnChat set to true;
                        // later matches are ignored.
                        if (Long.valueOf(consId).equals(ConsultationManager.getInstance().getPrescriptionTasks().get(i).getConsId())) {
                            params.put("isReturnChat",true);
                            mParent.openNewActivity(ConsultationManager.getInstance().getPrescriptionTasks().get(i).getActionName(), params);
                            return;
                        }
                    }
                }
            }
        });
    }

    private boolean isCurrentMessage(String classType, String consId) {
        // Both arguments are compared as strings with the fields, and this.classType must be
        // non-null. A null argument always gives false.
        if (classType != null && classType.equals(this.classType.getClassType()) && consId != null && consId.equals(String.valueOf(this.consId))) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否能开处方
     */
    private void netTreatmentCanDoNothing(final OnlinetreatChatMenus menu) {

        mParent.showProgressDialog(mParent);
        PrescriptionRequest.checkNetTreatmentPrescribable(mParent, null,
                consType, Long.valueOf(consId),
                new IHttpRequestListener<NetTreatmentCanPrescriptionRes>() {
                    @Override
                    public void onSuccess(
                            NetTreatmentCanPrescriptionRes singleResponse,
                            List<NetTreatmentCanPrescriptionRes> responses, String respMsg) {
                        mParent.cancelProgressDialog();
                        if (menu == OnlinetreatChatMenus.PRESCRIPTION) {
                            // Type 2 with diagnoses lets the doctor pick one before
                            // startPrescription; type 2 without diagnoses goes straight to the
                            // prescription dialog. allowedRecipe 2 asks for confirmation first.
                            // Any other result shows the reason with a retry that reruns this same
                            // check, and shows nothing when the reason is empty.
                            if (null != singleResponse && singleResponse.getFvSvType() == 2) {
                                if (!InputValidator.isListEmpty(singleResponse.getList())) {
                                    com.wellebex.onlinetreat.dialog.DiagResultDialog dialog = new com.wellebex.onlinetreat.dialog.DiagResultDialog(mParent, singleResponse.getList(),
                                            new TextSelectListener() {
                                                @Override
                                                public void onTextSelected(String text) {

                                                    startPrescription(text);
                                                }
                                            });
                                    dialog.show();
                                } else {
                                    showPrescritonDialog();
                                }

                            } else if (singleResponse.getAllowedRecipe() == 2) {
                                //提示：是否开量子预诊单，不开预诊继续问诊
                                DialogUtils.showConfirmDialog(mParent, isYes -> {
                                    if (isYes) {
                                        showPrescritonDialog();
                                    }
                                }, mParent.getResources().getString(R.string.hs_onlinechat_open_pre_check_hint),
                                        mParent.getResources().getString(R.string.hs_onlinechat_open_pre_continue_hint));
                            } else {
                                if (!TextUtils.isEmpty(singleResponse.getReason())) {
                                    DialogUtils.showDoubleButtonDialog(mParent, null, singleResponse.getReason(), null,
                                            "重试", new ToggleListener() {
                                                @Override
                                                public void onToggle(boolean isOpen) {
                                                    if (isOpen) {
                                                        netTreatmentCanDoNothing(OnlinetreatChatMenus.PRESCRIPTION);
                                                    }
                                                }
                                            }, 0, 0);
                                }
                            }

                        } else if (menu == OnlinetreatChatMenus.REPORT || menu == OnlinetreatChatMenus.OPEN_REPORT) {
                            // Report menus run at once for type 2; any other result, including a
                            // null response, asks for confirmation first.
                            if (null != singleResponse && singleResponse.getFvSvType() == 2) {
                                getMenuType(menu);
                            } else {
                                DialogUtils.showDoubleButtonDialog(mParent, null, getString(R.string.hs_onlinechat_further_consultation_tip), getString(R.string.wellebex_common_cancel_hint), getString(R.string.wellebex_common_sure_hint), isOpen -> {
                                    if (isOpen) {
                                        getMenuType(menu);
                                    }
                                }, R.color.wellebex_app_color_87_black, R.color.wellebex_app_color_87_black);
                            }
                        }

                    }

                    @Override
                    public void onFail(String errorNo, String errorMsg) {
                        // A failed check only dismisses the progress dialog; nothing is shown to
                        // the user.
                        mParent.cancelProgressDialog();
                    }
                });
    }

    /**
     * 根据会话来源与类型配置输入面板的功能菜单
     */
    private void onGetImageBtnFail() {

        // Menu choice goes by precedence: doctor detail, then patient detail, then consType.
        // isFromDocDetail and isFromPatDetail are unboxed, so both must be non-null.
        String[] menus = mParent.getResources()
                .getStringArray(R.array.wellebex_onlinechat_cons_menus);//默认显示咨询操作
        if (isFromDocDetail) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_doc_menus);
        } else if (isFromPatDetail) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_pat_menus);
        } else if (consType != null && (consType.equals(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName())
                || consType.equals(UserEnums.ConsType.GREAT_PAT.getCodeName()))) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_triage_menus);
        } else if (consType != null && consType.equals(UserEnums.ConsType.Olt.getCodeName())) {
            menus = mParent.getResources().getStringArray(
                    R.array.wellebex_onlinechat_olt_menus);
        }else if(UserEnums.ConsType.Text.getCodeName().equals(consType)||UserEnums.ConsType.PHA_PHOTO_TEXT.getCodeName().equals(consType)||UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)||UserEnums.ConsType.REVISIT.getCodeName().equals(consType)){
            List<SysEnumDB> isCloseVO = SysEnumQuery.querySysEnums(SystemEnums.ParamCode.PRESCRIPT_SWITCH);
            if(!InputValidator.isListEmpty(isCloseVO) && "1".equals(isCloseVO.get(0).getParamValue())){
                menus = mParent.getResources().getStringArray(R.array.wellebex_onlinechat_cons_prescription_menus);
            }
        }
        List<ChatFunctionRes> functionResList = ChatFunctionManager.getInstance()
                .getChatFunctionsByIds(menus, R.raw.wellebex_config_onlinechat_for_cons_menu);

        ChatUiUtils.showFunctionBadges(mParent, multimediaInputPanel, functionResList);
        multimediaInputPanel.setFunctionData(mParent, functionResList);

        inputLayout.setVisibility(View.VISIBLE);
        // oltStatus is unboxed into an int parameter here, so it must be non-null; -666 stands for
        // unset.
        setChatTextStatus(consStatus, oltStatus, excMsgTitle, excMsg);
    }



    /**
     * @param type 处方制作类型
     * @功能: 开处方
     */
    private void openDrugOrderCreateActivity(BizTypeEnums type) {
        // Any failure while building params, such as a consId that is not a number, means the
        // activity is silently not opened.
        try {
            RequestParams2 params = new RequestParams2();
            params.put("consId", Long.valueOf(consId));
            params.put("patId", patId);
            params.put("usId", usId);
            params.put("patName", patName);
            params.put("bizType", type);
            params.put("consType", consType);
            mParent.openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_CREATE.val(), params);
        } catch (Exception e) {
        }
    }

    /**
     * 功能区按钮开始语音按钮
     */
    private void record() {
        try {
            // Recording stops here with the no-permission toast when there is no controller or it
            // is not playing. Any Throwable from the check also ends the call, without a message.
            if (audioMultimediaController == null || !audioMultimediaController.isPlaying()) {
                //没有录音权限
                ToastHelper.show(mParent, R.string.wellebex_onlinetreat_voice_no_permission);
                return;
            }
        } catch (Throwable ex) {
            return;
        }
        multimediaInputPanel.audioRecordReday(0);
        // mAudioHasFinish must be non-null whenever the controller exists. Resetting it means each
        // finished clip sets audioPath only once.
        if (audioMultimediaController != null && mAudioHasFinish) {
            // 获取文件路径
            audioPath = audioMultimediaController.getPath();
            mAudioHasFinish = false;
        }

    }

    /**
     * 拒绝接诊
     */
    private void refuseOrder() {
        // A null list means the reasons were never loaded. After one successful load the list is
        // reused without another request, even when it is empty.
        if (null == refuseReasonList) {
            // Class types not listed below leave enumTypes null, and it is sent as is.
            String enumTypes = null;
            if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
                enumTypes = SystemEnums.EnumType.OLT_RETREAT_TYPE.getEnumType();
            } else if (MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.INTERNET.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.PHA_NML.getClassType().equalsIgnoreCase(classType.getClassType())
                    || MessageClassType.TRIAGE.getClassType().equalsIgnoreCase(classType.getClassType())) {
                enumTypes = SystemEnums.EnumType.DCT_CONSULT_RETREAT.getEnumType();
            }

            mParent.showProgressDialog(mParent);
            AppSystemRequestManager.loadEnumMap(mParent, enumTypes, new IHttpRequestListener<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> singleResponse, List<Map<String, String>> responses, String respMsg) {
                    mParent.cancelProgressDialog();
                    if (null != singleResponse) {
                        refuseReasonList = CommonUtils.toSysParamListByOrder(singleResponse, 1);
                        if (!InputValidator.isListEmpty(refuseReasonList)) {
                            showRefuseDialog();
                        }
                    }
                }

                @Override
                public void onFail(String errorNo, String errorMsg) {
                    mParent.cancelProgressDialog();
                }
            });
        } else {
            showRefuseDialog();
        }
    }

    private View.OnTouchListener onTouchListener;

    private com.wellebex.multimedia.callback.ChatExtendedCallback chatMsgClickListener;

    /**
     * 配置聊天界面的按钮与文本显示状态
     */
    private void setChatTextStatus(String consStatus, int oltStatus, String excMsgTitle, String excMsg) {
        if (UserEnums.ConsType.Olt.getCodeName().equals(consType)) {
            // An Olt session in any state other than Online_Session is finished without a title or
            // message.
            if (OnlineSessionEnums.Online_Session.getCode() != oltStatus) {
                chatFinishHandle(null, null);
            }
        }else {
            // A deleted patient opened from patient detail only hides input; the status checks
            // below are then skipped.
            if (isFromPatDetail && ("Y".equals(patIsDeleted)||"Y".equals(isDeleted))) {
                inputLayout.setVisibility(View.GONE);
                ToastHelper.show(mParent, R.string.wellebex_onlinechat_pat_delete_toast);
            } else if (MessageEnums.ConsulationStatusEnum.FINISH.getStatus().equals(consStatus)
                    || MessageEnums.ConsulationStatusEnum.EXC_CLOSE.getStatus().equals(consStatus)
                    || MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus)) {
                chatFinishHandle(excMsgTitle, excMsg);
            }

        }
        // The five-line cap on the input box applies in every branch.
        multimediaInputPanel.getEditText().setMaxLines(5);

    }

    /**
     * 配置聊天界面的上部菜单栏
     */
    private void setTopMenu() {
        ChatUiUtils.showTopMenu(mParent, topDataList, recyclerView, new FunctionClickListener() {
            @Override
            public void onFunctionClick(final View v, final ChatFunctionRes function) {

                ChatManager chatManager = ChatManager.getInstance();
                // When isReady() is true, the click waits for a fresh login and runs only if it
                // succeeds; a failed login only shows a toast.
                if (chatManager.isReady()) {
                    ToastHelper.show(mParent, R.string.wellebex_reload_im_server_toast);
                    CommonUtils.logImDisconnect();

                    ChatManager.getInstance().login(new ResultCallback() {
                        @Override
                        public void onResult(boolean success, String handleResult) {
                            if (success) {
                                doMenuOnClick(v, function);
                            } else {
                                ToastHelper.show(mParent, R.string.wellebex_reload_im_server_fail_toast);
                            }
                        }
                    });
                } else {
                    doMenuOnClick(v, function);
                }
            }
        });
    }

    /**
     * 配置聊天界面上部提示
     */
    private void setTopTipStatus() {
        // Tips are handled here unless the 302 config flag is on with a TRIAGE_CONSULT session, or
        // oltStatus is set and equals Session_Over. An unset oltStatus (-666) counts as not over.
        if ((!getResources().getBoolean(R.bool.wellebex_app_hos_302_config)||consType==null||!consType.equals(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName()))&&
                (oltStatus==-666||OnlineSessionEnums.Session_Over.getCode() != oltStatus)) {
            if (isFromPatDetail) {
                finishTopTipLL.setVisibility(View.GONE);
                // The switch tip shows only in currentMode 1 and until it is closed once; closing
                // stores the cache flag, so it never shows again. currentMode is unboxed only when
                // the flag is false, so it must be non-null then.
                if (!CacheHelper.getBoolean("shareferenceSessionSwitchTip")
                        && currentMode == 1) {
                    topTipLayout.setVisibility(View.VISIBLE);
                    sessionSwitchTip.setVisibility(View.VISIBLE);

                    switchTipCloseBtn.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            topTipLayout.setVisibility(View.GONE);
                            sessionSwitchTip.setVisibility(View.GONE);
                            CacheHelper.put("shareferenceSessionSwitchTip", true);
                        }
                    });
                } else {
                    topTipLayout.setVisibility(View.GONE);
                    sessionSwitchTip.setVisibility(View.GONE);
                }

            } else if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equals(consStatus)
                    || (oltStatus!=-666&&OnlineSessionEnums.Online_Session.getCode() == oltStatus)) {
                topTipLayout.setVisibility(View.VISIBLE);
                finishTopTipLL.setVisibility(View.VISIBLE);
            } else {
                topTipLayout.setVisibility(View.GONE);
                finishTopTipLL.setVisibility(View.GONE);
            }
        } else {
            topTipLayout.setVisibility(View.GONE);
            finishTopTipLL.setVisibility(View.GONE);
        }
    }
}
