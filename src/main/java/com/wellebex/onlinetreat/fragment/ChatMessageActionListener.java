/*
 * Handles taps and menu actions on chat messages for the group consultation room, acting through
 * the OnlineChatGroupRoomFragment passed in. Voice taps toggle playback using the fragment's
 * shared player, currentVoiceView and voiceHandler. Each tap also posts a VoicePlayTask that calls
 * stopVoice once the clip's length has passed. The bubble menu and the text-selection menu both
 * lead to revokeMessage, which sends the outcome to RevokeResultCallback. Image taps open a zoom
 * viewer over the fragment's picList, report links open the opinion report screen, and resend
 * removes the failed row before sending again; most other callbacks do nothing.
 */
package com.wellebex.onlinetreat.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.app.AppManager;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.util.ActivityUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.multimedia.view.selecttext.SelectTextOperation;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.message2.ChatMessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the fragment's package-visible fields directly, so voice, image and adapter
 * state are shared with the fragment rather than kept here.
 */
class ChatMessageActionListener implements ChatExtendedCallback {
    /**
     * The owning room; every action reaches the activity, adapter, player and sender info through
     * it.
     */
    final OnlineChatGroupRoomFragment fragment;

    ChatMessageActionListener(OnlineChatGroupRoomFragment roomFragment) {
        this.fragment = roomFragment;
    }

    @Override
    public void onLocationClick(Double latitude, Double longitude, String address) {

    }

    @Override
    public void onGoodsOrder(GoodsOrderMessageEntity msgEntity) {

    }

    @Override
    public void onMedicalReport(MedicalReportEntity msgEntity) {

    }

