/*
 * Renders a chat message whose payload is one of several structured entity types as a card with a
 * title, up to three label/content rows and an optional detail row, and routes taps on that card
 * to callback methods. createItemView inflates the card and caches its child views. showItemData
 * then picks texts for the payload's runtime type through an instanceof chain and writes them into
 * those cached views. The payload and its source type are kept in fields during binding, so the
 * shared click listener can later dispatch on the same object. showItemData reads the cached views
 * directly, so createItemView must run before any bind.
 */
package com.wellebex.multimedia.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.R;
import com.wellebex.multimedia.callback.ChatActionCallback;
import com.wellebex.multimedia.callback.ChatExtendedCallback;
import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.ConsOpinionDiagnosisRes;
import com.wellebex.multimedia.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.entity.im.FollowupPlanCreateEntity;
import com.wellebex.multimedia.entity.im.MedicalReportEntity;
import com.wellebex.multimedia.entity.im.OpenReportMessageEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoMsgEntity;
import com.wellebex.multimedia.entity.im.PatReportInfoNewMsgEntity;
import com.wellebex.multimedia.entity.im.QuestionAimMessageEntity;
import com.wellebex.multimedia.entity.im.RegInfoMsgEntity;
import com.wellebex.multimedia.entity.im.RevisitRemindMessageEntity;
import com.wellebex.multimedia.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.entity.im.ServiceBagMessageEntity;
import com.wellebex.multimedia.entity.im.TriageDetailMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One holder serves every message type handled below, so each bind resets the divider and detail
 * row to visible and rewrites every text; a recycled holder otherwise keeps whatever the previous
 * message left.
 */
public class ChatMsgCommonMultiViewHolder extends ChatMsgBaseViewHolder {

    /**
     * Root card view returned by createItemView; it also receives the click listener in
     * showItemData, so a tap anywhere on the card counts.
     */
    private View convertView;
    private TextView titleTV;
    private TextView labelOneTV;

    private TextView contentOneTV;

    private TextView labelTwoTV;
    private TextView contentTwoTV;

    private LinearLayout contentThreeLL;
    private TextView labelThreeTV;
    private TextView contentThreeTV;

    private View divideV;

    private LinearLayout detailLL;
    private TextView detailTV;

    /**
     * Payload of the most recently bound message; onClickListener reads it at tap time to choose
     * which callback to call.
     */
    private Object msgDetail;
    /**
     * Source type of that message; passed through to the prescription callback and turned into a
     * boolean for the opinion callback.
     */
    private MessageSourceType sourceType;

    public ChatMsgCommonMultiViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createItemView() {
        // Inflated without a parent, so the root's XML layout params are not applied and are set
        // by hand just below.
        convertView = layoutInflater.inflate(R.layout.hs_item_chat_msg_common_multi, null);
        // Width is two thirds of PixValue.width() in integer arithmetic: for 1080 this gives 2 *
        // 1080 / 3 = 720; multiplying before dividing keeps the rounding loss under one unit.
        convertView.setMinimumWidth(2 * PixValue.width() / 3);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2 * PixValue.width() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(layoutParams);

        // The view fields are filled once here and reused by every later showItemData call.
        titleTV = (TextView) convertView.findViewById(R.id.titleTV);
        labelOneTV = (TextView) convertView.findViewById(R.id.labelOneTV);
        contentOneTV = (TextView) convertView.findViewById(R.id.contentOneTV);
        labelTwoTV = (TextView) convertView.findViewById(R.id.labelTwoTV);
        contentTwoTV = (TextView) convertView.findViewById(R.id.contentTwoTV);
        contentThreeLL = (LinearLayout) convertView.findViewById(R.id.contentThreeLayout);
        labelThreeTV = (TextView) convertView.findViewById(R.id.labelThreeTV);
        contentThreeTV = (TextView) convertView.findViewById(R.id.contentThreeTV);
        divideV = convertView.findViewById(R.id.divideV);
        detailLL = (LinearLayout) convertView.findViewById(R.id.detailLL);
        detailTV = (TextView) convertView.findViewById(R.id.detailTV);

        // Sizes itemView, not convertView: a height of 0 collapses the row while isEdit is true,
        // otherwise it wraps its content.
        if (isEdit) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        return convertView;
    }

