/*
 * A second extension of ChatMessageCallback whose actions mostly pass ids, flags and strings
 * rather than message entities. A class implementing both this and ChatActionCallback must supply
 * every overload, because onDrugOrder, onEducationArticle and onAvatarClick differ in their
 * parameters.
 */
package com.wellebex.multimedia.callback;

import android.view.View;

import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

public interface ChatExtendedCallback extends ChatMessageCallback {

    void onConsOpinion(Long id, boolean checked);

	void onAvatarClick(Long patId, Long docId);

    void onConsReport(Long id);

    void onTriageDetail(Long id);

    /**
     * All parameters are boxed and may be null.
     */
    void onReportDetail(Long id1, Long id2, Integer status, String param1, Integer msgBatchIndex);

    void onEducationArticle(Long id, String flag, String direction, String afterId, String beforeId);

    void onMedicalRecord(Integer type, Long id, String data1, String data2, String data3);

    void onDrugOrder(Long id);

	void onPreviewExamine(PreviewExaMineMsgEntity preExamine);

    void onGiftConversation();

    /**
     * Unlike onMessageViewSourceAction in ChatActionCallback, this variant carries no
     * MessageSourceType.
     */
    void onMessageViewAction(View view, String action, BaseCustomMessageEntity customMessageEntity, MessageDetailType messageDetailType);

}
