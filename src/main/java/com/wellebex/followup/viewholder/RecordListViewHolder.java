/*
 * Binds one follow-up record into a patient-list row. createView inflates the row and caches its
 * views, some looked up by the patient module's ids. bindView then fills the name, age, gender,
 * visit time and summary, and chooses the avatar background from the gender.
 */
package com.wellebex.followup.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.followup.FollowupRecordRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.followup.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordListViewHolder extends ViewHolder<FollowupRecordRes> {
    private RoundedImageView patIcon;

    private TextView patNameText;

    private TextView patAgeText;

    private TextView patSexText;

    private TextView patTagText;

    private TextView sessionSwitchText;
    private TextView newPatText;
    private final Context context;

    public RecordListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view =
                inflater.inflate(R.layout.wellebex_item_patient_mine, null);

        patIcon = (RoundedImageView) view.findViewById(R.id.patRoundImageHead);
        patNameText = (TextView) view.findViewById(com.wellebex.patient.R.id.patNameTV);
        patAgeText = (TextView) view.findViewById(com.wellebex.patient.R.id.patAgeTV);
        patSexText = (TextView) view.findViewById(com.wellebex.patient.R.id.patSexTV);
        patTagText = (TextView) view.findViewById(R.id.patTagText);
        sessionSwitchText = (TextView) view.findViewById(R.id.sessionSwitchText);
        newPatText = (TextView) view.findViewById(R.id.newPatTV);
        return view;
    }

    @Override
    public void bindView(int position, FollowupRecordRes res, View view) {

        // The record is used without a null check, so bindView needs a non-null record.
        CommonUtils.setGenderBackground(context, res.getPatSex(), patIcon);
        // The sex value may be absent; the sex text is left empty in that case.
        Integer sex = res.getPatSex();
        String patientName = res.getPatName();
        // The name is passed to truncateText with a limit of 6 before display.
        patNameText.setText(CommonUtils.truncateText(patientName, 6));
        patAgeText.setText(res.getPatAgeDesc());
        patSexText.setText(sex == null ? "" : CommonUtils.genderToText(sex));
        // The visit time is shown in the view named sessionSwitchText.
        sessionSwitchText.setText(res.getVisitTime());


        String content = res.getVisitSummary();
        // An empty or null summary shows 暂无 instead.
        patTagText.setText(TextUtils.isEmpty(content) ? "暂无" : content);

        // The new-patient marker is hidden on every bind, so it does not show for these rows.
        newPatText.setVisibility(View.GONE);


    }

}