    @Override
    protected void showItemData(MultimediaChatMsgEntity<Object> chatMsgEntity, int clickPosition) {
        // All texts start as null; a branch that leaves one unset shows that view empty, since
        // TextView treats null text as empty.
        String title = null;
        String labelOne = null;
        String contentOne = null;
        String labelTwo = null;
        String contentTwo = null;
        String labelThree = null;
        String contentThree = null;
        // Max line count for the second content row: 3 for consultation report and opinion, 2 for
        // triage, service bag and open report, 1 for the rest.
        int labelLines = 1;
        // Reset to visible on every bind because only some branches hide them; without this a
        // recycled holder would keep them hidden for the next message.
        divideV.setVisibility(View.VISIBLE);
        detailLL.setVisibility(View.VISIBLE);
        // Default detail text; the patient report and prescription branches replace it.
        String detail = resources.getString(R.string.hs_chat_msg_detail_label);
        // Stored before the check below, so the click listener sees the current payload even when
        // the method returns early.
        msgDetail = chatMsgEntity.getMessageInfo();
        sourceType = chatMsgEntity.getMessageSourceType();

        // When checkMsg returns true, binding stops here and none of the views below are written.
        if (checkMsg(isEdit, msgDetail)) {
            return;
        }

        // Visibility of the third row, applied after the chain; branches that set GONE show only
        // two rows, and a payload matching no branch leaves it VISIBLE with all texts null.
        int threeLayoutVisibility = View.VISIBLE;
        // The chain stops at the first match, so if a payload's class passes more than one
        // instanceof test, the earlier branch decides the card.
        if (msgDetail instanceof ConsReportMessageEntity) {
            threeLayoutVisibility = View.GONE;
            ConsReportMessageEntity consReportMsgEntity = (ConsReportMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_group_cons_report_hint);
            labelOne = resources.getString(R.string.hs_chat_msg_group_first_diagnosis_hint);
            // Each diagnosis name is followed by a space, so entries named A and B give "A B ";
            // when InputValidator.isListEmpty reports the list empty, contentOne stays null.
            if (!InputValidator.isListEmpty(consReportMsgEntity.getDiagnosis())) {
                StringBuffer stringBuffer = new StringBuffer();
                for (ConsOpinionDiagnosisRes diagnosisRes : consReportMsgEntity.getDiagnosis()) {
                    stringBuffer.append(diagnosisRes.getIcdName()).
                            append(" ");
                }
                contentOne = stringBuffer.toString();
            }
            // The second row reuses the title string as its label and holds the report content,
            // allowed up to three lines.
            labelTwo = resources.getString(R.string.hs_chat_msg_group_cons_report_hint);
            contentTwo = consReportMsgEntity.getContent();
            labelLines = 3;

        } else if (msgDetail instanceof ConsOpinionMessageEntity) {
            threeLayoutVisibility = View.GONE;
            ConsOpinionMessageEntity consOpinionMsgEntity = (ConsOpinionMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_group_cons_opinion_hint);
            labelOne = resources.getString(R.string.hs_chat_msg_group_first_diagnosis_hint);
            // Same joining of diagnosis names as the consultation report branch.
            if (!InputValidator.isListEmpty(consOpinionMsgEntity.getDiagnosis())) {
                StringBuffer stringBuffer = new StringBuffer();
                for (ConsOpinionDiagnosisRes diagnosisRes : consOpinionMsgEntity.getDiagnosis()) {
                    stringBuffer.append(diagnosisRes.getIcdName()).
                            append(" ");
                }
                contentOne = stringBuffer.toString();
            }
            labelTwo = resources.getString(R.string.hs_chat_msg_group_cons_opinion_hint);
            contentTwo = consOpinionMsgEntity.getOpinion();
            labelLines = 3;

        } else if (msgDetail instanceof MedicalReportEntity) {
            threeLayoutVisibility = View.GONE;
            MedicalReportEntity medicalReportEntity = (MedicalReportEntity) msgDetail;
            // Falls back to a fixed title when the entity's title is null or empty;
            // TextUtils.isEmpty covers both cases.
            title = TextUtils.isEmpty(medicalReportEntity.getTitle()) ?
                    resources.getString(R.string.hs_chat_msg_medical_report_title_lable)
                    : medicalReportEntity.getTitle();
            labelOne = resources.getString(R.string.hs_chat_msg_medical_report_detail_lable);
            contentOne = medicalReportEntity.getPatTell();

            labelTwo = resources.getString(R.string.hs_chat_msg_medical_report_diagnose_lable);
            // A null or empty diagnosis result shows the shared unknown-disease string instead.
            contentTwo = !TextUtils.isEmpty(medicalReportEntity.getDiagResult()) ?
                    medicalReportEntity.getDiagResult() : resources.getString(R.string.hs_chat_msg_pat_report_disease_unknown_label);

        } else if (msgDetail instanceof FollowupPlanCreateEntity) {
            FollowupPlanCreateEntity followupPlanCreateEntity = (FollowupPlanCreateEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_followp_plan_label);

            labelOne = resources.getString(R.string.hs_chat_msg_followp_plan_date_label);
            // Parses the creation time with the full yyyy-MM-dd HH:mm:ss pattern and reformats it
            // to the date part only, using the default locale for both steps.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                // date stays null when createTime is null; contentOne is assigned only after
                // parsing succeeds, so on a ParseException it is never set and the row shows
                // empty.
                String date = null;
                if (followupPlanCreateEntity.getCreateTime() != null) {
                    Date myDate = sdf.parse(followupPlanCreateEntity.getCreateTime());
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(myDate);
                }
                contentOne = date;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            labelTwo = resources.getString(R.string.hs_chat_msg_followp_plan_frequency_label);
            // The frequency is inserted into a format string; a null frequency leaves the row
            // empty rather than formatting null into it.
            contentTwo = followupPlanCreateEntity.getVisitFrequency() == null ? null : resources.getString(R.string.hs_chat_msg_followp_plan_frequency,
                    followupPlanCreateEntity.getVisitFrequency());

            labelThree = resources.getString(R.string.hs_chat_msg_followp_plan_times_label);
            // Same null guard for the visit count, which feeds its own format string.
            if (followupPlanCreateEntity.getVisitNum() != null) {
                contentThree = resources.getString(R.string.hs_chat_msg_followp_plan_times, followupPlanCreateEntity.getVisitNum());
            }

        } else if (msgDetail instanceof PatReportInfoNewMsgEntity) {
            PatReportInfoNewMsgEntity reportInfoNewMsgEntity = (PatReportInfoNewMsgEntity) msgDetail;
            title = TextUtils.isEmpty(reportInfoNewMsgEntity.getTitle()) ?
                    resources.getString(R.string.hs_chat_msg_pat_report_label)
                    : reportInfoNewMsgEntity.getTitle();
            labelOne = resources.getString(R.string.hs_chat_msg_pat_report_name_label);
            contentOne = reportInfoNewMsgEntity.getPatName();

            labelTwo = resources.getString(R.string.hs_chat_msg_pat_report_sex_label);
            // Sex code mapping: null shows unknown, 0 shows female, and any other value, not only
            // 1, shows male.
            Integer patSextype = reportInfoNewMsgEntity.getPatSex();
            contentTwo = patSextype == null ? resources.getString(R.string.hs_chat_msg_sex_unknow_label) : (patSextype == 0 ?
                    resources.getString(R.string.hs_chat_msg_sex_female_label) : resources.getString(R.string.hs_chat_msg_sex_male_label));

            labelThree = resources.getString(R.string.hs_chat_msg_pat_report_age_label);
            contentThree = reportInfoNewMsgEntity.getPatAgeStr();
            // This card has no detail row, so the divider and detail are hidden; the reset at the
            // top of the method restores them for the next message.
            divideV.setVisibility(View.GONE);
            detailLL.setVisibility(View.GONE);

        } else if (msgDetail instanceof PatReportInfoMsgEntity) {
            PatReportInfoMsgEntity patReportInfoMsgEntity = (PatReportInfoMsgEntity) msgDetail;
            title = TextUtils.isEmpty(patReportInfoMsgEntity.getTitle()) ?
                    resources.getString(R.string.hs_chat_msg_pat_report_label)
                    : patReportInfoMsgEntity.getTitle();
            labelOne = resources.getString(R.string.hs_chat_msg_pat_report_name_label);
            contentOne = patReportInfoMsgEntity.getPatName();

            labelTwo = resources.getString(R.string.hs_chat_msg_pat_report_disease_label);
            contentTwo = !TextUtils.isEmpty(patReportInfoMsgEntity.getDiseaseName()) ?
                    patReportInfoMsgEntity.getDiseaseName() : resources.getString(R.string.hs_chat_msg_pat_report_disease_unknown_label);

            labelThree = resources.getString(R.string.hs_chat_msg_pat_report_disease_date_label);
            contentThree = patReportInfoMsgEntity.getTreatmentDate();
            // The detail row text is replaced with a patient-report specific label.
            detail = resources.getString(R.string.hs_chat_msg_pat_report_detail_label);

        } else if (msgDetail instanceof QuestionAimMessageEntity) {
            threeLayoutVisibility = View.GONE;
            QuestionAimMessageEntity questionAimMessageEntity = (QuestionAimMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_question_label);
            labelOne = resources.getString(R.string.hs_chat_msg_question_purpose_label);
            contentOne = questionAimMessageEntity.getPurpose();

            labelTwo = resources.getString(R.string.hs_chat_msg_question_desc_label);
            contentTwo = questionAimMessageEntity.getProblemDesc();

        } else if (msgDetail instanceof RevisitRemindMessageEntity) {
            RevisitRemindMessageEntity revisitRemindMessageEntity = (RevisitRemindMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_revisit_remind_label);
            labelOne = resources.getString(R.string.hs_chat_msg_revisit_remind_item_label);
            // A null or empty doctor title falls back to a generic reminder title.
            contentOne = TextUtils.isEmpty(revisitRemindMessageEntity.getDocTitle()) ? resources.getString(R.string.hs_chat_msg_revisit_remind_title) : revisitRemindMessageEntity.getDocTitle();

            labelTwo = resources.getString(R.string.hs_chat_msg_revisit_remind_date_label);
            contentTwo = revisitRemindMessageEntity.getRevisitDate();

            labelThree = resources.getString(R.string.hs_chat_msg_revisit_remind_remarks_label);
            contentThree = revisitRemindMessageEntity.getRemarks();

        } else if (msgDetail instanceof ConsPrescriptionMessageEntity) {
            ConsPrescriptionMessageEntity consPrecriptionMessageEntity = (ConsPrescriptionMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_prescription_sheet_label);

            labelOne = resources.getString(R.string.hs_chat_msg_prescription_diag_label);
            contentOne = consPrecriptionMessageEntity.getDiagResult();

            labelTwo = resources.getString(R.string.hs_chat_msg_prescription_rp_label);
            contentTwo = consPrecriptionMessageEntity.getRp();

            labelThree = resources.getString(R.string.hs_chat_msg_prescription_date_label);
            contentThree = consPrecriptionMessageEntity.getDateStr();
            // The prescription card gets its own detail label in place of the default.
            detail = resources.getString(R.string.hs_chat_msg_prescription_detail_label);

        } else if (msgDetail instanceof SchedulingMessageEntity) {
            threeLayoutVisibility = View.GONE;
            SchedulingMessageEntity schedulingMessageEntity = (SchedulingMessageEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_sch_title_label);
            labelOne = resources.getString(R.string.hs_chat_msg_sch_doc_label);
            contentOne = schedulingMessageEntity.getDocName();

            labelTwo = resources.getString(R.string.hs_chat_msg_sch_sect_label);
            contentTwo = schedulingMessageEntity.getSectName();
            // Scheduling cards show neither divider nor detail row.
            divideV.setVisibility(View.GONE);
            detailLL.setVisibility(View.GONE);

        } else if (msgDetail instanceof TriageDetailMessageEntity) {
            threeLayoutVisibility = View.GONE;
            TriageDetailMessageEntity triageDetailMessageEntity = (TriageDetailMessageEntity) msgDetail;
            // The title comes straight from the payload with no fallback, so a null title leaves
            // the header empty; the service bag and open report branches do the same.
            title = triageDetailMessageEntity.getTitle();
            labelOne = resources.getString(R.string.hs_chat_msg_pat_name_label);
            contentOne = triageDetailMessageEntity.getPatName();

            labelTwo = resources.getString(R.string.hs_chat_msg_suit_title_label);
            contentTwo = triageDetailMessageEntity.getSummary();
            labelLines = 2;

        } else if (msgDetail instanceof ServiceBagMessageEntity) {
            threeLayoutVisibility = View.GONE;
            ServiceBagMessageEntity serviceBagMessageEntity = (ServiceBagMessageEntity) msgDetail;
            title = serviceBagMessageEntity.getName();
            labelOne = resources.getString(R.string.hs_chat_msg_service_discover_title_label);
            contentOne = serviceBagMessageEntity.getSummary();

            labelTwo = resources.getString(R.string.hs_chat_msg_service_fee_title_label);
            contentTwo = serviceBagMessageEntity.getFee();
            labelLines = 2;

        } else if (msgDetail instanceof OpenReportMessageEntity) {
            threeLayoutVisibility = View.GONE;
            OpenReportMessageEntity openReportMessageEntity = (OpenReportMessageEntity) msgDetail;
            title = openReportMessageEntity.getTitle();
            labelOne = resources.getString(R.string.hs_chat_msg_prescription_diag_label);
            contentOne = openReportMessageEntity.getDiagnoses();

            labelTwo = resources.getString(R.string.hs_chat_msg_prescription_date_label);
            contentTwo = openReportMessageEntity.getCreateTime();
            labelLines = 2;

        } else if (msgDetail instanceof RegInfoMsgEntity) {
            // Set explicitly even though VISIBLE is already the default.
            threeLayoutVisibility = View.VISIBLE;
            RegInfoMsgEntity regInfoMsgEntity = (RegInfoMsgEntity) msgDetail;
            title = resources.getString(R.string.hs_chat_msg_reg_info_title_label);
            labelOne = resources.getString(R.string.hs_chat_msg_reg_info_patname_label);
            contentOne = regInfoMsgEntity.getPatName();

            labelTwo = resources.getString(R.string.hs_chat_msg_reg_info_sectname_label);
            contentTwo = regInfoMsgEntity.getSectName();

            labelThree = resources.getString(R.string.hs_chat_msg_reg_info_treat_date_label);
            // Joins treat date and noon type: both present give the date, a space, then the noon
            // type; only the date leaves a trailing space; neither gives an empty string, not
            // null.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(regInfoMsgEntity.getTreatDate())) {
                stringBuilder.append(regInfoMsgEntity.getTreatDate()).append(" ");
            }
            if (!TextUtils.isEmpty(regInfoMsgEntity.getNoonType())) {
                stringBuilder.append(regInfoMsgEntity.getNoonType());
            }
            contentThree = stringBuilder.toString();
        }

