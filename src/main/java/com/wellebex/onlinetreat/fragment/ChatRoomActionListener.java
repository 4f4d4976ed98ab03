/*
 * Handles taps and menu actions on chat message bubbles in an online consultation chat room. Each
 * one becomes a screen navigation, a playback change, or a revoke, save or resend request. Every
 * handler reads state from the owning OnlineChatRoomFragment, such as consId, consType and
 * classType, and most build a RequestParams2 bundle and pass it with an action string to the
 * parent activity's openNewActivity. Revoking runs through revokeMessage, which is reached from
 * onCustomMessageSelected and from RevokeMenuCallback, and its results arrive in
 * RevokeResultListener; saving a phrase reports to SaveResultListener. Voice playback keeps one
 * current VoiceView on the fragment and schedules VoiceStopTask to stop it after the clip's
 * duration.
 */
package com.wellebex.onlinetreat.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.FollowUpActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.contants.ReportActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.ConsultationManager;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.manager.PrescriptionInfo;
import com.wellebex.bridge.request.CommonPhraseRequest;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.core.util.ContextUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.multimedia.view.selecttext.SelectTextOperation;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.entity.LocationInfo;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the fragment reference and reads and writes the fragment's fields
 * directly, so those fields need package access.
 */
class ChatRoomActionListener implements ChatExtendedCallback {
    /**
     * Shared with the helper callbacks, which reach the parent activity through
     * listener.fragment.mParent.
     */
    final OnlineChatRoomFragment fragment;

    ChatRoomActionListener(OnlineChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Consultation opinion and report taps are ignored in this chat room.
     */
    @Override
    public void onConsOpinion(Long reportId, boolean isImportant) {

    }

    @Override
    public void onConsReport(Long reportId) {

    }

    @Override
    public void onAvatarClick(Long relationId, Long patId) {
        // The patient detail screen opens only when the hs_main_pat_tab boolean resource is true;
        // otherwise an avatar tap does nothing.
        boolean isHavePatListPage = fragment.getResources().getBoolean(R.bool.hs_main_pat_tab);
        if(isHavePatListPage){
            RequestParams2 params2 = new RequestParams2();
            params2.put("relationId", relationId);
            params2.put("patId", patId);
            params2.put("consType", fragment.consType);
            // The hospital id comes from the doctor info manager, not from the tapped message.
            params2.put("hosId", DocInfoManager.getInstance().getHosId());
            params2.put("isHideFollowUp", true);
            // consId is a String on the fragment; if it is null or not numeric, Long.valueOf
            // throws and orderId is just left out of the bundle, while the screen still opens.
            try {
                params2.put("orderId", Long.valueOf(fragment.consId));
            } catch (Exception e) {
            }
            fragment.mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_DETAIL.val(), params2);
        }
    }

