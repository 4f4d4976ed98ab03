package com.wellebex.doctor.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * This is a consultation order row with a patient name avatar, name, age and sex, the patient's
 * words, and an unread badge.
 */
public class DoctorCheckPrescriptionViewHolder extends ViewHolder<ConsulationOrderRes> {

    private TextView dateText;
    private TextView nameText;
    private TextView ageSexText;
    private TextView summaryText;
    private RoundedTextImageView logoView;
    private BadgeView badge;
    private LinearLayout badgeContainer;
    private View divider;
    private Context context;

    public DoctorCheckPrescriptionViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_doctor_check_prescription, null);
        logoView = (RoundedTextImageView) view.findViewById(R.id.mesIdentityTvLogo);
        nameText = (TextView) view.findViewById(R.id.mesIdentityTvName);
        ageSexText = (TextView) view.findViewById(R.id.mesIdentityTvAgeSex);
        dateText = (TextView) view.findViewById(R.id.mesIdentityTvDate);
        summaryText = (TextView) view.findViewById(R.id.mesIdentityTvSummary);
        divider = view.findViewById(R.id.mesIdentityVLine);
        badgeContainer = (LinearLayout) view.findViewById(R.id.mesIdentityBadgeContainer);
        // The badge attaches to badgeContainer and starts hidden until bindView decides.
        badge = new BadgeView(inflater.getContext(), badgeContainer);
        badge.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.wellebex_shape_badge_oval));
        badge.setGravity(Gravity.CENTER);
        badge.setTextSize(10);
        badge.hide();
        return view;
    }

    @Override
    public void bindView(int index, ConsulationOrderRes summary, View reuseView) {
        if (summary == null) {
            return;
        }
        // With an empty create time the date view is left as it was.
        if (!TextUtils.isEmpty(summary.getCreateTime())) {
            long timeSmp = CalendarDate.parse(summary.getCreateTime()).getTimeMillis();
            String lastTimeShow = CommonUtils.formatMessageTime(context, timeSmp);
            dateText.setText(lastTimeShow);
        }
        // Counts of 1–99 show the number. Counts of 100 or more show the "99 more" string. Zero or
        // a negative count hides and clears the badge.
        if (summary.getUnReadNum() > 0 && summary.getUnReadNum() < 100) {
            badge.show();
            badge.setText(summary.getUnReadNum() + "");
        } else if (summary.getUnReadNum() >= 100) {
            badge.show();
            badge.setText(context.getString(R.string.wellebex_message_num_99_more));
        } else {
            badge.hide();
            badge.setText("");
        }
        logoView.setFillColorResource(R.color.wellebex_app_color_theme);
        String logoText = summary.getPatName();
        // An empty name clears the avatar text. The name view gets the raw value even when it is
        // null.
        if (!TextUtils.isEmpty(logoText) && logoText.length() > 0) {
            String showText = CommonUtils.getAvatarText(logoText);
            logoView.setText(showText);
        } else {
            logoView.setText("");
        }
        nameText.setText(logoText);
        // Age and sex are joined by two spaces. If only one is present, only that one is shown. If
        // neither is present, the text is empty.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(summary.getPatAgeStr()) && summary.getPatSex() != null) {
            sb.append(summary.getPatAgeStr());
            sb.append("  ");
            sb.append(CommonUtils.genderToText(summary.getPatSex()));
        } else if (!TextUtils.isEmpty(summary.getPatAgeStr()) && summary.getPatSex() == null) {
            sb.append(summary.getPatAgeStr());

        } else if (TextUtils.isEmpty(summary.getPatAgeStr()) && summary.getPatSex() != null) {
            sb.append(CommonUtils.genderToText(summary.getPatSex()));
        }
        ageSexText.setText(sb.toString());
        // Empty patient words show the "未填写" placeholder.
        summaryText.setText(TextUtils.isEmpty(summary.getPatWords()) ? "未填写" : summary.getPatWords());
        // The divider is visible only when index equals position - 1.
        divider.setVisibility(index == position - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