    @Override
    public void onConsReport(Long crId) {
        RequestParams2 params2 = new RequestParams2();
        // Opens the opinion report for crId with type 2; onConsOpinion uses type 1.
        params2.put("crId", crId);
        params2.put("opinionReportType", 2);
        fragment.mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), params2);
    }

    @Override
    public void onMedicalRecord(Integer emrType, Long patId, String emrTypeName, String accessEmrId, String accessVisitId) {
    }

    @Override
    public void onPatReportInfo(PatReportInfoMsgEntity msgEntity) {
    }

    @Override
    public void onConsPrescription(ConsPrescriptionMessageEntity msgEntity, MessageSourceType sourceType) {

    }

    @Override
    public void onGiftConversation() {

    }

    @Override
    public void onDrugOrder(Long pscriptId) {

    }

    @Override
    public void onPatientClick(Long patId, Long orderId) {

    }

    @Override
    public void onCustomMessageSelected(BaseCustomMessageEntity messageEntity, MessageDetailType messageDetailType, SelectTextOperation selectTextOperation) {
        // Menu type 5 is the only case handled; any other selected item is ignored here.
        if (selectTextOperation.menuType == 5) {
            //撤回操作
            revokeMessage(messageEntity, messageDetailType);
        }
    }

    @Override
    public void onReportDetail(Long patId, Long extValue, Integer msgType, String msgId, Integer doctorMsgChatType) {

    }

    @Override
    public void onChatHistory(Long patId, String name) {

    }

    @Override
    public void onEducationArticle(Long value, String action, String msgId, String fromType, String fromValue) {

    }

    @Override
    public void onVoiceClick(String audioUrl, VoiceView view, long secStop) {
        // Without a player the tap does nothing, and any clip that is already playing is not
        // stopped either.
        if (fragment.audioMultimediaController != null) {
            try {
                if (fragment.currentVoiceView != null) {
                    // View tags identify clips and are compared as strings; tapping the view that
                    // is already playing stops it and clears currentVoiceView, so a second tap
                    // acts as stop.
                    if (((String) view.getTag()).equals((String) fragment.currentVoiceView.getTag())) {
                        fragment.audioMultimediaController.stopPlaying(fragment.currentVoiceView);
                        fragment.currentVoiceView = null;
                        return;
                    }
                    // A different clip is playing, so it is stopped first; only one voice clip
                    // plays at a time.
                    fragment.audioMultimediaController.stopPlaying(fragment.currentVoiceView);
                }

                // Stored before playFile so that stopVoice, onPause and onDestroy later stop this
                // view.
                fragment.currentVoiceView = view;
                fragment.audioMultimediaController.playFile(audioUrl, view);
                // Pending stop tasks from an earlier clip are cancelled, otherwise they would cut
                // this clip short; the handler is created on first use.
                if (fragment.voiceHandler != null) {
                    fragment.voiceHandler.removeCallbacksAndMessages(null);
                } else {
                    fragment.voiceHandler = new Handler();
                }

                // Schedules the automatic stop after secStop milliseconds, e.g. secStop 3000 runs
                // VoicePlayTask three seconds later, which calls stopVoice on this view.
                fragment.voiceHandler.postDelayed(new VoicePlayTask(this, view), secStop);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
        }
    }

    /**
     * Called by VoicePlayTask when its delay ends. If stopPlaying throws, the exception is
     * swallowed and currentVoiceView keeps its value.
     */
    public void stopVoice(VoiceView view) {
        try {
            fragment.audioMultimediaController.stopPlaying(view);
            fragment.currentVoiceView = null;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onTriageDetail(Long triageId) {

    }

    @Override
    public void onMessageViewAction(View locationView, String msgId, BaseCustomMessageEntity messageEntity, MessageDetailType msgDetailType) {
        //菜单点击事件
        List<String> menus = new ArrayList<>();
        // The bubble menu holds a single revoke entry; the label and list are handed to
        // RevokeMenuCallback together with the message and its detail type.
        String label = fragment.mParent.getString(R.string.hs_common_menu_revoke_label);
        menus.add(label);

        CommonUtils.showBubbleMenu(fragment.mParent, locationView, menus, new RevokeMenuCallback(this, label, menus, messageEntity, msgDetailType));
    }

    /**
     * Checks run in order and each failure stops with feedback: an invalid activity or no network
     * shows a toast, and an unsupported type shows a dialog. Only after all checks pass is
     * ChatManager asked to revoke by message id.
     */
    void revokeMessage(BaseCustomMessageEntity entity, MessageDetailType messageDetailType) {
        //消息撤回
        if (!ActivityUtils.isActivityValid(fragment.mParent)) {
            ToastHelper.show(fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
            return;
        }

        // Only text, audio, picture and prescription picture messages may be revoked.
        if (messageDetailType != MessageDetailType.TEXT
                && messageDetailType != MessageDetailType.AUDIO
                && messageDetailType != MessageDetailType.PIC
                && messageDetailType != MessageDetailType.PRESCRIPTION_PIC) {
            DialogUtils.showMessageDialog(fragment.mParent, R.string.wellebex_onlinechat_type_not_revoke);
            return;
        }

        if (!CommonUtils.isNetworkAvailable(fragment.mParent)) {
            ToastHelper.show(fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
            return;
        }

        String msgId = entity.getMsgId();
        // The outcome arrives in RevokeResultCallback, which saves the revoke notice on success.
        ChatManager.getInstance().revokeMessage(msgId, new RevokeResultCallback(this, entity));
    }

    @Override
    public void onImageClick(String url) {
        //跳转到图片放大页面
        if (InputValidator.isListEmpty(fragment.picList)) {
            return;
        }
        // setPackage limits the implicit action to this app's own package.
        Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_IMAGEZOOM.val());
        intent.setPackage(fragment.mParent.getPackageName());
        intent.putStringArrayListExtra("img_url_list", fragment.picList);

        // Falls back to index 0 when the url is not in the list; with duplicates the first match
        // wins, e.g. list [a, b, a] and url a give position 0.
        int currentPosition = 0;
        for (int i = 0; i < fragment.picList.size(); i++) {
            if (fragment.picList.get(i).equals(url)) {
                currentPosition = i;
                break;
            }
        }

        intent.putExtra("position", currentPosition);
        fragment.mParent.startActivity(intent);
    }

    @Override
    public void onConsOpinion(Long crId, boolean hasFinalReport) {
        //跳转到会诊意见书页面
        RequestParams2 params2 = new RequestParams2();
        params2.put("ctrId", crId);
        params2.put("opinionReportType", 1);

        // editable is put only when hasFinalReport is true; otherwise the key is absent.
        if (hasFinalReport) {
            //可编辑
            params2.put("editable", true);
        }
        fragment.mParent.openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OPINION_REPORT.val(), params2);
    }

    /**
     * The failed row is removed before resending. Text and audio go back through
     * ChatMessageHelper.send with the room's sender info. Pictures are resent from their local
     * path. Any other type is only removed from the list.
     */
    @Override
    public void onResendClick(BaseCustomMessageEntity msgEntity, int position) {
        //移除自定义消息
        fragment.messageAdapter.removeItem(position);

        //重新发送消息
        if (msgEntity instanceof MultimediaChatTextEntity || msgEntity instanceof MultimediaChatAudioEntity) {
            //文本、语音发送
            ChatMessageHelper.send(msgEntity, fragment.userInfo);
        } else if (msgEntity instanceof MultimediaChatPicEntity) {
            // Resent with isResend true and the old msgId.
            MultimediaChatPicEntity builder = (MultimediaChatPicEntity) msgEntity;
            fragment.sendSelectPic(builder.getPath(), true, builder.getMsgId());
        }
    }

    @Override
    public void onOpenReport(OpenReportMessageEntity msgEntity) {

    }

    @Override
    public void onImagesSelected(List<String> images, int position) {

    }

    @Override
    public void onAvatarClick(Long relationId, Long patId) {

    }

    @Override
    public void onFollowupPlanCreate(FollowupPlanCreateEntity msgEntity) {

    }

    @Override
    public void onQuestionAim(QuestionAimMessageEntity msgEntity) {

    }

    @Override
    public void onRevisitRemind(RevisitRemindMessageEntity msgEntity) {
    }

    @Override
    public void onPreviewExamine(PreviewExaMineMsgEntity msgEntity) {

    }

    @Override
    public void onPreChatInfo(PreChatInfoEntity msgEntity) {
    }
}
