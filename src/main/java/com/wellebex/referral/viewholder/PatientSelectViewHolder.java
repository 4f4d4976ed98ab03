/*
 * Renders one row of a patient-picker list. createView inflates the row layout once and keeps its
 * views in fields; bindView then fills those views from a PatStoredRes each time the row is shown,
 * checking the row whose patient id equals the id given to the constructor.
 */
package com.wellebex.referral.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.referral.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PatientSelectViewHolder extends ViewHolder<PatStoredRes> {
    private ImageView selectImage;
    private RoundedImageView headImage;
    private TextView nameText;
    private TextView sexText;
    private TextView ageText;
    /**
     * Id of the patient shown as selected; fixed for the life of the holder, so every bound row is
     * compared against it.
     */
    private long patId;

    public PatientSelectViewHolder(long patId) {
        this.patId = patId;
    }

    @Override
    public View createView(LayoutInflater factory) {
        View contentView = factory.inflate(R.layout.hs_referral_item_select_patient_list, null);
        selectImage = (ImageView) contentView.findViewById(R.id.selectIV);
        headImage = (RoundedImageView) contentView.findViewById(R.id.patRoundImageHead);
        nameText = (TextView) contentView.findViewById(R.id.patNameTV);
        ageText = (TextView) contentView.findViewById(R.id.patAgeTV);
        sexText = (TextView) contentView.findViewById(R.id.patSexTV);

        return contentView;
    }

    @Override
    public void bindView(int position, PatStoredRes data, View parent) {
        // Each branch sets the image explicitly because bindView may run again on the same views
        // for another patient.
        if (patId == data.getPatId().longValue()) {
            selectImage.setImageResource(R.drawable.wellebex_check_sel);
        } else {
            selectImage.setImageResource(R.drawable.wellebex_check_nor);
        }
        CommonUtils.setGenderBackground(parent.getContext(), data.getPatSex(), headImage);

        String patName = data.getPatName();
        String patNameHtmlStripedHtml = CommonUtils.stripHtml(patName);
        // A name whose stripped form is non-empty and keeps its full length is treated as plain
        // text and cut to six characters; one that stripping shortens or empties is rendered as
        // HTML instead, with null shown as empty text.
        if (!TextUtils.isEmpty(patNameHtmlStripedHtml) && !TextUtils.isEmpty(patName) && patNameHtmlStripedHtml.length() == patName.length()) {
            nameText.setText(CommonUtils.truncateText(patName, 6));
        } else {
            nameText.setText(Html.fromHtml(patName == null ? "" : patName));
        }

        String patientAgeStr = data.getPatAgeStr();
        // Age and sex are hidden when there is nothing to show and made visible again otherwise,
        // so views reused for another patient never keep an old visibility.
        if (TextUtils.isEmpty(patientAgeStr)) {
            ageText.setVisibility(View.GONE);
        } else {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(patientAgeStr);
        }
        Integer patSex = data.getPatSex();
        if (patSex == null) {
            sexText.setVisibility(View.GONE);
        } else {
            sexText.setVisibility(View.VISIBLE);
            sexText.setText(CommonUtils.genderToText(patSex));
        }
    }
}
