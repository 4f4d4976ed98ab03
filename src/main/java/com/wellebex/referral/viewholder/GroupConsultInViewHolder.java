/*
 * Binds one incoming group-consultation record to a list row: patient name, age and sex, a status
 * label with an unread dot, the purpose, a styled from-doctor summary, diagnosis tags and a time
 * line. createView inflates the row, caches its views and attaches a BadgeView to the status text.
 * bindView then fills them and calls showDiagnosis for the tag cloud, so createView must run
 * first. Each optional part is shown or hidden on every bind, depending on whether the bean holds
 * data for it. The time line shows either the launch time or, for not-accepted and accepted
 * records with an expiry, the time remaining.
 */
package com.wellebex.referral.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.ConsultStatusText;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.referral.R;
import com.wellebex.referral.enums.GroupConsultEnums;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * @类功能说明：转入的列表一项的ViewHolder
 * @文件名 GroupConsultInViewHolder
 */
public class GroupConsultInViewHolder extends ViewHolder<GroupConsultDetailRes> {

    private TextView nameText;
    private TextView ageText;
    private TextView sexText;
    private TextView statusText;
    private TextView conditionDescText;
    private TextView toSummaryText;
    private TextView timeText;
    private TagCloudEditView tagCloudView;
    private View diagnosisLayout;
    private BadgeView badgeView;

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_group_consult_in, null);
        nameText = (TextView) contentView.findViewById(R.id.nameTxt);
        ageText = (TextView) contentView.findViewById(R.id.ageTxt);
        sexText = (TextView) contentView.findViewById(R.id.sexTxt);
        statusText = (TextView) contentView.findViewById(R.id.statusTxt);
        conditionDescText = (TextView) contentView.findViewById(R.id.conditionDescTxt);
        toSummaryText = (TextView) contentView.findViewById(R.id.toSummaryTxt);
        timeText = (TextView) contentView.findViewById(R.id.timeTxt);
        tagCloudView = (TagCloudEditView) contentView.findViewById(R.id.diagnosisTcv);
        diagnosisLayout = contentView.findViewById(R.id.diagnosisLayout);
        // The badge is anchored to statusText; bindView only sizes, shows or hides it.
        badgeView = new BadgeView(inflater.getContext(), statusText);
        return contentView;
    }

    @Override
    public void bindView(int pos, GroupConsultDetailRes bean, View contentView) {

        // A null bean or contentView leaves every view as it was.
        if (bean != null && contentView != null) {

            // The badge is a square of the point-size dimension, pinned to the top-right corner
            // with no margin or padding.
            int size = statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_size);
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(size, size);
            flParams.gravity = Gravity.RIGHT | Gravity.TOP;
            flParams.setMargins(0, 0, 0, 0);
            badgeView.setPadding(0, 0, 0, 0);
            // Only an unread flag of exactly 1 shows the dot. Null or any other value hides it and
            // drops the extra right padding that keeps the status text clear of the dot.
            if (bean.getUnreadFlag() != null && bean.getUnreadFlag() == 1) {
                statusText.setPadding(0, 0, statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_padding), 0);
                badgeView.show();
            } else {
                statusText.setPadding(0, 0, 0, 0);
                badgeView.hide();
            }
            badgeView.setLayoutParams(flParams);
            showDiagnosis(bean);
            nameText.setText(bean.getPatName());
            ageText.setText(bean.getPatAgeDesc());
            String sex = bean.getPatSex() == null ? "" : CommonUtils.genderToText(bean.getPatSex());
            sexText.setText(sex);
            String statusStr = bean.getStatusDesc();
            // A blank server description falls back to the text that ConsultStatusText maps from
            // the numeric status. If the status is also null, the blank description is used as the
            // label.
            if (TextUtils.isEmpty(statusStr) && bean.getStatus() != null) {
                statusStr = ConsultStatusText.getConsultStatusText(bean.getStatus());
            }
            statusText.setText(statusStr);
            conditionDescText.setText(bean.getPurpose());
            conditionDescText.setVisibility(TextUtils.isEmpty(bean.getPurpose()) ? View.GONE : View.VISIBLE);
            String comeFromStr = toSummaryText.getResources().getString(R.string.wellebex_referral_come_from_hint);
            String docNameStr = bean.getDocName() == null ? "" : bean.getDocName();
            String toSummaryStr = bean.getToSummary();
            // Without a summary the whole line is hidden, even when a doctor name exists.
            if (TextUtils.isEmpty(toSummaryStr)) {
                toSummaryText.setVisibility(View.GONE);
            } else {
                toSummaryText.setVisibility(View.VISIBLE);
                // The text is prefix + doctor name + two spaces + summary, and the spans follow
                // those boundaries. With a 3-character prefix and a 2-character name, 0–3 gets the
                // 54-black colour at wee size, 3–5 gets 87-black at small size, and 5 to the end,
                // spaces included, gets 87-black at wee size. A null name becomes empty, so the
                // middle range has zero width.
                SpannableString toSummarySpannableString = new SpannableString(new StringBuffer(comeFromStr).append(docNameStr).append("  ").append(toSummaryStr));
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_54_black)), 0, comeFromStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text)), 0, comeFromStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_87_black)), comeFromStr.length(), comeFromStr.length() + docNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text)), comeFromStr.length(), comeFromStr.length() + docNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_87_black)), comeFromStr.length() + docNameStr.length(), toSummarySpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text)), comeFromStr.length() + docNameStr.length(), toSummarySpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummaryText.setText(toSummarySpannableString);
            }
            // Starts empty, so the time line stays hidden when neither rule below supplies text.
            String timeStr = "";
            if (!TextUtils.isEmpty(bean.getActiveTime())) {
                long time = CalendarDate.parse(bean.getActiveTime()).getTimeMillis();
                timeStr = timeText.getResources().getString(R.string.wellebex_referral_launch_time) + CommonUtils.formatMessageTime(timeText.getContext(), time);
            }
            // For not-accepted and accepted records that have an expiry stamp, the remaining time
            // replaces any launch time set above.
            if (bean.getStatus() == GroupConsultEnums.InStatus.NOT_ACCEPT.getCode()
                    || bean.getStatus() == GroupConsultEnums.InStatus.ACCEPTED.getCode()) {
                if (bean.getExpireTimeStamp() != null) {
                    // formatLeftTime receives the milliseconds from now until expiry. If its
                    // result already begins with the left-hint string, that prefix is cut off so
                    // it does not repeat after the remaining-time label.
                    String leftTime = CommonUtils.formatLeftTime(bean.getExpireTimeStamp() - System.currentTimeMillis());
                    String leftTimeTitle = timeText.getResources().getString(R.string.wellebex_common_left_hint);
                    if (leftTime.startsWith(leftTimeTitle)) {
                        leftTime = leftTime.substring(leftTimeTitle.length());
                    }
                    timeStr = timeText.getResources().getString(R.string.wellebex_referral_remaining_time) + leftTime;
                }
            }
            timeText.setText(timeStr);
            timeText.setVisibility(TextUtils.isEmpty(timeStr) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Fills the tag cloud with one tag per diagnosis ICD name and shows the diagnosis block, or
     * hides the block when InputValidator.isListEmpty reports no diagnoses. The LinkedHashMap
     * keeps list order, and a repeated ICD name ends up as a single tag. Each tag is passed in
     * with the value false.
     */
    private void showDiagnosis(GroupConsultDetailRes bean) {
        List<PrescriptionDiagnosisListRes> diagList = bean.getDiagnosis();
        if (!InputValidator.isListEmpty(diagList)) {
            LinkedHashMap<String, Boolean> dataMap = new LinkedHashMap<String, Boolean>();
            for (PrescriptionDiagnosisListRes prescriptionDiagnosisListRes : diagList) {
                dataMap.put(prescriptionDiagnosisListRes.getIcdName(), false);
            }
            tagCloudView.setTags(dataMap);
            diagnosisLayout.setVisibility(View.VISIBLE);
        } else {
            diagnosisLayout.setVisibility(View.GONE);
        }
    }

}
