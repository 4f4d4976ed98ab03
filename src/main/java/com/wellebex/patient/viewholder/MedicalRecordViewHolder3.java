/*
 * List row for one medical record: createView inflates the row and keeps its text views, and
 * bindView fills them from the record each time the row is bound. The creation time, in seconds,
 * is split into a year cell and a month-day cell.
 */
package com.wellebex.patient.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatMedicalRecordRes;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.patient.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 就诊记录：就诊日期（年、月-日）、诊断、医生、科室、医院。
 */
public class MedicalRecordViewHolder3 extends ViewHolder<PatMedicalRecordRes> {

    private TextView yearText;
    private TextView monthText;
    private TextView diagnosisText;
    private TextView docNameText;
    private TextView sectNameText;
    private TextView hosNameText;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.hs_patient_item_medical_record, null);
        monthText = (TextView) view.findViewById(R.id.dataMouthTV);
        yearText = (TextView) view.findViewById(R.id.dataYearTV);
        diagnosisText = (TextView) view.findViewById(R.id.resultDiangoseTV);
        // The view with id patNameTV is bound to docNameText, and bindView writes the doctor name
        // there.
        docNameText = (TextView) view.findViewById(R.id.patNameTV);
        sectNameText = (TextView) view.findViewById(R.id.deptNameTV);
        hosNameText = (TextView) view.findViewById(R.id.hosNameTV);
        return view;
    }

    @Override
    public void bindView(int position, PatMedicalRecordRes record, View view) {
        // createTime为秒，日期文字形如yyyy-MM-dd
        String date = record.getCreateTime() == null ? null : CalendarDate.ofMillis(record.getCreateTime() * 1000).getDateString();
        // A text of at least ten characters in the form yyyy-MM-dd is split into yyyy and MM-dd. A
        // shorter, empty or null date goes whole into the month cell, and the year cell is
        // cleared.
        if (!TextUtils.isEmpty(date) && date.length() >= 10) {
            yearText.setText(date.substring(0, 4));
            monthText.setText(date.substring(5, 10));
        } else {
            yearText.setText("");
            monthText.setText(date);
        }
        diagnosisText.setText(record.getDiagnoses());
        docNameText.setText(record.getDocName());
        sectNameText.setText(record.getSectName());
        hosNameText.setText(record.getHosName());
        // The hospital line is set visible on every bind, whatever its layout default is.
        hosNameText.setVisibility(View.VISIBLE);
    }
}
