/*
 * Binds one patient follow-up record into a list row. createView inflates the row and caches the
 * avatar and three text views, and bindView, called afterwards for each record, fills them. The
 * patient line joins the name with whichever of the age text and gender text are present, and the
 * avatar background follows the gender.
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

/**
 * 患者的随访记录的ViewHolder
 */
public class FollowUpDoctorViewHoler extends ViewHolder<FollowupRecordRes> {

    private TextView patInfoText;

    private TextView visitTimeText;

    private TextView visitSummaryText;

    private RoundedImageView patIcon;

    private Context context;

    public FollowUpDoctorViewHoler(Context context) {
        this.context = context;
    }

    @Override public View createView(LayoutInflater inflater) {
        LayoutInflater layoutInflater = inflater;
        // Inflating with a null parent means the row root's layout parameters are not resolved
        // against a parent.
        View view =
            layoutInflater.inflate(R.layout.hs_followup_list_item, null);
        patIcon = (RoundedImageView) view.findViewById(R.id.patIconIV);
        patInfoText = (TextView) view.findViewById(R.id.patInfoTV);
        visitTimeText = (TextView) view.findViewById(R.id.followupDateTV);
        visitSummaryText = (TextView) view.findViewById(R.id.visitSummaryTV);
        return view;
    }

    @Override public void bindView(int position, FollowupRecordRes res, View view) {

        // A null record leaves the row's views unchanged.
        if (res == null) {
            return;
        }

        CommonUtils.setGenderBackground(context, res.getPatSex(), patIcon);

        String patName = res.getPatName() == null ? "" : res.getPatName();

        StringBuffer stringBuffer = new StringBuffer(patName);

        // With both an age and a gender the line is "name age  gender", with two spaces before the
        // gender; with only an age it is "name age"; with only a gender it is "name gender"; with
        // neither it is just the name, which is empty when null.
        if (!TextUtils.isEmpty(res.getPatAgeDesc()) && res.getPatSex() != null) {
            stringBuffer.append(" ").append(res.getPatAgeDesc()).append("  ")
                .append(CommonUtils.genderToText(res.getPatSex()));
        } else if (!TextUtils.isEmpty(res.getPatAgeDesc()) && res.getPatSex() == null) {
            stringBuffer.append(" ").append(res.getPatAgeDesc());
        } else if (TextUtils.isEmpty(res.getPatAgeDesc()) && res.getPatSex() != null) {
            stringBuffer.append(" ").append(CommonUtils.genderToText(res.getPatSex()));
        }

        patInfoText.setText(stringBuffer.toString());

        visitTimeText.setText(res.getVisitTime());
        visitSummaryText.setText(res.getVisitSummary());


    }
}
