/*
 * Binds one patient of a weekly follow-up plan into a row. createView inflates the row and caches
 * the avatar text, name and status views, and bindView fills them from the record. The status text
 * and its colour are picked by the status code.
 */
package com.wellebex.followup.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.followup.FollowupWeekPlanPatRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.followup.R;

public class WeekPlanViewHolder extends ViewHolder<FollowupWeekPlanPatRes> {

    private TextView patHeadText;

    private TextView patNameText;

    private TextView statusText;

    private final Context context;

    public WeekPlanViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view =
                inflater.inflate(R.layout.wellebex_followup_item_task_status, null);

        patHeadText = (TextView) view.findViewById(R.id.patHeadText);
        patNameText = (TextView) view.findViewById(R.id.patNameText);
        TextView copyButton = (TextView) view.findViewById(R.id.patTagText);
        statusText = (TextView) view.findViewById(R.id.statusText);
        return view;
    }

    @Override
    public void bindView(int position, FollowupWeekPlanPatRes res, View view) {
        String patName = res.getPatName();
        // The avatar abbreviation is set only when the name is non-empty.
        if (!TextUtils.isEmpty(patName)) {
            String abbreviation = CommonUtils.getAvatarText(patName);
            patHeadText.setText(abbreviation);
        }
        // buildPatientInfo combines the name, gender and age description into one line.
        String patientName = CommonUtils.buildPatientInfo(
                context, patName, res.getPatSex(), res.getPatAgeDesc());
        patNameText.setText(patientName);

        // Status 0 shows the not-finished text in the primary colour, and status 1 shows the
        // finished text in the 54-black colour; any other value sets neither.
        if (res.getStatus() == 0) {
            statusText.setText(context.getResources().getString(R.string.wellebex_followup_not_finish));
            statusText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_primary));
        } else if (1 == res.getStatus()) {
            statusText.setText(context.getResources().getString(R.string.wellebex_followup_finished));
            statusText.setTextColor(context.getResources().getColor(R.color.wellebex_app_color_54_black));
        }
    }
}
