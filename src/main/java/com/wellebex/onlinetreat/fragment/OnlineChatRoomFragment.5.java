package com.wellebex.onlinetreat.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.DialogEnums;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.GiftRequestManager;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.bridge.request.ReportRequest;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.bridge.response.patient.PatPreviewDetailVO;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.cache.StringCache;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;
import com.wellebex.ui.chatwidget.listener.ChatMoreClickListener;
import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import java.util.List;

/**
 * 在线问诊 聊天窗口
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback,
        VideoEventCallback, HistoryMessageCallback {

    MessageClassType classType;
    private Integer patSex;
    private String patAgeStr;
    private String patName;
    private long patId;
    String consId;
    long usId;
    String consType;
    private long pcId;
    private String patWords;
    private String dcbId;

    private Boolean isFromPatDetail;
    private Boolean isFromDocDetail;
    private String userImAccount;
    private boolean canRefuseOrder;

    @InjectView
    private ChatInputWidget multimediaInputPanel;
    @InjectView
    private LinearLayout chatContinueLL;
    @InjectView
    private LinearLayout inputLayout;

    private IHttpRequestListener<ImButtonRes> menuResultListener;
    private String uploadNotice;
    private String reuseNotice;
    private String buyMedicineNotice;

    private ChatOperationListener chatOperationListener;
    private String[] terminalTypes;


    final void getPatPreviewDetail() {
        // consId must parse as a long, or a NumberFormatException is thrown before any request is
        // sent. The question page opens only for a non-null detail, and failures are silent.
        ConsultationRequest.getPatientPreviewDetail(mParent, consType, Long.valueOf(consId), consType, new IHttpRequestListener<PatPreviewDetailVO>() {
            @Override
            public void onSuccess(PatPreviewDetailVO patPreviewDetailVO, List<PatPreviewDetailVO> list, String s) {
                if (patPreviewDetailVO != null) {
                    String questionHtml = patPreviewDetailVO.getQuestionHtml();
                    RequestParams2 rp = new RequestParams2();
                    rp.put("HtmlUrl", questionHtml);
                    mParent.openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_HTML_URL.val(), rp);
                }
            }

            @Override
            public void onFail(String s, String s1) {
            }
        });
    }

    // 根据问诊类型读取是否允许退回的配置，之后加载结束列表与输入面板
    private void getRefuseOrderConfig() {
        SystemEnums.ParamCode paramConst;
        SystemEnums.EnumType finishConst;
        // The order of checks matters: OLT is tested before the NML class checks, and NML with a
        // non-empty dcbId must come before plain NML. Otherwise the personalised-service parameter
        // would never be chosen.
        if (MessageClassType.PHA_NML.getConsType().equalsIgnoreCase(consType)) {
            paramConst = SystemEnums.ParamCode.YSMZ_RETREAT_STATUS;
            finishConst = SystemEnums.EnumType.PHA_CONSULT_FINISH;
        } else {
            finishConst = SystemEnums.EnumType.DCT_CONSULT_FINISH;
            if (MessageClassType.OLT.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.XXMZ_RETREAT_STATUS;
            } else if (
                    MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())
                            && !TextUtils.isEmpty(dcbId)) {
                paramConst = SystemEnums.ParamCode.GXHFW_RETREAT_STATUS;
            } else if (
                    MessageClassType.NML.getClassType().equalsIgnoreCase(classType.getClassType())) {
                paramConst = SystemEnums.ParamCode.ZJWZ_RETREAT_STATUS;
            } else if (//互联网的
                    MessageClassType.INTERNET.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.HLWZL_RETREAT_STATUS;
            } else if (//免费咨询
                    MessageClassType.TRIAGE.getConsType().equalsIgnoreCase(consType)) {
                paramConst = SystemEnums.ParamCode.MFZX_RETREAT_STATUS;
            } else {
                getConsultEndListHttp(finishConst.getEnumType());
                getFinishTreatTipList();
                initInputPanel();
                return;
            }
        }

        AppSystemRequestManager.loadSysParam(mParent, false, paramConst.getParamCode(),
                DocInfoManager.getInstance().getHosId(), new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                        // Only a value equal to "1", ignoring case, allows refusing an order. A
                        // null response or any other value turns it off.
                        if (sysParamRes != null
                                && "1".equalsIgnoreCase(sysParamRes.getParamValue())) {
                            canRefuseOrder = true;
                        } else {
                            canRefuseOrder = false;
                        }
                        getConsultEndListHttp(finishConst.getEnumType());
                        getFinishTreatTipList();
                        initInputPanel();
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        // On failure canRefuseOrder is left as it was. The end list, tip list and
                        // input panel are still loaded, so the chat stays usable when the setting
                        // cannot be read.
                        getConsultEndListHttp(finishConst.getEnumType());
                        getFinishTreatTipList();
                        initInputPanel();
                    }
                });
    }

    private void getTerminalTypeConfigs() {
        AppSystemRequestManager.loadSysParam(mParent, false, SystemEnums.ParamCode.CALLPHONE_CHANNEL_TERMINAL_TYPES.getParamCode(),
                null, new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                        if (sysParamRes != null && !TextUtils.isEmpty(sysParamRes.getParamValue())) {
                            String typeString = sysParamRes.getParamValue();
                            // The value is split on commas with no trimming, so "A, B" gives "A"
                            // and " B". terminalTypes stays unchanged if the value is empty or the
                            // request fails.
                            terminalTypes = typeString.split(",");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {

                    }
                });
    }

    private void getUserImAccount() {
        // This usId value skips the account lookup entirely. userImAccount keeps its previous
        // value and doSuccessEvent is not called.
        if (usId == -666L) {
            return;
        }

        // A cached account avoids both the request and the progress dialog.
        userImAccount = StringCache.getInstance().getEntry(usId);
        if (!TextUtils.isEmpty(userImAccount)) {
            doSuccessEvent();
            return;
        }

        // The callbacks close the dialog on the activity captured here, which is the same one that
        // showed it.
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);

        UserIMAccountRequest.getUserIMAccountRes(mParent, usId, null, "U", new IHttpRequestListener<UserIMAccountRes>() {
            @Override
            public void onSuccess(UserIMAccountRes userIMAccountRes, List<UserIMAccountRes> list, String msg) {
                mParent.cancelProgressDialog();
                // Only a non-empty accid is cached and leads to doSuccessEvent. An empty result
                // only closes the dialog.
                if (userIMAccountRes != null && !TextUtils.isEmpty(userIMAccountRes.getAccid())) {
                    userImAccount = userIMAccountRes.getAccid();
                    StringCache.getInstance().putEntry(usId, userImAccount);

                    doSuccessEvent();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
            }
        });
    }

    private void giftFrequencyHttps() {
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);
        // consId must parse as a long. Otherwise parseLong throws after the progress dialog has
        // already been shown.
        GiftRequestManager.requestGiftFrequency(mParent, Long.parseLong(consId), consType, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String result, List<String> list, String msg) {
                mParent.cancelProgressDialog();
                // isFromPatDetail is unboxed here, so it must be non-null. Coming from the patient
                // detail page leaves the input layout as it is.
                if (!isFromPatDetail) {
                    inputLayout.setVisibility(View.VISIBLE);
                    chatContinueLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
            }
        });
    }


    // 保存到云盘
    private void getMyCloudDiskSaveRes(String businessNo, Long businessTypeCode, Long documentTypeCode, Integer itemCount) {
        BaseActivity mParent = this.mParent;
        mParent.showProgressDialog(mParent);
        ReportRequest.submitSheet(mParent, businessNo, businessTypeCode, documentTypeCode, itemCount, new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, List<Boolean> list, String msg) {
                mParent.cancelProgressDialog();
                ToastHelper.show(mParent, getString(R.string.wellebex_onlinetreat_chat_save_success));
            }

            @Override
            public void onFail(String code, String msg) {
                mParent.cancelProgressDialog();
                ToastHelper.show(mParent, getString(R.string.wellebex_onlinetreat_chat_save_failed));
            }
        });

    }

    private void getNoticeContent(final int menuType) {
        if (menuType == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {//再次复诊
            // Once the reuse notice has been accepted and stored, the tap goes straight to the
            // drug order page without showing the notice.
            if (CacheHelper.getBoolean("shareferenceReuseNotice")) {
                openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
            } else {
                // The notice text is fetched once and kept in the field. If the parameter comes
                // back empty, the next tap requests it again.
                if (!TextUtils.isEmpty(reuseNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "REUSE_PRSCRPT_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            // A null response shows nothing. The dialog appears only after the
                            // text has been stored, so showNoticeDialog can read it from the
                            // field.
                            if (sysParamRes != null) {
                                reuseNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        } else if (menuType == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {//照片上传
            if (CacheHelper.getBoolean("shareferenceUploadNotice")) {
                String[] strings = getResources().getStringArray(R.array.wellebex_get_photo_methods);
                DialogUtils.showSelectItems(mParent, strings, DialogEnums.DialogBizType.Photo, new ResultListener() {
                    @Override
                    public void onResult(String text, int index) {
                        // Only index 0 (take a photo) and index 1 (pick a photo) are handled. Any
                        // other index is ignored.
                        if (index == 0) {//拍照取
                            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO, OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
                        } else if (index == 1) {//使用照片
                            choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO, OnlinetreatChatMenus.UPLOAD_PRESCRIPTION);
                        }
                    }
                });
            } else {
                if (!TextUtils.isEmpty(uploadNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "UPLOAD_PRSCRPT_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            if (sysParamRes != null) {
                                uploadNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        } else if (menuType == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {//购买药
            // Buying medicine opens the same order type as a revisit prescription. Only the notice
            // text and its stored flag differ.
            if (CacheHelper.getBoolean("shareferenceBuyMedNotice")) {
                openDrugOrderCreateActivity(BizTypeEnums.FAST_PRP_FROM_IM);
            } else {
                if (!TextUtils.isEmpty(buyMedicineNotice)) {
                    showNoticeDialog(menuType);
                } else {
                    BaseActivity mParent = this.mParent;
                    mParent.showProgressDialog(mParent);
                    AppSystemRequestManager.loadSysParam(mParent, true, "APOTHECARY_NOTICE", null, new IHttpRequestListener<SysParamRes>() {
                        @Override
                        public void onSuccess(SysParamRes sysParamRes, List<SysParamRes> list, String msg) {
                            mParent.cancelProgressDialog();
                            if (sysParamRes != null) {
                                buyMedicineNotice = sysParamRes.getParamValue();
                                showNoticeDialog(menuType);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            mParent.cancelProgressDialog();
                        }
                    });
                }
            }
        }
    }


    private void gotoDiagnoseActivity(String yzType) {
        RequestParams2 rp = new RequestParams2();
        // A consId that does not parse is logged and left out of the parameters. The other patient
        // fields are still passed, and the page still opens.
        try {
            rp.put("consId", Long.parseLong(consId));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        rp.put("consType", consType);
        rp.put("pcId", pcId);
        rp.put("patId", patId);
        rp.put("patName", patName);
        rp.put("age", patAgeStr);
        rp.put("sex", patSex);
        rp.put("patWords", patWords);

        // The key is the full class name of ReportEnums.YZType, and the receiving page must read
        // it with that exact key.
        rp.put(ReportEnums.YZType.class.getName(), yzType);
        mParent.openNewActivity(ReportActionContants.ACTION_REPORT_DIAGNOSE.val(), rp);
    }

    private void goToRevisitRemindPage() {
        RequestParams2 rp = new RequestParams2();
        rp.put("bizType", BizTypeEnums.REVIST_REMIND_EDIT_AND_FINISH);
        rp.put("patName", patName);
        rp.put("age", patAgeStr);
        rp.put("sex", patSex);
        // Unlike the diagnose page, a parse failure here is swallowed without logging, and orderId
        // is simply missing.
        try {
            rp.put("orderId", Long.valueOf(consId));
        } catch (Exception e) {
        }
        rp.put("patId", patId);
        rp.put("consType", consType);
        // classType must be non-null here, or this call throws.
        rp.put("classType", classType.getClassType());
        mParent.openNewActivity(PatientActionContants.ACTION_REVISIT_REMIND.val(), rp);
    }

    private void initInputPanel() {
        // The doctor-detail source takes precedence over the patient-detail source. Both flags are
        // unboxed and must be non-null.
        if (isFromDocDetail) {
            AppSystemRequestManager.loadImButton(mParent, UserEnums.ConsType.DOC_CHAT.getCodeName(), menuResultListener);
        } else if (isFromPatDetail) {
            AppSystemRequestManager.loadImButton(mParent, UserEnums.ConsType.PAT_MANAGEMENT.getCodeName(), menuResultListener);//获取按钮 根据来源加载不同按钮
        } else {
            // With no source flag set and a null consType, no buttons are requested. The listeners
            // below are still attached either way.
            if (consType != null) {
                AppSystemRequestManager.loadImButton(mParent, consType, menuResultListener);//根据consType加载按钮
            }
        }

        multimediaInputPanel.setOnOperationListener(chatOperationListener);

        multimediaInputPanel.setOnMoreClickListener(new ChatMoreClickListener() {
            @Override
            public void onMoreClick() {
                msgPositionToLast();
            }
        });

    }

}
