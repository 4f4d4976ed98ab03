/*
 * Shows a prescription template's name in a list row and switches a top and a bottom divider on or
 * off by row index.
 */
package com.wellebex.prescription.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionTemplateRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

public class PrescriptionTemplateViewHolder extends ViewHolder<PrescriptionTemplateRes> {

    //模板名称
    private TextView itemNameText;
    private View headLine;
    private View footLine;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_prescription_template_list_a1, null);
        itemNameText = (TextView) view.findViewById(R.id.itemNameText);
        headLine = view.findViewById(R.id.headLine);
        footLine = view.findViewById(R.id.footLine);
        return view;
    }

    @Override
    public void bindView(int i, PrescriptionTemplateRes prescriptionTemplateRes, View view) {
        // A null item keeps the previous name, but the dividers below are still updated.
        if (null != prescriptionTemplateRes) {
            itemNameText.setText(StringUtils.isBlank(prescriptionTemplateRes.getTemplateName()) ? "" : prescriptionTemplateRes.getTemplateName());
        }

        // Row 0 shows both dividers, rows 1 up to position minus one show only the foot line, and
        // every other row shows neither. With position 5, row 3 shows only the foot line and row 5
        // shows no line.
        if (i == 0) {
            headLine.setVisibility(View.VISIBLE);
            footLine.setVisibility(View.VISIBLE);
        } else if (i > 0 && i < position) {
            headLine.setVisibility(View.GONE);
            footLine.setVisibility(View.VISIBLE);
        } else {
            headLine.setVisibility(View.GONE);
            footLine.setVisibility(View.GONE);
        }
    }
}
