/*
 * Fills one consultation-order row in a patient list from a ConsulationOrderRes. The row shows
 * avatar text, a patient info line, a severity label, a description, the creation time and an
 * unread-count badge. createView inflates the layout and attaches a BadgeView to the logo tag
 * layout, hidden at first; bindView then shows or hides it for each row. The row background
 * depends on where the row sits, found by comparing its position with the position field inherited
 * from ViewHolder.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.enums.PatientEnums;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.StringUtils;
import com.wellebex.patient.R;
import com.wellebex.ui.viewbadger.BadgeView;

public class PatientGreatListViewHolder extends ViewHolder<ConsulationOrderRes> {

    private TextView degreeText;
    private TextView timeText;
    private TextView wordText;
    private TextView headText;
    private TextView nameText;
    private LinearLayout tagLayout;

    private Context context;
    /**
     * Created once per holder in createView and reused across binds, so every bind sets both its
     * visibility and its text.
     */
    private BadgeView badge;

    public PatientGreatListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.wellebex_item_great_patient_list, null);

        tagLayout = (LinearLayout) root.findViewById(R.id.patLogoTag);

        headText = (TextView) root.findViewById(R.id.patHeadText);
        nameText = (TextView) root.findViewById(R.id.patNameText);
        wordText = (TextView) root.findViewById(R.id.patWordText);
        degreeText = (TextView) root.findViewById(R.id.patDegreeText);
        timeText = (TextView) root.findViewById(R.id.patTimeText);

        //初始化badge view
        badge = new BadgeView(inflater.getContext(), tagLayout);
        // Styling is applied only once here; bindView changes just the visibility and the text.
        badge.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
        badge.setGravity(Gravity.CENTER);
        badge.setTextSize(10);
        badge.hide();

        return root;
    }

    @Override
    public void bindView(int position, ConsulationOrderRes entity, View root) {

        // 设置背景
        if (position == 0) {
            root.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else if (position == (this.position - 1)) {
            root.setBackgroundResource(R.drawable.wellebex_shape_bottom_line);
        } else {
            root.setBackgroundResource(android.R.color.white);
        }

        // Any count above zero is shown as its decimal text, so 3 shows "3". Zero or a negative
        // count hides the badge and clears its text.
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
        // With an empty name the avatar view is not written, so it keeps its previous text.
        if (!TextUtils.isEmpty(patName)) {

            String avatarText = CommonUtils.getAvatarText(patName);
            headText.setText(avatarText);
        }

        //2.设置 病人基础信息
        String patInfo = CommonUtils.buildPatientInfo(context, patName, entity.getPatSex(), entity.getPatAgeStr());
        nameText.setText(patInfo);

        //3.设置病情标签
        String degreeText = null;
        // The degree code is matched against the NORMAL, SERIOUS and CRITICAL codes of
        // PatientEnums.DegreeType. A null degree or any other code leaves the label null, which
        // hides the degree view. The local degreeText shadows the field, so the view is reached
        // through this.degreeText.
        if (entity.getDegree() != null) {
            if (entity.getDegree().intValue() == PatientEnums.DegreeType.NORMAL.getCode()) {
                degreeText = PatientEnums.DegreeType.NORMAL.getName();
            } else if (entity.getDegree().intValue() == PatientEnums.DegreeType.SERIOUS.getCode()) {
                degreeText = PatientEnums.DegreeType.SERIOUS.getName();
            } else if (entity.getDegree().intValue() == PatientEnums.DegreeType.CRITICAL.getCode()) {
                degreeText = PatientEnums.DegreeType.CRITICAL.getName();
            }
        }

        if (StringUtils.isEmpty(degreeText)) {
            this.degreeText.setVisibility(View.GONE);
        } else {
            this.degreeText.setVisibility(View.VISIBLE);
            this.degreeText.setText(degreeText);
        }

        //4.设置病情描述
        wordText.setText(TextUtils.isEmpty(entity.getPatWords()) ?
                        context.getString(R.string.wellebex_pat_text_empty_hint) : entity.getPatWords());
        //5.设置时间
        long time = CalendarDate.parse(entity.getCreateTime()).getTimeMillis();
        String timeStr = CommonUtils.formatMessageTime(context, time);
        timeText.setText(timeStr);
    }
}