    @Override
    public void onCustomMessageSelected(BaseCustomMessageEntity entity, MessageDetailType type, SelectTextOperation operation) {
        // 5：撤回；4：保存为常用语
        if (operation.menuType == 5) {
            // This activity check is repeated inside revokeMessage because RevokeMenuCallback
            // calls that method directly, without this guard.
            if (!ContextUtils.isAvailable(fragment.mParent)) {
                ToastHelper.show(fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
            } else {
                revokeMessage(entity, type);
            }
        } else if (operation.menuType == 4) {
            // The progress dialog opened here is closed by SaveResultListener in both onSuccess
            // and onFail.
            fragment.mParent.showProgressDialog(fragment.mParent);
            // The bubble's content is the phrase text sent with the request; the two null
            // arguments are passed as they stand.
            CommonPhraseRequest.searchCommonPhrases(fragment.mParent, entity.getContent(), null, null, new SaveResultListener(this));
        }
    }

    /**
     * Checks run in a fixed order: activity available, then message type, then network. Only
     * audio, text, picture and prescription picture messages are sent for revoking, and each
     * failed check ends with a toast or dialog before any request is made.
     */
    void revokeMessage(BaseCustomMessageEntity entity, MessageDetailType type) {
        if (!ContextUtils.isAvailable(fragment.mParent)) {
            ToastHelper.show(fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
        } else if (type == MessageDetailType.AUDIO
                || type == MessageDetailType.TEXT
                || type == MessageDetailType.PIC
                || type == MessageDetailType.PRESCRIPTION_PIC) {
            // The network is checked only for revocable types, so other types get the
            // not-revocable dialog even when offline.
            if (!CommonUtils.isNetworkAvailable(fragment.mParent)) {
                ToastHelper.show(fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
                return;
            }

            // 消息撤回
            String msgId = entity.getMsgId();
            // The outcome arrives asynchronously in RevokeResultListener, which saves the tip
            // message and deletes a revoked prescription picture.
            ChatManager.getInstance().revokeMessage(
                    msgId,
                    new RevokeResultListener(this, entity, type)
            );
        } else {
            DialogUtils.showMessageDialog(fragment.mParent, R.string.wellebex_onlinechat_type_not_revoke);
        }
    }

    @Override
    public void onTriageDetail(Long triageId) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("triageId", triageId);
        fragment.mParent.openNewActivity(DoctorActionContants.ACTION_DOCTOR_TRIAGE_DETAIL.val(), params2);
    }

    @Override
    public void onImagesSelected(List<String> infoList, int position) {
        Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
        // setPackage limits the implicit action intent to this app's own package.
        intent.setPackage(fragment.mParent.getPackageName());
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("img_url_list", (ArrayList<String>) infoList);
        intent.putExtra("position", position);
        fragment.mParent.startActivity(intent);
    }

    @Override
    public void onVoiceClick(String path, VoiceView view, long duration) {
        // Acts as a toggle. Tapping the bubble that is playing stops it, and tapping a different
        // one stops the old clip and starts the new one. Nothing happens when no audio controller
        // is set.
        if (fragment.audioMultimediaController != null) {
            try {
                if (fragment.currentVoiceView != null) {
                    // Bubbles are matched by their String tags, so each voice view needs a
                    // non-null String tag; otherwise the exception is only logged and playback
                    // does not change.
                    String oldTag = (String) view.getTag();
                    String newTag = (String) fragment.currentVoiceView.getTag();
                    // 点击相同的语音条，终止播放
                    if (oldTag.equals(newTag)) {
                        fragment.audioMultimediaController.stopPlaying(fragment.currentVoiceView);
                        fragment.currentVoiceView = null;
                        return;
                    } else {
                        // 正在播放其它语音,终止播放其它语音消息
                        fragment.audioMultimediaController.stopPlaying(fragment.currentVoiceView);
                    }
                }
                // The view is recorded before playing so that a later tap on the same bubble is
                // recognised as a stop.
                fragment.currentVoiceView = view;
                fragment.audioMultimediaController.playFile(path, view);
                // Any pending stop task is cleared so an earlier clip's timer cannot cut this one
                // short; the handler is created on the first play.
                if (fragment.voiceHandler != null) {
                    fragment.voiceHandler.removeCallbacksAndMessages(null);
                } else {
                    fragment.voiceHandler = new Handler();
                }
                // postDelayed takes milliseconds, so a 3000 ms clip runs VoiceStopTask 3000 ms
                // later, which clears currentVoiceView through stopVoicePlayback.
                fragment.voiceHandler.postDelayed(new VoiceStopTask(this, view), duration);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
        }
    }

    /**
     * Called by VoiceStopTask when a clip's time is up. Any exception, such as a null controller,
     * is swallowed, and currentVoiceView is then left as it was.
     */
    public void stopVoicePlayback(VoiceView view) {
        try {
            fragment.audioMultimediaController.stopPlaying(view);
            fragment.currentVoiceView = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConsPrescription(ConsPrescriptionMessageEntity messageEntity, MessageSourceType source) {
        // Before the prescription opens, pending PrescriptionInfo entries in ConsultationManager
        // whose prescriptionId equals this consultation's id are removed, and the
        // return-to-prescription icon is hidden.
        if (!InputValidator.isListEmpty(ConsultationManager.getInstance().getPrescriptionList())) {
            for (int i = 0; i < ConsultationManager.getInstance().getPrescriptionList().size(); i++) {
                // Long.parseLong(consId) runs on every pass, so consId must be numeric whenever
                // the list is not empty.
                if (Long.parseLong(fragment.consId) == ((PrescriptionInfo) ConsultationManager.getInstance().getPrescriptionList().get(i)).getPrescriptionId().longValue()) {
                    ConsultationManager.getInstance().getPrescriptionList().remove(ConsultationManager.getInstance().getPrescriptionList().get(i));
                    fragment.returnPrecritionIV.setVisibility(View.GONE);
                }
            }
        }

        RequestParams2 params2 = new RequestParams2();
        params2.put("pscriptId", messageEntity.getPscriptId());
        params2.put("accessVisitId", messageEntity.getAccessVisitId());
        params2.put("batchNo", messageEntity.getBatchNo());
        params2.put("patId", messageEntity.getPatId());
        params2.put("consType", fragment.consType);
        params2.put("usId", fragment.usId);
        // consId is first stored as a String and then replaced by its long value when parsing
        // succeeds; if parsing fails, the String stays and the error is logged.
        params2.put("consId", fragment.consId);
        try {
            params2.put("consId", Long.parseLong(fragment.consId));
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        params2.put("source", true);
        // Messages from the LEFT source open the shared prescription detail; all others open the
        // prescription record detail.
        if (source == MessageSourceType.LEFT) {
            fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_SHARE_PRE_DETAIL.val(), params2);
        } else {
            fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_RECORD_DETAIL.val(), params2);
        }
    }

    @Override
    public void onMessageViewAction(View pressBubbleView, String pressBubbleContent, BaseCustomMessageEntity message, MessageDetailType detailType) {
        // The bubble menu holds a single revoke item. RevokeMenuCallback compares the tapped
        // item's label with this same text before it calls revokeMessage.
        final List<String> items = new ArrayList<>();
        final String text = fragment.mParent.getString(R.string.hs_common_menu_revoke_label);
        items.add(text);
        CommonUtils.showBubbleMenu(fragment.mParent, pressBubbleView, items, new RevokeMenuCallback(this, text, items, message, detailType));
    }

    @Override
    public void onImageClick(String picUrl) {
        // With no pictures there is nothing to zoom, so the tap is ignored.
        if (InputValidator.isListEmpty(fragment.picList)) {
            return;
        }
        Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
        intent.setPackage(fragment.mParent.getPackageName());
        intent.putStringArrayListExtra("img_url_list", fragment.picList);
        // Opens the viewer on the whole picture list, starting at the first entry equal to picUrl,
        // or at 0 if none matches; for example, picList [a, b, c] with picUrl b gives position 1.
        int index = 0;
        for (int i = 0; i < fragment.picList.size(); i++) {
            if (fragment.picList.get(i).equals(picUrl)) {
                index = i;
                break;
            }
        }
        intent.putExtra("position", index);
        fragment.mParent.startActivity(intent);
    }

    @Override
    public void onMedicalRecord(Integer theDiseaseCaseType, Long patId, String patName, String emrId, String visitNo) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("diseaseCaseType", theDiseaseCaseType);
        params2.put("patId", patId);
        // The title is the patient name followed by the medical record suffix; a null name becomes
        // the text "null" before the suffix.
        params2.put("title", patName + "病历");
        params2.put("accessEmrId", emrId);
        params2.put("accessVisitId", visitNo);
        // theDiseaseCaseType must be non-null because it is unboxed. Records whose type equals the
        // ZHUYUAN code open the menu screen, and every other type opens the detail screen
        // directly.
        if (theDiseaseCaseType.intValue() == ReportEnums.DiseaseCaseType.ZHUYUAN.getCode()) {
            fragment.mParent.openNewActivity(ReportActionContants.ACTION_REPORT_MEDREC_MENU.val(), params2);
        } else {
            fragment.mParent.openNewActivity(ReportActionContants.ACTION_REPORT_MEDREC_DETAIL.val(), params2);
        }
    }

    @Override
    public void onReportDetail(Long patId, Long hosId, Integer moduleSrcType, String sheetId, Integer sheetType) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("patId", patId);
        params2.put("hosId", hosId);
        params2.put("moduleSrcType", moduleSrcType);
        params2.put("sheetId", sheetId);
        params2.put("sheetType", sheetType);
        // Every argument is forwarded unchanged under its own name.
        fragment.mParent.openNewActivity(ReportActionContants.ACTION_REPORT_DETAIL.val(), params2);

    }

    @Override
    public void onPatientClick(Long patId, Long orderId) {
        // MEDICINE chats open the drug request order screen keyed by consultation and ignore patId
        // and orderId; every other class type opens the wait-receive screen keyed by patient and
        // order.
        if (MessageClassType.MEDICINE.getClassType().equals(fragment.classType.getClassType())) {//詢方下單
            RequestParams2 requestParams2 = new RequestParams2();
            try {
                // A null or non-numeric consId leaves consId out of the bundle; the screen still
                // opens with consType alone.
                requestParams2.put("consId", Long.valueOf(fragment.consId));
            } catch (Exception e) { }
            requestParams2.put("consType", fragment.consType);
            fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_DRUG_REQUEST_ORDER.val(), requestParams2);
        } else {//问诊下单
            RequestParams2 params2 = new RequestParams2();
            params2.put("patId", patId);
            try {
                params2.put("orderId", orderId);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
            params2.put("consType", fragment.consType);
            params2.put("hosId", DocInfoManager.getInstance().getHosId());
            fragment.mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_WAIT_RECEIVE.val(), params2);
        }
    }

    @Override
    public void onEducationArticle(Long articleId, String title, String url, String coverUrl, String summary) {
        RequestParams2 params2 = new RequestParams2();
        // The article fields are forwarded one-to-one under article-prefixed keys, together with a
        // fixed source value of 1001.
        params2.put("source", 1001);
        params2.put("articleId", articleId);
        params2.put("articleTitle", title);
        params2.put("articleUrl", url);
        params2.put("articlePic", coverUrl);
        params2.put("articleSummary", summary);
        fragment.mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_ARTICLE_DETAIL.val(), params2);
    }

