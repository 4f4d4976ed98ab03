/*
 * Renders one patient in a multi-select list (PatStoredRes) with avatar text, a name line and a
 * check box drawn as a background. The checked state lives on the patient object itself, so it
 * survives scrolling. bindView reads that state to draw the box, and a row click flips it, redraws
 * the box and then notifies the ObjectClickListener. Patients marked hasChecked get a disabled box
 * drawable and a disabled row.
 */
package com.wellebex.patient.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatStoredRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.patient.R;
import com.wellebex.patient.callback.ObjectClickListener;

/**
 * 批量选择患者列表
 *
 */
public class PatientSelectViewHolder extends ViewHolder<PatStoredRes> {
    private TextView headText;
    private TextView nameText;
    private TextView checkBox;

    private ObjectClickListener listener;
    private Context context;

    public PatientSelectViewHolder(Context context, ObjectClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_patient_select, null);
        checkBox = view.findViewById(R.id.patCheckBox);
        headText = view.findViewById(R.id.patHeadText);
        nameText = view.findViewById(R.id.patNameText);
        return view;
    }

    @Override
    public void bindView(int position, final PatStoredRes patient, View convertView) {
        // A null entry returns without touching any view.
        if (patient == null) {
            return;
        }
        // Row 0 gets a top-line background, the row at the inherited position field minus one gets
        // a bottom-line background, and all other rows are plain white. If that field is 1, row 0
        // is both first and last, and the top-line case wins.
        if (position == 0) {
            convertView.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else if (position == this.position - 1) {
            convertView.setBackgroundResource(R.drawable.wellebex_shape_bottom_line);
        } else {
            convertView.setBackgroundResource(android.R.color.white);
        }
        String patName = patient.getPatName();
        if (!TextUtils.isEmpty(patName)) {
            headText.setText(CommonUtils.getAvatarText(patName));
        }
        String nameStr = CommonUtils.buildPatientInfo(context, patName, patient.getPatSex(), patient.getPatAgeStr());
        nameText.setText(nameStr);

        // A disabled row does not perform clicks, so a hasChecked patient cannot be toggled by the
        // listener below.
        if (patient.isHasChecked()) {
            convertView.setEnabled(false);
            checkBox.setBackgroundResource(R.drawable.wellebex_patient_tag_group_item_disable);
        } else {
            convertView.setEnabled(true);
            updateCheckBackground(patient.isChecked());
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is updated before the callback, so the listener sees the new checked
                // value.
                patient.setChecked(!patient.isChecked());
                updateCheckBackground(patient.isChecked());
                if (listener != null) {
                    listener.onObjectClicked(patient, v);
                }
            }
        });
    }

    private void updateCheckBackground(boolean isChecked) {
        if (isChecked) {
            checkBox.setBackgroundResource(R.drawable.wellebex_patient_tag_group_item_sel);
        } else {
            checkBox.setBackgroundResource(R.drawable.wellebex_patient_tag_group_item_nor);
        }
    }

}
