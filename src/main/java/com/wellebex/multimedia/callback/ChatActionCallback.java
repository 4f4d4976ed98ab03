/*
 * Declares the chat actions an implementer must handle on top of every ChatMessageCallback method,
 * since this interface extends it. It has one handler per custom message entity type, id-based
 * handlers for reports, articles and records, and a generic view-action hook that also carries the
 * message source type. No method has a default, so each implementation supplies all of them.
 */
package com.wellebex.multimedia.callback;

import com.wellebex.multimedia.enums.ChatMsgEnums;

import android.view.View;

import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.entity.im.DrugOrderMessageEntity;
import com.wellebex.multimedia.entity.im.PersonalServiceEntity;
import com.wellebex.multimedia.entity.im.PreChatConsummatePatEntity;
import com.wellebex.multimedia.entity.im.RegInfoMsgEntity;
import com.wellebex.multimedia.entity.im.RevisitCardMessageEntity;
import com.wellebex.multimedia.entity.im.SelfPayMessageEntity;
import com.wellebex.multimedia.entity.im.TriageDoctorEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.ChatMsgEnums.ReportType;

public interface ChatActionCallback extends ChatMessageCallback {

    /**
     * patId and remoteId are boxed Long, so they may be null, and unboxing them without a check
     * throws NullPointerException.
     */
    void onTriageDoctor(TriageDoctorEntity triageDoctorEntity, Long patId, Long remoteId);

    void onPreChatConsummatePat(PreChatConsummatePatEntity preChatConsummatePatEntity);

    void onRegInfo(RegInfoMsgEntity registerInfoMessageEntity);

    void onDrugOrder(DrugOrderMessageEntity drugOrderMessageEntity);

    void onSelfPay(SelfPayMessageEntity selfPayMessageEntity);

    void onConsummatePat(ConsummatePatMessageEntity consummatePatMessageEntity);

    void onPersonalService(PersonalServiceEntity personalServiceEntity);

	void onRevisitCard(RevisitCardMessageEntity revisitCardMessageEntity);

	/**
	 * The nested ReportType enum is also imported directly, so ChatMsgEnums.ReportType and
	 * ReportType name the same type.
	 */
	void onReportSubmitted(ChatMsgEnums.ReportType type, String reportId, Long patId, Long docId, Integer from);

	/**
	 * A separate overload from the five-argument onEducationArticle in ChatExtendedCallback;
	 * neither overrides the other.
	 */
	void onEducationArticle(Long articleId, String url, String title, String picUrl);

	void onMHReport(String accessEmrId, String accessVisitId, Long hosId, Long patId);

	void onScheduling();

    /**
     * Takes no arguments, unlike ChatExtendedCallback's onAvatarClick(Long, Long).
     */
    void onAvatarClick();

    void onMessageViewSourceAction(View view, String action, BaseCustomMessageEntity baseCustomMessageEntity, MessageDetailType messageDetailType, MessageSourceType messageSourceType);
}
