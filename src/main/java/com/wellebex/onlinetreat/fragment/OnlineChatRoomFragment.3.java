package com.wellebex.onlinetreat.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.avchat.constant.AudioBizTypeEnums;
import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.dialog.SingleWheelDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.ConsultationRequest;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.core.util.StringUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.callback2.VideoEventCallback;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.wellebex.multimedia.image.CacheImageUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.activity.base.OnlineChatBaseActivity;
import com.wellebex.onlinetreat.adapter.ChatMsgAdapter;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.dialog.MultimediaChoosePicDialog.MultimediaChoosePicEnum;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;
import com.wellebex.onlinetreat.message2.ChatUiUtils;
import com.wellebex.photopicker.PhotoPickerActivity;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat-room screen that receives incoming messages, video events and history results. It reacts to
 * the chat menu and shows the end-of-chat state.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MessageCallback,
        VideoEventCallback, HistoryMessageCallback {
    @InjectView
    private LinearLayout inputLayout;
    @InjectView
    private TextView multimediaChatFinishTxt;
    @InjectView
    private ChatInputWidget multimediaInputPanel;
    @InjectView
    private TextView chatContinueTV;

    @InjectView
    private LinearLayout chatContinueLL;
    @InjectView
    private TextView chatFinishContinueTV;

    private String patWords;

    /**是否从患者记录进入*/
    private Boolean isFromPatDetail;

    /**是否保持连续聊天状态*/
    Boolean keepOnChat;

    /**
     * Image URLs. Entries that match a revoked picture message are removed in addChatMsg.
     */
    ArrayList<String> picList;

    /**剩余可发条数*/
    Integer remainMsgCount;

    /**可继续发消息的截止时间*/
    long msgEndTime;


    private SingleWheelDialog typeDialog;

    private Integer planType;

    private boolean hasFollowUpPlan;

    ChatMsgAdapter messageAdapter;

    /**订单当前消息分类*/
    MessageClassType classType;

    private String selectPicPath;

    private File takePhotoFile;

    private String takePhotoImageName;


    private String dcbId;

    String consId;

    String consType;


    /**权限申请结果回调*/
    private PermissionUtils.PermissionResultListener permissionGrant;

    /**对方IM账号*/
    private String userImAccount;

    private long patId;

    private String patName;

    private String headPhoto;

    private int takePhotoRequestCode;

    private int choosePhotoRequestCode;

    /**当前的mode*/
    private Integer currentMode;

    /**底部连续会话按钮设置*/
    private Integer showBottomBtn;

    /**用户信息*/
    IMUserInfoEntity userInfo;

    private String patAgeStr;

    private Integer patSex;

    @InjectView
    private LinearLayout finishTopTipLL;

    @InjectView
    private LinearLayout topTipLayout;

    private void addChatMsg(MultimediaChatMsgEntity<Object> entity) {
        if (entity == null || messageAdapter==null) {
            return;
        }
        List<MultimediaChatMsgEntity<Object>> list = new ArrayList<>();

        // 撤回提示：用提示替换被撤回的原消息
        if (entity.getMessageDetailType() == MessageDetailType.TIP) {

            MultimediaChatTipEntity tipEntity = (MultimediaChatTipEntity) entity.getMessageInfo();
            // -666 marks "no message found"; any negative value would do, since adapter indices
            // start at 0.
            int selectMsg = -666;

            for (int i = 0; i < messageAdapter.getDataModel().getCount(); ++i) {
                MultimediaChatMsgEntity<Object> tempEntity = messageAdapter.getDataModel().getItem(i);
                if (tempEntity.getMessageInfo() instanceof BaseCustomMessageEntity) {
                    BaseCustomMessageEntity tempMsgEntity = (BaseCustomMessageEntity) tempEntity.getMessageInfo();
                    if (tempMsgEntity.getMsgId() != null
                            && tempMsgEntity.getMsgId().equals(tipEntity.getRevokeId())) {
                        if (tempMsgEntity instanceof MultimediaChatPicEntity) {
                            MultimediaChatPicEntity picMsgEntity = (MultimediaChatPicEntity) tempMsgEntity;
                            ArrayList<String> tempPicList = new ArrayList<>();
                            // The loop walks a copy because removing from picList while iterating
                            // over it would throw ConcurrentModificationException. Every equal URL
                            // is removed, so duplicates all go.
                            tempPicList.addAll(picList);
                            for (String imageUrl : tempPicList) {
                                if (picMsgEntity.getImageUrl().equals(imageUrl)) {
                                    picList.remove(imageUrl);
                                }
                            }
                        }
                        // Only the first message with the revoked msgId is replaced; the break
                        // ends the search.
                        selectMsg = i;

                        break;

                    }
                }
            }

            if (selectMsg != -666) {
                // The replacement keeps the revoked message's position. notifyDataSetChanged
                // redraws the whole list.
                messageAdapter.getDataList().set(selectMsg, entity);
                messageAdapter.notifyDataSetChanged();
            }

            return;
        }


        list.add(entity);
        // New entries are added at the end, then the list scrolls to the newest message.
        messageAdapter.addDataList(list, false);

        msgPositionToLast();
    }


    /**
     * 开启互联网音视频
     * @param callType 1为视频，其他为语音
     * @param recordAvailable 是否可录音
     */
    private void avchatCall(int callType, boolean recordAvailable) {
        if (callType == 1) {
            RequestParams2 rp = new RequestParams2();
            rp.put("imAccount", userImAccount);
            // Only the video screen gets isCalling. avchatData is null for a call started from
            // this screen.
            rp.put("isCalling", true);
            rp.put("avchatData", null);
            rp.put("classType", classType.getClassType());
            rp.put("orderId", consId);
            rp.put("patId", patId);
            rp.put("patName", patName);
            rp.put("dcbId", dcbId);
            rp.put("recordAvailable", recordAvailable);
            rp.put("imUserInfo", userInfo);
            mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_VIDEO.val(), rp);
        } else {
            RequestParams2 rp = new RequestParams2();
            rp.put("imAccount", userImAccount);
            rp.put("avchatData", null);
            rp.put("classType", classType.getClassType());
            rp.put("orderId", consId);
            rp.put("patId", patId);
            rp.put("patName", patName);
            rp.put("headPhoto", headPhoto);
            rp.put("dcbId", dcbId);
            // The audio screen additionally gets the patient's head photo and the AUDIO_CALL biz
            // type.
            rp.put("bizType", AudioBizTypeEnums.AUDIO_CALL);
            rp.put("recordAvailable", recordAvailable);
            rp.put("imUserInfo", userInfo);
            mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_AVCHAT_AUDIO.val(), rp);
        }
    }

    /**
     * 会话结束提示
     * @param tip 结束提示
     * @param tip2 附加提示
     */
    private void chatFinishHandle(String tip, String tip2) {

        // Every finish view is hidden first, so each branch below only has to turn on what it
        // shows.
        topTipLayout.setVisibility(View.GONE);
        finishTopTipLL.setVisibility(View.GONE);
        inputLayout.setVisibility(View.GONE);

        multimediaChatFinishTxt.setVisibility(View.GONE);
        chatContinueLL.setVisibility(View.GONE);

        if (keepOnChat) {
            // Continued chat keeps the input open only in mode 2, with messages left and before
            // msgEndTime, which is in epoch millis like currentTimeMillis. Otherwise the continue
            // bar shows tip2.
            if (currentMode == 2
                    && remainMsgCount > 0 && System.currentTimeMillis() < msgEndTime) {
                inputLayout.setVisibility(View.VISIBLE);
                chatContinueLL.setVisibility(View.GONE);
            } else {
                chatContinueLL.setVisibility(View.VISIBLE);
                chatFinishContinueTV.setText(tip2);
            }
        } else if (!isFromPatDetail && currentMode == 2 && showBottomBtn != 0) {
            chatContinueLL.setVisibility(View.VISIBLE);
            chatFinishContinueTV.setText(tip2);
        } else if (tip == null) {
            multimediaChatFinishTxt.setVisibility(View.GONE);
        } else {
            multimediaChatFinishTxt.setVisibility(View.VISIBLE);
            SpannableStringBuilder text = new SpannableStringBuilder(tip);
            if (!TextUtils.isEmpty(tip2)) {
                text.append("\n").append(tip2);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text));
                // The span starts at tip.length() + 1 to skip the "\n", so only tip2 gets the
                // smaller size. For example, a 2-char tip and a 4-char tip2 give a 7-char text and
                // a span over 3..7.
                text.setSpan(span, tip.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            multimediaChatFinishTxt.setText(text);
        }


        // Value 3 overrides whatever the branches above chose. It shows the bar with "补写病历" and
        // hides the finish text.
        if (showBottomBtn == 3) {
            chatContinueLL.setVisibility(View.VISIBLE);
            chatContinueTV.setVisibility(View.VISIBLE);
            multimediaChatFinishTxt.setVisibility(View.GONE);
            chatContinueTV.setText("补写病历");
            chatFinishContinueTV.setText(tip + " " + tip2);
        }

        // The continue button only gets a click action for internet-treatment consultations. For
        // other types it keeps any listener set earlier.
        if (consType.equals(UserEnums.ConsType.INTERNET_TREATMENT.getCodeName())) {

            chatContinueTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams2 requestParams2 = new RequestParams2();
                    requestParams2.put("finishChatByAddRecord", true);
                    requestParams2.put("addRecordFinishFromFinish", false);
                    // consId must parse as a long here. This call is not wrapped in a catch.
                    requestParams2.put("bizId", Long.valueOf(consId));
                    requestParams2.put("bizType", consType);
                    mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), requestParams2);
                }
            });
        }

        CommonUtils.hideSoftInput(mParent);
    }

    /**
     * 是否开启录音开关获取
     * @param callType 1为视频，其他为语音
     */
    private void checkRecordSwitch(final int callType) {

        String recordCode = ChatUiUtils.getAvRecordParamCode(classType.getClassType());

        // With no parameter code for this class type, the call starts at once, with no request and
        // no progress dialog.
        if (StringUtils.isEmpty(recordCode)) {
            avchatCall(callType, false);
            return;
        }

        mParent.showProgressDialog(getContext());

        AppSystemRequestManager.getSysParam(getContext(), false, recordCode,
                DocInfoManager.getInstance().getHosId(), new IHttpRequestListener<SysParamRes>() {
                    @Override
                    public void onSuccess(SysParamRes o, List<SysParamRes> list, String msg) {
                        // The dialog is dismissed before avchatCall in both callbacks, so it is
                        // gone before the call screen opens.
                        mParent.cancelProgressDialog();
                        if (o == null) {
                            avchatCall(callType, false);
                        } else {
                            if (StringUtils.isEmpty(o.getParamValue())) {
                                avchatCall(callType, false);
                                return;
                            }
                            // Recording is enabled only for the exact value "1". A null response,
                            // an empty value, any other value or a failed request all start the
                            // call without recording.
                            if (o.getParamValue().equals("1")) {
                                avchatCall(callType, true);
                            } else {
                                avchatCall(callType, false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        mParent.cancelProgressDialog();
                        avchatCall(callType, false);
                    }
                });
    }



    private void chooseFollowUpType(List<SysParamEntity> typeList) {
        if (InputValidator.isEmpty(typeList)) {
            return;
        }

        // The dialog and its list are bound only on first use. Later calls reuse it with the
        // original typeList.
        if (typeDialog == null) {
            typeDialog = new SingleWheelDialog(mParent, "请选择随访单", typeList, new SingleWheelDialog.OnWheelSelectListener() {
                @Override
                public boolean onCommonWheelSelectResult(SysParamEntity entity) {
                    // The dialog is closed before navigating. Returning false is the listener's
                    // result to SingleWheelDialog.
                    if (typeDialog != null) {
                        typeDialog.cancel();
                    }
                    startToPhaInputActivity(entity.getEnumCode());
                    return false;
                }
            });

            typeDialog.setIndex(0);
        }

        if (!typeDialog.isShowing()) {
            typeDialog.show();
        }
    }

    private void choosePhoto() {
        Intent intent = new Intent(mParent, PhotoPickerActivity.class);
        intent.setPackage(mParent.getPackageName());
        // Multi-select mode with the picker's own camera hidden. At most 9 images come back at
        // once.
        intent.putExtra("select_mode", 1);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("max_num", 9);
        // choosePhotoRequestCode must already be set by choosePicHandle. Until then it is 0.
        mParent.startActivityFromFragment(this, intent, choosePhotoRequestCode);
    }

    /**
     * 选择照片或拍照事件
     * @param itemType 拍照或选择照片
     * @param chatMenu 触发的菜单
     */
    private void choosePicHandle(MultimediaChoosePicEnum itemType,
                                 OnlinetreatChatMenus chatMenu) {
        // The cache directory is created and selectPicPath is fixed before asking for permissions,
        // so the permission callback already knows where the camera output goes.
        String dirpath = CacheImageUtils.getCacheDirPath(mParent);
        takePhotoFile = new File(dirpath);
        if (!takePhotoFile.exists()) {
            takePhotoFile.mkdirs();
        }
        takePhotoImageName = CacheImageUtils.generateImageName();
        selectPicPath = dirpath + takePhotoImageName;

        switch (itemType) {
            case TAKE_PHOTO:
                // The request code tells the result handler whether the picture is a chat photo or
                // an uploaded prescription. Any other menu leaves the previous code in place.
                if (chatMenu == OnlinetreatChatMenus.CAMERA) {
                    takePhotoRequestCode = 1004;
                } else if (chatMenu == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION) {
                    takePhotoRequestCode = 1008;
                }
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                // Request code 1105 (camera) and 1107 (gallery) let the listener tell the two
                // flows apart. Only the camera flow asks for the CAMERA permission.
                PermissionUtils.requestPermissions(mParent, 1105, permissionGrant,
                        PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_CAMERA);
                break;
            case CHOOSE_PHOTO:
                if (chatMenu == OnlinetreatChatMenus.CAMERA) {
                    choosePhotoRequestCode = 1005;
                } else if (chatMenu == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION) {
                    choosePhotoRequestCode = 1009;
                }
                ((OnlineChatBaseActivity) mParent).setmPermissionGrant(permissionGrant);
                PermissionUtils.requestPermissions(mParent, 1107, permissionGrant,
                        PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE,
                        PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
                break;

            default:
                break;

        }
    }

    private void connectSeverOperation() {
        connectSeverOperation(true);
    }

    /**
     * 删除处方图片
     * @param picPath 图片地址
     */
    final void deletePrescriptionPic(String picPath) {
        try {
            List<String> picPathList = new ArrayList<>();
            picPathList.add(picPath);
            // A non-numeric consId throws here and is swallowed, so no delete request is sent. The
            // request's result is ignored either way.
            Long bizId = Long.valueOf(consId);
            ConsultationRequest.deletePrescriptionPics(mParent, bizId, picPathList, new IHttpRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean, List<Boolean> list, String msg) {

                }

                @Override
                public void onFail(String errCode, String msg) {

                }
            });
        } catch (Exception e) {

        }
    }

    private void doFollowUpChoices() {
        if (hasFollowUpPlan) {
            // With an existing plan, the type dialog is skipped. planType must be non-null
            // whenever hasFollowUpPlan is true.
            startToPhaInputActivity(planType.toString());
        } else {
            getFollowUpTypes();
        }
    }

    /**
     * 点击事件处理
     * @param view 被点击的视图
     * @param res 菜单项
     */
    private void doMenuOnClick(View view, ChatFunctionRes res) {
        if (res.getFunId() == OnlinetreatChatMenus.PHOTO.getId()) {
            // The gallery item passes CAMERA as the menu, so chat photos picked this way use
            // request code 1005.
            choosePicHandle(MultimediaChoosePicEnum.CHOOSE_PHOTO, OnlinetreatChatMenus.CAMERA);
        } else if (res.getFunId() == OnlinetreatChatMenus.CAMERA.getId()) {
            choosePicHandle(MultimediaChoosePicEnum.TAKE_PHOTO, OnlinetreatChatMenus.CAMERA);
        } else if (res.getFunId() == OnlinetreatChatMenus.PHONE.getId()) {
            startAudioConnection();
        } else if (res.getFunId() == OnlinetreatChatMenus.VIDEO.getId()) {
            startVideoConnection();
        } else if (res.getFunId() == OnlinetreatChatMenus.REGISTER_LINK.getId()) {
            ChatMessageHelper.send(userInfo, false, null);
        } else if (res.getFunId() == OnlinetreatChatMenus.COMMWORDS.getId()) {
            startCommWords();
        } else if (res.getFunId() == OnlinetreatChatMenus.TREAT_END.getId()) {
            startEndTreat();
        } else if (res.getFunId() == OnlinetreatChatMenus.PRESCRIPTION.getId()) {
            netTreatmentCanDoNothing(OnlinetreatChatMenus.PRESCRIPTION);
        } else if (res.getFunId() == OnlinetreatChatMenus.ARTICLE.getId()) {
            startArticle();
        } else if (res.getFunId() == OnlinetreatChatMenus.REVISIT_PRESCRIPTION.getId()) {
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {
            getNoticeContent(res.getFunId());
        } else if (res.getFunId() == OnlinetreatChatMenus.GOODS.getId()) {
            openDrugOrderCreateActivity(BizTypeEnums.FAST_GOODS_FROM_IM);
        } else if (res.getFunId() == OnlinetreatChatMenus.REVISIT_REMIND.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("bizType", BizTypeEnums.REVIST_REMIND_EDIT);
            requestParams2.put("patName", patName);
            requestParams2.put("age", patAgeStr);
            requestParams2.put("sex", patSex);
            try {
                // A non-numeric consId only leaves orderId out. The remind screen still opens.
                requestParams2.put("orderId", Long.valueOf(consId));
            } catch (Exception e) {

            }
            requestParams2.put("patId", patId);
            requestParams2.put("consType", consType);
            requestParams2.put("classType", classType.getClassType());
            mParent.openNewActivity(PatientActionContants.ACTION_REVISIT_REMIND.val(), requestParams2);
        } else if (res.getFunId() == OnlinetreatChatMenus.PHA_INPUT.getId()) {
            doFollowUpChoices();
        } else if (res.getFunId() == OnlinetreatChatMenus.MEDICAL_REPORT.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            requestParams2.put("bizId", Long.valueOf(consId));
            requestParams2.put("bizType", consType);
            mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), requestParams2);
        } else if (res.getFunId() == OnlinetreatChatMenus.OPEN_REPORT.getId()) {
            netTreatmentCanDoNothing(OnlinetreatChatMenus.OPEN_REPORT);
        } else if (res.getFunId() == OnlinetreatChatMenus.REPORT.getId()) {
            netTreatmentCanDoNothing(OnlinetreatChatMenus.REPORT);
        } else if (res.getFunId() == OnlinetreatChatMenus.REFUSE_ORDER.getId()) {
            refuseOrder();
            // The extra-menu panel is closed after refusing so it does not stay open over the
            // chat.
            multimediaInputPanel.hideChatInputMore();
        } else if (res.getFunId() == OnlinetreatChatMenus.SERVICE_BAG.getId()) {
            mParent.showProgressDialog(mParent);
            // The service-pack page URL comes from a system parameter. If the request fails, only
            // the progress dialog is dismissed and nothing opens.
            AppSystemRequestManager.getSysParamValue(mParent, "SERVICE_PACK_URL", new IHttpRequestListener<String>() {
                @Override
                public void onSuccess(String o, List<String> list, String msg) {
                    mParent.cancelProgressDialog();
                    RequestParams2 rp = new RequestParams2();
                    rp.put("articleUrl", o);
                    mParent.openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), rp);
                }

                @Override
                public void onFail(String errCode, String msg) {
                    mParent.cancelProgressDialog();
                }
            });

        } else if (res.getFunId() == OnlinetreatChatMenus.TRIAGE.getId()) {
            RequestParams2 requestParams2 = new RequestParams2();
            try {
                // If consId does not parse, the error is logged and triage opens without consId.
                requestParams2.put("consId", Long.valueOf(consId));
            } catch (Exception e) {
                AppManager.getInstance().getLogger().error(e);
            }
            requestParams2.put("patWords", patWords);
            mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_TRIAGE.val(), requestParams2);
        }
    }//菜单点击事件结束

}
