/*
 * Binds one outgoing group-consultation record to a list row: patient name, age and sex, a status
 * label with an unread dot, the purpose, a styled expert summary and the launch time. createView
 * inflates the row, caches its views and attaches a BadgeView to the status text, and bindView
 * fills those views, so createView has to run first. It mirrors the incoming-record row, but it
 * has no diagnosis tags, labels the summary with the expert hint, and shows only the launch time,
 * never a countdown.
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
import com.wellebex.app.AppManager;
import com.wellebex.bridge.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.ConsultStatusText;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.referral.R;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * @类功能说明：转出的列表一项的ViewHolder
 * @文件名 GroupConsultOutViewHolder
 */
public class GroupConsultOutViewHolder extends ViewHolder<GroupConsultDetailRes> {

    private TextView nameText;
    private TextView ageText;
    private TextView sexText;
    private TextView statusText;
    private TextView conditionDescText;
    private TextView toSummaryText;
    private TextView timeText;
    private BadgeView badgeView;

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.wellebex_item_group_consult_out, null);
        nameText = (TextView) contentView.findViewById(R.id.nameTxt);
        ageText = (TextView) contentView.findViewById(R.id.ageTxt);
        sexText = (TextView) contentView.findViewById(R.id.sexTxt);
        statusText = (TextView) contentView.findViewById(R.id.statusTxt);
        conditionDescText = (TextView) contentView.findViewById(R.id.conditionDescTxt);
        toSummaryText = (TextView) contentView.findViewById(R.id.toSummaryTxt);
        timeText = (TextView) contentView.findViewById(R.id.timeTxt);
        // The badge is anchored to statusText; each bind decides whether it is visible.
        badgeView = new BadgeView(inflater.getContext(), statusText);
        return contentView;
    }

    @Override
    public void bindView(int pos, GroupConsultDetailRes bean, View contentView) {

        // Nothing is bound when bean or contentView is null.
        if (bean != null && contentView != null) {
            int size = statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_size);
            FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(size, size);
            flParams.gravity = Gravity.RIGHT | Gravity.TOP;
            flParams.setMargins(0, 0, 0, 0);
            badgeView.setPadding(0, 0, 0, 0);
            // A flag of exactly 1 shows the top-right dot and pads the status text on the right by
            // the point-padding dimension. Any other value, null included, hides the dot and
            // removes that padding.
            if (bean.getUnreadFlag() != null && bean.getUnreadFlag() == 1) {
                statusText.setPadding(0, 0, statusText.getResources().getDimensionPixelOffset(R.dimen.wellebex_referral_point_padding), 0);
                badgeView.show();
            } else {
                statusText.setPadding(0, 0, 0, 0);
                badgeView.hide();
            }
            badgeView.setLayoutParams(flParams);
            nameText.setText(bean.getPatName());
            ageText.setText(bean.getPatAgeDesc());
            // If converting the gender throws, the exception is logged through the app logger and
            // the sex text keeps whatever it held before.
            try {
                String sex = bean.getPatSex() == null ? "" : CommonUtils.genderToText(bean.getPatSex());
                sexText.setText(sex);
            } catch (Exception exception) {
                AppManager.getInstance().getLogger().logException(exception);
            }
            String statusStr = bean.getStatusDesc();
            // Falls back to the status-code text only when the description is blank and a status
            // code exists.
            if (TextUtils.isEmpty(statusStr) && bean.getStatus() != null) {
                statusStr = ConsultStatusText.getConsultStatusText(bean.getStatus());
            }
            statusText.setText(statusStr);
            conditionDescText.setText(bean.getPurpose());
            conditionDescText.setVisibility(TextUtils.isEmpty(bean.getPurpose()) ? View.GONE : View.VISIBLE);
            String comeFromStr = toSummaryText.getResources().getString(R.string.wellebex_referral_expert_hint);
            String docNameStr = bean.getDocName() == null ? "" : bean.getDocName();
            String toSummaryStr = bean.getToSummary();
            // The summary line is hidden when there is no summary text, whatever the doctor name.
            if (TextUtils.isEmpty(toSummaryStr)) {
                toSummaryText.setVisibility(View.GONE);
            } else {
                toSummaryText.setVisibility(View.VISIBLE);
                // The spans are laid out as in the incoming row: the expert prefix in 54-black at
                // wee size, the doctor name in 87-black at small size, and the two spaces plus
                // summary in 87-black at wee size. With a 4-character prefix and a 3-character
                // name, the ranges are 0–4, 4–7 and 7 to the end.
                SpannableString toSummarySpannableString = new SpannableString(new StringBuffer(comeFromStr).append(docNameStr).append("  ").append(toSummaryStr));
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_54_black)), 0, comeFromStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text)), 0, comeFromStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_87_black)), comeFromStr.length(), comeFromStr.length() + docNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text)), comeFromStr.length(), comeFromStr.length() + docNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new ForegroundColorSpan(toSummaryText.getResources().getColor(R.color.wellebex_app_color_87_black)), comeFromStr.length() + docNameStr.length(), toSummarySpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummarySpannableString.setSpan(new AbsoluteSizeSpan(toSummaryText.getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_wee_text)), comeFromStr.length() + docNameStr.length(), toSummarySpannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                toSummaryText.setText(toSummarySpannableString);
            }
            // The view is hidden first, so the time line shows only when this bean carries an
            // active time.
            timeText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getActiveTime())) {
                long time = CalendarDate.parse(bean.getActiveTime()).getTimeMillis();
                String timeStr = timeText.getResources().getString(R.string.wellebex_referral_launch_time) + CommonUtils.formatMessageTime(timeText.getContext(), time);
                timeText.setText(timeStr);
                timeText.setVisibility(View.VISIBLE);
            }
        }
    }

}