        // All views are written after the chain, so each bind overwrites every text the previous
        // message set.
        titleTV.setText(title);
        labelOneTV.setText(labelOne);
        contentOneTV.setText(contentOne);
        labelTwoTV.setText(labelTwo);
        contentTwoTV.setText(contentTwo);
        // Only the second content row has its line count limited per type.
        contentTwoTV.setMaxLines(labelLines);
        contentThreeLL.setVisibility(threeLayoutVisibility);
        labelThreeTV.setText(labelThree);
        contentThreeTV.setText(contentThree);
        detailTV.setText(detail);
        // The same listener instance is attached on every bind; it reads msgDetail at tap time
        // rather than capturing a payload.
        convertView.setOnClickListener(onClickListener);
    }

    /**
     * Single shared listener for the card; taps are handled through onSingleClick.
     */
    SafeClickListener onClickListener = new SafeClickListener() {
        @Override
        public void onSingleClick(View v) {
            // With no callback registered, taps do nothing.
            if (mListener == null) return;
            // The first chain calls methods on mListener's own declared type and handles at most
            // one of seven payload types; other payloads fall through to the interface checks
            // below.
            if (msgDetail instanceof MedicalReportEntity) {
                mListener.onMedicalReport((MedicalReportEntity) msgDetail);

            } else if (msgDetail instanceof FollowupPlanCreateEntity) {
                mListener.onFollowupPlanCreate((FollowupPlanCreateEntity) msgDetail);

            } else if (msgDetail instanceof ConsPrescriptionMessageEntity) {
                // The prescription callback also gets the sourceType stored at bind time.
                mListener.onConsPrescription((ConsPrescriptionMessageEntity) msgDetail, sourceType);

            } else if (msgDetail instanceof RevisitRemindMessageEntity) {
                mListener.onRevisitRemind((RevisitRemindMessageEntity) msgDetail);

            } else if (msgDetail instanceof QuestionAimMessageEntity) {
                mListener.onQuestionAim((QuestionAimMessageEntity) msgDetail);

            } else if (msgDetail instanceof PatReportInfoMsgEntity) {
                mListener.onPatReportInfo((PatReportInfoMsgEntity) msgDetail);

            } else if (msgDetail instanceof OpenReportMessageEntity) {
                mListener.onOpenReport((OpenReportMessageEntity) msgDetail);
            }

            // ChatExtendedCallback is tested first, so a listener that implements both interfaces
            // never gets onScheduling or onRegInfo.
            if (mListener instanceof ChatExtendedCallback) {
                // Only three types go to the extended callback, each by id; the opinion call also
                // passes whether the message came from the RIGHT source.
                if (msgDetail instanceof ConsReportMessageEntity) {
                    ((ChatExtendedCallback) mListener).onConsReport(((ConsReportMessageEntity) msgDetail).getCrId());

                } else if (msgDetail instanceof ConsOpinionMessageEntity) {
                    ((ChatExtendedCallback) mListener).onConsOpinion(((ConsOpinionMessageEntity) msgDetail).getCtrId(), sourceType == MessageSourceType.RIGHT );

                } else if (msgDetail instanceof TriageDetailMessageEntity) {
                    ((ChatExtendedCallback) mListener).onTriageDetail(((TriageDetailMessageEntity) msgDetail).getTriageId());
                }

            } else if (mListener instanceof ChatActionCallback) {
                // Scheduling taps pass no data, and registration taps pass the whole entity; a
                // payload matched by no branch in either chain produces no callback.
                if (msgDetail instanceof SchedulingMessageEntity) {
                    ((ChatActionCallback) mListener).onScheduling();

                } else if (msgDetail instanceof RegInfoMsgEntity) {
                    ((ChatActionCallback) mListener).onRegInfo((RegInfoMsgEntity) msgDetail);
                }
            }
        }
    };
}
