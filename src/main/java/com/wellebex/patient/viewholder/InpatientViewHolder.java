/*
 * Fills one inpatient list row from an InHosPatRes, caching the logo, name, bed and diagnosis
 * views in createView and writing them in bindView. The Context given to the constructor supplies
 * resources and is passed to CommonUtils for the gender background. The sex code is parsed once
 * per bind and drives both the logo and the gender text after the name.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.patient.InHosPatRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.patient.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InpatientViewHolder extends ViewHolder<InHosPatRes> {

    private RoundedImageView logoImage;
    private TextView nameText;
    private TextView bedsLocationText;
    private TextView diagnoseText;

    private Context context;

    public InpatientViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.hs_item_inpatient,null);

        logoImage = (RoundedImageView)root.findViewById(R.id.logoRTIV);
        nameText = (TextView)root.findViewById(R.id.nameTV);
        bedsLocationText = (TextView)root.findViewById(R.id.patBedsLocationTV);
        diagnoseText = (TextView)root.findViewById(R.id.diagnoseTV);
        TextView dateText = (TextView)root.findViewById(R.id.dateTV);

        return root;
    }

    @Override
    public void bindView(int position, InHosPatRes entity, View root) {

        if (entity == null) {
            return ;
        }

        // The sex string is parsed as an integer to pick the gender background. Without a numeric
        // sex value the unknown-patient logo is used.
        Integer sex = parseSex(entity.getSex());
        if (sex != null) {

            // A numeric sex code picks the background through CommonUtils. Non-numeric text such
            // as "M" gives null from parseSex and falls to the unknown logo instead.
            CommonUtils.setGenderBackground(context,sex,logoImage);

        } else {
            logoImage.setBackground(context.getResources().getDrawable(R.drawable.hs_patient_pat_logo_unknown));
        }

        String nameStr = entity.getPatName() == null?"":entity.getPatName();
        // Age and gender text follow the name, each preceded by two spaces, with age before
        // gender. For example, name "Li", age "45" and a parseable sex give "Li  45  " followed by
        // the gender text. If both are missing, only the name is shown.
        StringBuffer nameBuf = new StringBuffer(nameStr);
        if (!TextUtils.isEmpty(entity.getAge()) && sex != null) {

            nameBuf.append("  ");
            nameBuf.append(entity.getAge());
            nameBuf.append("  ");
            nameBuf.append(CommonUtils.genderToText(sex));

        } else if (!TextUtils.isEmpty(entity.getAge()) && sex == null) {

            nameBuf.append("  ");
            nameBuf.append(entity.getAge());

        } else if (TextUtils.isEmpty(entity.getAge()) && sex != null) {

            nameBuf.append("  ");
            nameBuf.append(CommonUtils.genderToText(sex));
        }

        nameText.setText(nameBuf.toString());

        // An empty bed number is set as null text rather than as the empty string.
        bedsLocationText.setText(TextUtils.isEmpty(entity.getBedNo()) ? null : entity.getBedNo());

        diagnoseText.setText(entity.getDiagnose());
    }

    /**
     * Returns null for a null or non-numeric string instead of throwing, so callers test the
     * result against null. Inputs such as " 1" or "1.0" also yield null.
     */
    private static Integer parseSex(String sex) {
        if (sex == null) {
            return null;
        }
        try {
            return Integer.parseInt(sex);
        } catch (NumberFormatException e) {
            return null;
        }
    }

}