    @Override
    public void onLocationClick(Double latitude, Double longitude, String address) {
        RequestParams2 params2 = new RequestParams2();
        // LocationInfo takes longitude before latitude, the reverse of this method's parameter
        // order; both Doubles must be non-null, since they are unboxed.
        LocationInfo info = new LocationInfo(longitude.doubleValue(), latitude.doubleValue(), address);
        // The info is stored under the class's full name, so the map screen must read it with the
        // same key.
        params2.put(LocationInfo.class.getName(), info);
        fragment.mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_MAP.val(), params2);
    }

    @Override
    public void onChatHistory(Long consId, String articleTitle) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("consId", consId);
        params2.put("articleTitle", articleTitle);
        fragment.mParent.openNewActivity(OnlinetreatActionContants.ACTION_ONLINETREAT_HISTORY.val(), params2);
    }

    @Override
    public void onGiftConversation() {
        // A gift is offered only when remainMsgCount is zero, and a positive count shows a toast
        // instead. Consultation types other than PAT_MANAGEMENT and Text, and negative counts, do
        // nothing. remainMsgCount must be non-null.
        if (UserEnums.ConsType.PAT_MANAGEMENT.getCodeName().equals(fragment.consType)) {
            if (fragment.remainMsgCount.intValue() == 0) {
                fragment.showGiftDialog();
            } else if (fragment.remainMsgCount.intValue() > 0) {
                ToastHelper.show(R.string.hs_onlinechat_cannot_gift_toast);
            }
        } else if (UserEnums.ConsType.Text.getCodeName().equals(fragment.consType)) {
            // For Text chats, an expired consultation without keepOnChat gets the overtime toast
            // before the count is checked.
            if (!fragment.keepOnChat && MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(fragment.consStatus)) {
                ToastHelper.show(R.string.hs_onlinechat_num_overtime_toast);
            } else if (fragment.remainMsgCount.intValue() == 0) {
                fragment.showGiftDialog();
            } else if (fragment.remainMsgCount.intValue() > 0) {
                // For example, a Text chat that is not expired, with remainMsgCount 2 and the
                // current time past msgEndTime, shows the overtime toast rather than the
                // cannot-gift toast.
                if (System.currentTimeMillis() > fragment.msgEndTime) {
                    ToastHelper.show(R.string.hs_onlinechat_num_overtime_toast);
                } else {
                    ToastHelper.show(R.string.hs_onlinechat_cannot_gift_toast);
                }
            }
        }
    }

    @Override
    public void onPreviewExamine(PreviewExaMineMsgEntity messageEntity) {
        // The message entity is not used; the fragment fetches the preview detail from its own
        // state.
        fragment.getPatPreviewDetail();
    }

    @Override
    public void onDrugOrder(Long pscriptId) {
        RequestParams2 params2 = new RequestParams2();
        // The prescription id is sent under the key consId, the same key onGoodsOrder uses for the
        // same screen.
        params2.put("consId", pscriptId);
        fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_LIST.val(), params2);
    }

    @Override
    public void onGoodsOrder(GoodsOrderMessageEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("consId", messageEntity.getPscriptId());
        // Same screen as onDrugOrder, marked with bizType FAST_GOODS_FROM_IM.
        params2.put("bizType", BizTypeEnums.FAST_GOODS_FROM_IM);
        fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_DRUG_ORDER_LIST.val(), params2);
    }

    @Override
    public void onRevisitRemind(RevisitRemindMessageEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("remindId", messageEntity.getRemindId());
        // The class type comes from the fragment, not from the remind message.
        params2.put("classType", fragment.classType.getClassType());
        fragment.mParent.openNewActivity(PatientActionContants.ACTION_REVISIT_REMIND.val(), params2);
    }

    @Override
    public void onQuestionAim(QuestionAimMessageEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("questionId", messageEntity.getQuestionId());
        fragment.mParent.openNewActivity(
                OnlinetreatActionContants.ACTION_ONLINETREAT_APPLY_QUESTION_DETAIL.val(),
                params2
        );
    }

    @Override
    public void onPatReportInfo(PatReportInfoMsgEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("priId", messageEntity.getPriId());
        fragment.mParent.openNewActivity(PatientActionContants.ACTION_PATIENT_REPORT_DETAIL.val(), params2);
    }

    @Override
    public void onFollowupPlanCreate(FollowupPlanCreateEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("dvppId", messageEntity.getDvppId());
        fragment.mParent.openNewActivity(FollowUpActionContants.ACTION_FOLLOW_UP_CHECK_PLAN.val(), params2);
    }

    @Override
    public void onMedicalReport(MedicalReportEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        // The message entity is not used, and the screen is keyed by this consultation. Here a
        // non-numeric consId is not caught, so the exception leaves the handler.
        params2.put("bizId", Long.valueOf(fragment.consId));
        params2.put("bizType", fragment.consType);
        fragment.mParent.openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_MEDICAL_RECORD.val(), params2);
    }

    @Override
    public void onResendClick(BaseCustomMessageEntity entity, int index) {
        //重新发送，先移除这个错误消息，再重新发送
        fragment.messageAdapter.removeItem(index);
        // Text, audio, scheduling and article messages are resent as they are. Picture and old
        // prescription messages go through sendSelectPic with their path or URL and the original
        // message id. Any other type is only removed.
        if (entity instanceof MultimediaChatTextEntity
                || entity instanceof MultimediaChatAudioEntity
                || entity instanceof SchedulingMessageEntity
                || entity instanceof PatEducationArticleEntity
                ) {
            ChatMessageHelper.send(entity, fragment.userInfo);

        } else if (entity instanceof MultimediaChatPicEntity) {
            MultimediaChatPicEntity multimediaChatPicEntity = (MultimediaChatPicEntity) entity;
            // The local file path and the original msgId are handed to the fragment's picture
            // sender, with the values 1005 and true passed as given.
            fragment.sendSelectPic(1005, multimediaChatPicEntity.getPath(), true, entity.getMsgId());
        } else if (entity instanceof PrescriptionOldMessageEntity) {
            PrescriptionOldMessageEntity messageEntity = (PrescriptionOldMessageEntity) entity;
            // Same route as a picture, using the prescription's URL and the value 1009.
            fragment.sendSelectPic(1009, messageEntity.getUrl(), true, entity.getMsgId());
        }
    }

    @Override
    public void onOpenReport(OpenReportMessageEntity messageEntity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("osId", messageEntity.getOsId());
        fragment.mParent.openNewActivity(ReportActionContants.ACTION_REPORT_CHECK_DETAIL.val(), params2);
    }

    @Override
    public void onPreChatInfo(PreChatInfoEntity entity) {
        RequestParams2 params2 = new RequestParams2();
        params2.put("ctId", entity.getCtId());
        // As in onMedicalReport, Long.valueOf is not guarded here, so consId must be numeric.
        params2.put("consId", Long.valueOf(fragment.consId));
        params2.put("consType", fragment.consType);
        fragment.mParent.openNewActivity(
                OnlinetreatActionContants.ACTION_PRE_CHAT_RESULT.val(),
                params2
        );
    }
}
