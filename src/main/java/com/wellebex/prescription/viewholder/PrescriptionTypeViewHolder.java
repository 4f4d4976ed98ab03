/*
 * Binds one prescription type to a single text row, showing its name and copying its selected flag
 * onto the view's selected state.
 */
package com.wellebex.prescription.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.prescription.R;
import com.wellebex.prescription.entity.PrescriptionTypeRes;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 处方类型的viewHolder
 */

public class PrescriptionTypeViewHolder extends ViewHolder<PrescriptionTypeRes> {

    private TextView typeText;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.wellebex_item_precription_type, null);
        typeText = (TextView) view.findViewById(R.id.precriptionTypeTV);
        return view;
    }

    @Override
    public void bindView(int i, PrescriptionTypeRes prescriptionTypeRes, View view) {
        // A null item leaves the row as it was.
        if (prescriptionTypeRes != null) {
            typeText.setText(prescriptionTypeRes.getTypeName());
            // Both branches set the state, so the view never keeps a selected state from an
            // earlier bind.
            if (prescriptionTypeRes.isSelected()) {
                typeText.setSelected(true);
            } else {
                typeText.setSelected(false);
            }
        }
    }
}
