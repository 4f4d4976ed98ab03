package com.wellebex.onlinetreat.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.callback.DualToggleListener;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.MessageEnums$ConsEndType;
import com.wellebex.bridge.enums.ReportEnums$YZType;
import com.wellebex.bridge.enums.SystemEnums$EnumType;
import com.wellebex.bridge.enums.UserEnums$ConsType;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.FollowupRequestManager;
import com.wellebex.bridge.request.InternetTreatmentRequest;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.consult.ConsulationEndTreatRes;
import com.wellebex.bridge.response.followup.FollowupGetPlanRes;
import com.wellebex.bridge.response.prescription.MedicalRecordCompletSucessVO;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.bridge.view.FreeImageView;
import com.wellebex.common.params.ParamMap;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.controller.impl.MultimediaAudioForWellebexController;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.callback2.ImEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.UploadProgressCallback;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.upload.UploadManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.MsgTimeListener;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.dialog.SelectionDialog;
import com.wellebex.onlinetreat.model.StringHolder;
import com.wellebex.ui.materialdialogs.GravityEnum;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback, HistoryMessageCallback, VideoEventCallback {
    MessageClassType classType;

    private LinkedList<ConsulationEndTreatRes> finishTreatList;

    private Integer planType;
    private String patName, headPhoto, patPhone, userImAccount;
    private long pcId;
    long usId;
    private String dcbId;
    private long patId;
    private long relationId;
    String consId;
    String consType;
    private String docFirstReplyTime;
    String consStatus;
    private Integer terminalType;
    private boolean hasFollowUpPlan;
    private Integer oltStatus;
    private Integer isVerbosePat, videoSource;
    Integer remainMsgCount;
    private Integer giftNum;
    long msgEndTime;
    private long msgStartTime;

    private Boolean isIMOnline;
    private long referralDocId;
    private String excMsgTitle, excMsg;
    private ImEventCallback dataInteractionCallBack;
    private MsgTimeListener msgTimeListener;
    private Integer showBottomBtn;
    private Integer currentMode;
    private MaterialDialog treatFinishDialog;
    private String applyEndStatus;//申请结束医嘱状态
    private String patWords;//患者想对医生说的话
    private LinkedHashMap<String, String> typeTipMap;//申请结束类型的提示语map

    VoicePlayer audioMultimediaController;
    IMUserInfoEntity userInfo;

    @InjectView
    private TextView endTreatContentTv;
    @InjectView
    private LinearLayout inputLayout;
    @InjectView
    FreeImageView returnPrecritionIV;
    //是否已删除
    private String isDeleted, patIsDeleted;
    //患者性别与年龄
    private String patAgeStr;
    private Integer patSex;

    Boolean keepOnChat;

    private long pullTime;
    /** 是否是第一次拉去消息列表 */
    private Boolean isFirstPullHistory;
    private SelectionDialog reportDialog;
    private Boolean isFromPatDetail, isFromDocDetail;
    private UploadManager messageObsever;

    private void doSuccessEvent() {
        mParent.showProgressDialog(mParent);
        EventBus.getDefault().post(new StringHolder(userImAccount));
        userInfo = new IMUserInfoEntity(
                classType.getClassType(),
                consId,
                MultimediaChatTypeEnum.SINGLE,
                userImAccount,
                DocInfoManager.getInstance().getDocName(),
                patId,
                patName,
                patPhone,
                dcbId
        );
        // This fragment and the upload observer are registered with the shared ChatManager before
        // any history is pulled, so messages arriving during the pull are not missed.
        ChatManager.getInstance().addMessageListener(this);
        ChatManager.getInstance().addMessageObserver(messageObsever);
        List<String> locations = new ArrayList<>(1);
        locations.add(userImAccount);
        // The duration passed is 24 * 60 * 60 = 86400, for the single peer account only.
        ChatManager.getInstance().subscribeOnlineStatus(24 * 60 * 60L, locations, null);
        ChatManager.getInstance().queryOnlineStatus(userImAccount, true, new UploadProgressCallback() {
            @Override
            public void onResult(String account, int status) {
                // Status 1 counts as online. Any other status, or a reply for a different account,
                // marks the peer offline.
                if (userImAccount.equalsIgnoreCase(account) && status == 1) {
                    isIMOnline = true;
                } else {
                    isIMOnline = false;
                }
            }
        });
        initViewControl();
        if (mParent instanceof ImEventCallback) {
            dataInteractionCallBack = (ImEventCallback) mParent;
        }
        if (mParent instanceof MsgTimeListener) {
            msgTimeListener = (MsgTimeListener) mParent;
        }
        audioMultimediaController = new MultimediaAudioForWellebexController(mParent);
        // The current time is the starting point for the history pull. isFirstPullHistory marks
        // this as the initial pull.
        pullTime = System.currentTimeMillis();
        isFirstPullHistory = true;
        pullMessageList(pullTime);
        // 设置顶部状态
        setTopTipStatus();
        // -666 is the default when "videoSourceFlag" is absent. Any other value starts video as
        // soon as the chat is set up.
        if (videoSource != -666) {
            startVideo(null);
        }

        // The return-prescription icon mirrors the input bar as it stands after initViewControl().
        if (inputLayout.getVisibility() == View.VISIBLE){
            returnPrecritionIV.setVisibility(View.VISIBLE);
        }else{
            returnPrecritionIV.setVisibility(View.GONE);
        }
    }

    private void finishCons(String status, final String finishGift) {
        try {
            // status may come as "prefix-code", and only the part after the first hyphen is kept.
            // For example, "3-7" becomes "7" and "7" stays "7". A null status throws inside the
            // try and passes through unchanged.
            String[] split = status.split("-");
            if (split.length > 1) {
                status = split[1];
            } else {
                status = split[0];
            }
        } catch (Exception ignored) {
        }
        // FINISH_REVISIT skips the confirmation dialog and opens the revisit reminder page
        // directly.
        if (MessageEnums$ConsEndType.FINISH_REVISIT.getStatus().equals(status)) {
            goToRevisitRemindPage();
        } else {
            CharSequence endTip = getEndTip(status);
            String tipContent = endTip == null ? null : endTip.toString();
            // A status with no tip text shows no dialog and sends no end request, so unknown codes
            // end here silently.
            if (TextUtils.isEmpty(tipContent)) {
                return;
            }
            // The gift dialog appears only for a plain FINISH on a non-Olt consultation in mode 2.
            // currentMode defaults to 1 when the argument is absent.
            if (MessageEnums$ConsEndType.FINISH.getStatus().equals(status) &&
                    !UserEnums$ConsType.Olt.getCodeName().equals(consType)
                    && currentMode == 2) {
                //结束咨询会送礼物
                final String finalStatus = status;
                // The checkbox state of this dialog is passed to finishTreatHttps as its third
                // argument. Cancel sends nothing.
                DialogUtils.showTripleButtonWithTextDialog(mParent, tipContent,
                        getString(R.string.wellebex_common_sure_hint), getString(R.string.hs_onlinechat_finish_gift_hint, giftNum), new DualToggleListener() {
                            @Override
                            public void onToggle(boolean isConfirm, boolean checked) {
                                if (isConfirm) {
                                    finishTreatHttps(finalStatus, finishGift, checked);
                                }
                            }
                        });
            } else {
                final String finalStatus1 = status;
                treatFinishDialog = new MaterialDialog.Builder(mParent)
                        .a(Theme.LIGHT)
                        .b(GravityEnum.CENTER)
                        .f(R.string.wellebex_onlinechat_treat_finish_hint)
                        .a(GravityEnum.CENTER)
                        .a(tipContent)
                        .b(false)
                        .e(R.string.wellebex_common_sure_hint)
                        .d(getResources().getColor(R.color.wellebex_app_color_dialog_positive))
                        .c(R.string.wellebex_common_cancel_hint)
                        .b(getResources().getColor(R.color.wellebex_app_color_dialog_negative))
                        .a(new MaterialDialog.d() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // OLT-class sessions always end with a null status, whatever
                                // reason was picked.
                                if (MessageClassType.OLT.getClassType().equalsIgnoreCase(classType.getClassType())) {
                                    //线上诊疗会话结束时不传结束原因
                                    finishTreatHttps(null, finishGift, false);
                                } else {
                                    finishTreatHttps(finalStatus1, finishGift, false);
                                }
                            }
                        }).f();
            }
        }
    }

    private void finishInternetTreatCons(String status, final String finishGift) {
        try {
            String[] split = status.split("-");
            if (split.length > 1) {
                status = split[1];
            } else {
                status = split[0];
            }
        } catch (Exception ignored) {
        }
        // Only internet-treatment consultations ending with FINISH or FINISH_REVISIT check for a
        // medical record first. Every other case goes straight to the end dialog.
        if ((MessageEnums$ConsEndType.FINISH_REVISIT.getStatus().equals(status)
                || MessageEnums$ConsEndType.FINISH.getStatus().equals(status)) &&
                UserEnums$ConsType.INTERNET_TREATMENT.getCodeName().equals(consType)) {
            //完成复诊和结束就诊先校验时候有病历,有就发结束，没有就去开病历页面
            final String finalStatus = status;
            PrescriptionRequest.getMedicalRecordCompletion(mParent, Long.valueOf(consId), new IHttpRequestListener<MedicalRecordCompletSucessVO>() {
                @Override
                public void onSuccess(MedicalRecordCompletSucessVO medicalRecordCompletSucessVO, List<MedicalRecordCompletSucessVO> list, String s) {
                    // A null response counts as no record. The doctor is sent to the record page,
                    // with flags saying the chat is being finished, instead of ending it here.
                    if (medicalRecordCompletSucessVO == null || !medicalRecordCompletSucessVO.getIsExist()) {
                        ParamMap params = new ParamMap();
                        params.put("bizId", Long.valueOf(consId));
                        params.put("bizType", consType);
                        params.put("finishChatByAddRecord", true);
                        params.put("addRecordFinishFromFinish", true);
                        mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), params);
                    } else {
                        if (MessageEnums$ConsEndType.FINISH.getStatus().equals(finalStatus)) {
                            showFinishDialog(finalStatus, finishGift);
                        } else {
                            goToRevisitRemindPage();
                        }
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    // A failed record check still shows the end dialog, so the check never blocks
                    // ending.
                    showFinishDialog(finalStatus, finishGift);
                }
            });

        } else {
            showFinishDialog(status, finishGift);
        }
    }

    private void finishInternetTreatHttps(String endStatus, String finishGift) {
        mParent.showProgressDialog(mParent);
        // An empty consId sends a null id instead of parsing. A non-numeric one throws
        // NumberFormatException here.
        Long consIdLong = null;
        if (!TextUtils.isEmpty(consId)) {
            consIdLong = Long.parseLong(consId);
        }
        InternetTreatmentRequest.endTreatment(mParent, consIdLong, endStatus, consType, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
                mParent.cancelProgressDialog();
                // Success only swaps the top tip to the waiting text. The chat view is otherwise
                // left as is.
                endTreatContentTv.setText(getString(R.string.wellebex_onlinetreat_chat_top_wait_tip_hint));
            }

            @Override
            public void onFail(String s, String s1) {
                mParent.cancelProgressDialog();
            }
        });
    }

    /**
     * Same as the three-argument form, with the gift checkbox taken as unchecked.
     */
    private void finishTreatHttps(String endStatus, String finishGift) {
        finishTreatHttps(endStatus, finishGift, false);
    }

    /**
     * 获取结束会话医嘱类型
     */
    private void getConsultEndListHttp(String categoryType) {
        AppSystemRequestManager.loadEnumText(mParent, categoryType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String jsonString, List<String> list, String s) {
                Map<String, String> map = CommonUtils.parseStringToMap(jsonString);
                // Entries are appended and never cleared, so each successful load adds to earlier
                // ones. The list is created on the first entry and stays null if no entry ever
                // arrives.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    ConsulationEndTreatRes consulationEndTreatRes = new ConsulationEndTreatRes();
                    consulationEndTreatRes.setKey(entry.getKey());
                    consulationEndTreatRes.setValue(entry.getValue());
                    if (finishTreatList == null) {
                        finishTreatList = new LinkedList<ConsulationEndTreatRes>();
                    }
                    finishTreatList.add(consulationEndTreatRes);
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
    }


    private void getCurrentFollowUpPlan() {
        /*获取患者当前正在执行的复诊随访方案*/
        FollowupRequestManager.getFollowupPlanByPatient(mParent, patId, new IHttpRequestListener<FollowupGetPlanRes>() {
            @Override
            public void onSuccess(FollowupGetPlanRes followupGetPlanRes, List<FollowupGetPlanRes> list, String s) {
                // A null plan means no plan is running. planType keeps its previous value then,
                // and a failed request leaves both fields untouched.
                if (followupGetPlanRes == null) {
                    hasFollowUpPlan = false;
                } else {
                    hasFollowUpPlan = true;
                    planType = followupGetPlanRes.getVisitType();
                }
            }

            @Override
            public void onFail(String s, String s1) {
            }
        });
    }

    private void getDocImAccount() {
        // -666 is the default when "docId" is absent from the arguments, and then nothing is
        // loaded.
        if (referralDocId == -666) {
            return;
        }
        // The account is cached per doctor id, so a later open skips the request. A response with
        // an empty accid only hides the progress dialog.
        userImAccount = StringCache.getInstance().getEntry(referralDocId);
        if (!TextUtils.isEmpty(userImAccount)) {
            doSuccessEvent();
        } else {
            mParent.showProgressDialog(mParent);
            UserIMAccountRequest.getUserIMAccountRes(mParent, null, referralDocId, "D",
                    new IHttpRequestListener<UserIMAccountRes>() {
                        @Override
                        public void onSuccess(UserIMAccountRes specialistDTO, List<UserIMAccountRes> specialistDTOList, String message) {
                            mParent.cancelProgressDialog();
                            if (specialistDTO != null && !TextUtils.isEmpty(specialistDTO.getAccid())) {
                                userImAccount = specialistDTO.getAccid();
                                StringCache.getInstance().putEntry(referralDocId, userImAccount);
                                doSuccessEvent();
                            }
                        }

                        @Override
                        public void onFail(String code, String message) {
                            mParent.cancelProgressDialog();
                        }
                    });
        }
    }

    /**
     * 获取消息状态的Tip
     *
     * @param status
     */
    private CharSequence getEndTip(String status) {
        String tipContent = null;
        if (MessageEnums$ConsEndType.FINISH.getStatus().equals(status)) {
            if (UserEnums$ConsType.Olt.getCodeName().equals(consType)) {
                tipContent = getString(R.string.wellebex_onlinetreat_olt_finish_msg);
            } else {
                tipContent = getString(R.string.wellebex_onlinechat_treat_finish_msg);
            }
        }
        // A server-configured tip for this status overrides the built-in FINISH text. Both go
        // through Html.fromHtml, so the configured text may carry HTML tags.
        String contentConfig = typeTipMap == null ? null : typeTipMap.get(status);
        if (!TextUtils.isEmpty(contentConfig)) {
            tipContent = contentConfig;
        }
        if (!TextUtils.isEmpty(tipContent)) {
            return Html.fromHtml(tipContent);
        }
        // Local fallback texts exist for only three statuses. Any other status returns null, which
        // makes finishCons return without a dialog.
        int id = 0;
        if (MessageEnums$ConsEndType.NOT_SYMPTOMATIC.getStatus().equals(status)) {
            //症状未得到控制
            id = R.string.wellebex_onlinechat_treat_not_symptomatic_msg;
        } else if (MessageEnums$ConsEndType.MISSING_DATA.getStatus().equals(status)) {
            //缺乏必要的检查分析资料
            id = R.string.wellebex_onlinechat_treat_missing_data_msg;
        } else if (MessageEnums$ConsEndType.COMPLEX.getStatus().equals(status)) {
            //患者病情复杂
            id = R.string.wellebex_onlinechat_treat_complex_msg;
        }
        return id == 0 ? null : getString(id);
    }

    /**
     * 从后台获取结束咨询类型的提示语
     **/
    private void getFinishTreatTipList() {
        // The pharmacist build flag picks which enum category the tips are loaded from.
        String categoryType = getResources().getBoolean(R.bool.wellebex_isphar_app) ? SystemEnums$EnumType.PHA_CONSULT_END_TYPE_TIP.getEnumType() : SystemEnums$EnumType.CONSULT_END_TYPE_TIP.getEnumType();
        AppSystemRequestManager.loadEnumText(mParent, categoryType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String jsonString, List<String> dateList, String type) {
                // The map replaces any earlier one. Until this succeeds, getEndTip falls back to
                // local strings.
                typeTipMap = CommonUtils.parseStringToMap(jsonString);
            }

            @Override
            public void onFail(String errorNo, String message) {
            }
        });
    }

    private void getFollowUpTypes() {
        startProgress();
        AppSystemRequestManager.loadEnumMap(mParent,
                SystemEnums$EnumType.PHA_DOC_VISIT_TYPE.getEnumType(),
                new IHttpRequestListener<Map<String, String>>() {
                    @Override
                    public void onSuccess(final Map<String, String> stringStringMap, List<Map<String, String>> list, String s) {
                        //获取随访类型
                        endProgress();
                        if (stringStringMap != null) {
                            List<SysParamEntity> sysParamEntityList = CommonUtils.toSysParamList(stringStringMap);
                            chooseFollowUpType(sysParamEntityList);
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        endProgress();
                    }
                });
    }

    private boolean getInitData() {
        // Without arguments this returns false and every field keeps its initial value.
        Bundle args = getArguments();
        if (args != null) {
            // Absent numeric arguments default to -666, except currentMode and showBottomBtn,
            // which default to 1. keepOnChat defaults to false.
            usId = args.getLong("usId", -666);
            pcId = args.getLong("pcId", -666);
            patId = args.getLong("patId", -666);
            patName = args.getString("patName");
            headPhoto = args.getString("headPhoto");
            patPhone = args.getString("phone");
            isFromPatDetail = args.getBoolean("isFromPatFrom", false);
            isFromDocDetail = args.getBoolean("isFromDocFrom", false);
            referralDocId = args.getLong("docId", -666);
            consId = args.getString("consId");
            consType = args.getString("consType");
            // The detail-page flags take priority over consType when choosing classType, and
            // doctor detail wins if both are set.
            if (isFromDocDetail) {
                classType = MessageClassType.MYDOC;
            } else if (isFromPatDetail) {
                classType = MessageClassType.MYP;
            } else {
                classType = CommonUtils.getMessageClassType(consType);
            }
            consStatus = args.getString("consStatus");
            terminalType = args.getInt("terminalType", -666);
            docFirstReplyTime = args.getString("docFirstReplyTime");
            oltStatus = args.getInt("SessionStatus", -666);
            isVerbosePat = args.getInt("isVerbosePat", -666);
            dcbId = args.getString("dcbId");
            relationId = args.getLong("relationId", -666);
            videoSource = args.getInt("videoSourceFlag", -666);
            excMsgTitle = args.getString("excMsgTitle");
            excMsg = args.getString("excMsg");
            isDeleted = args.getString("isDeleted");
            patIsDeleted = args.getString("patIsDeleted");
            applyEndStatus = args.getString("applyEndStatus");
            patAgeStr = args.getString("age");
            patSex = args.getInt("sex", -666);
            keepOnChat = args.getBoolean("keepOnChat");
            //初始化聊天模式
            currentMode = args.getInt("currentMode",1);
            //初始化医生可领取礼物数量
            giftNum = args.getInt("giftNum",-666);
            showBottomBtn = args.getInt("showBottomBtn",1);
            remainMsgCount = args.getInt("remainMsgCount",-666);
            msgEndTime = args.getLong("msgEndTime",-666);
            msgStartTime = args.getLong("msgStartTime",-666);
            patWords = args.getString("patWords");//患者想对医生说的话
            return true;
        }
        return false;

    }


    private void getMenuType(OnlinetreatChatMenus menus) {
        // OPEN_REPORT goes straight to CHECK. Every other menu asks the user to choose first.
        if (menus == OnlinetreatChatMenus.OPEN_REPORT) {
            gotoDiagnoseActivity(ReportEnums$YZType.CHECK.getValue());
        } else {
            // The dialog is built once and reused. Index 0 maps to INSPECT and any other index to
            // CHECK, so the array order in resources matters.
            if (reportDialog == null) {
                final String[] menuStrs = getResources().getStringArray(R.array.hs_open_report_menus);
                reportDialog = new SelectionDialog(mParent, getString(R.string.hs_onlinechat_choose_report_label), menuStrs, (text, which) -> {
                    if (which == 0) {
                        gotoDiagnoseActivity(ReportEnums$YZType.INSPECT.getValue());
                    } else {
                        gotoDiagnoseActivity(ReportEnums$YZType.CHECK.getValue());
                    }
                });
            }
            // Guards against stacking a second show on a dialog that is already open.
            if (!reportDialog.isShowing()) {
                reportDialog.show();
            }
        }
    }

    /**
     * Matching is by entity subclass, in this order. Any other type returns null.
     */
    private MessageDetailType getMessageDetailType(BaseCustomMessageEntity baseCustomMessageEntity) {
        if (baseCustomMessageEntity instanceof SelfPayMessageEntity)
            return MessageDetailType.SELF_PAY;
        else if (baseCustomMessageEntity instanceof OpenReportMessageEntity)
            return MessageDetailType.OPEN_REPORT;
        else if (baseCustomMessageEntity instanceof ServiceBagMessageEntity)
            return MessageDetailType.SERVICE_BAG;
        else if (baseCustomMessageEntity instanceof ServiceBagMessageEntity)
            return MessageDetailType.TRIAGE_DETAIL;
        return null;
    }
}
