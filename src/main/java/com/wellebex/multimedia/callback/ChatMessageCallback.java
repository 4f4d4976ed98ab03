/*
 * Base set of seventeen chat callbacks shared by ChatActionCallback and ChatExtendedCallback. Nine
 * take a custom message entity, one per type. The others handle taps on resend, location, patient,
 * history, image and voice items, plus image-gallery selection and text-selection operations on a
 * message. None has a default, so every implementer supplies all of them.
 */
package com.wellebex.multimedia.callback;

import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.GoodsOrderMessageEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PreChatInfoEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.multimedia.view.selecttext.SelectTextOperation;

import java.util.List;

public interface ChatMessageCallback {


	void onQuestionAim(QuestionAimMessageEntity entity);

	void onRevisitRemind(RevisitRemindMessageEntity entity);

	void onFollowupPlanCreate(FollowupPlanCreateEntity entity);

	void onOpenReport(OpenReportMessageEntity entity);

	void onPreChatInfo(PreChatInfoEntity entity);

	void onPatReportInfo(PatReportInfoMsgEntity entity);

	/**
	 * The only entity handler here that also receives a MessageSourceType.
	 */
	void onConsPrescription(ConsPrescriptionMessageEntity entity, MessageSourceType messageSourceType);

	void onMedicalReport(MedicalReportEntity entity);

	void onGoodsOrder(GoodsOrderMessageEntity entity);

	/**
	 * batchSize is a plain int passed with the entity; the interface sets no range on it.
	 */
	void onResendClick(BaseCustomMessageEntity entity, int batchSize);

	/**
	 * lat and lng are boxed Double, so unboxing either when null throws NullPointerException.
	 */
	void onLocationClick(Double lat, Double lng, String address);

	void onPatientClick(Long local, Long remote);

	void onChatHistory(Long patId, String patName);

	void onImageClick(String content);

	/**
	 * voiceMsgId is a primitive long, unlike the boxed ids elsewhere, so it can never be null.
	 */
	void onVoiceClick(String fileUrl, VoiceView voiceView, long voiceMsgId);

	void onImagesSelected(List<String> views, int position);

	void onCustomMessageSelected(BaseCustomMessageEntity entity, MessageDetailType messageDetailType, SelectTextOperation operation);

}
