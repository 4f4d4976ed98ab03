package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.patient.R;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Internet treatment row with avatar text, patient info, unread badge, creation time and a words
 * summary.
 */
public class PatientListViewHolder extends ViewHolder<InternetTreatmentRes> {

    private TextView nameText;
    private TextView logoText;
    private TextView summaryText;
    private TextView dateText;
    private LinearLayout tagLayout;

    private BadgeView badge;
    private Context context;

    public PatientListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_patient_list, null);

        logoText = (TextView) root.findViewById(R.id.patLogo);
        tagLayout = (LinearLayout) root.findViewById(R.id.patLogoTag);
        nameText = (TextView) root.findViewById(R.id.patNameText);
        // The creation time is shown in the view with the degree id.
        dateText = (TextView) root.findViewById(R.id.patDegreeText);
        summaryText = (TextView) root.findViewById(R.id.patSummaryText);

        //初始化badge view
        badge = new BadgeView(inflater.getContext(), tagLayout);
        badge.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
        badge.setGravity(Gravity.CENTER);
        badge.setTextSize(10);
        // The badge stays hidden until bindView finds unread messages.
        badge.hide();


        return root;
    }

    @Override
    public void bindView(int position, InternetTreatmentRes entity, View root) {

        // A null entity returns before any view is touched.
        if (entity == null) {
            return;
        }

        // 设置背景
        if (position == 0) {
            // Only the first row gets the top-line drawable. This list has no bottom-line case.
            root.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else {
            root.setBackgroundResource(android.R.color.white);
        }

        //0.设置时间
        if (entity.getCreateTime() != null) {
            // createTime is in seconds. longValue() is taken before multiplying, so the arithmetic
            // is done in long, e.g. 1500000000 becomes 1500000000000 ms. A null createTime leaves
            // the date text untouched.
            long time = entity.getCreateTime().longValue()*1000;
            String timeStr = CommonUtils.formatMessageTime(context, time);
            dateText.setText(timeStr);
        }

        // For a count of zero or less the badge is hidden and its text cleared, so a reused row
        // does not show a stale count.
        if (entity.getUnReadNum() > 0) {
            // 显示未读消息数量
            badge.show();
            badge.setText(String.valueOf(entity.getUnReadNum()));
        } else {
            // 消除未读消息
            badge.hide();
            badge.setText("");
        }

        //1.设置名称
        String patName = entity.getPatName();
        // Avatar text is set only for a non-empty name.
        if (!TextUtils.isEmpty(patName)) {

            String avatarText = CommonUtils.getAvatarText(patName);
            logoText.setText(avatarText);
        }

        //2.设置基础信息
        String patInfo = CommonUtils.buildPatientInfo(context,patName,entity.getPatSex(),entity.getPatAge());
        nameText.setText(patInfo);

        //3.设置摘要
        summaryText.setText(TextUtils.isEmpty(entity.getPatWords()) ?
                        context.getString(R.string.wellebex_pat_text_empty_hint) : entity.getPatWords());
    }
}
