/*
 * Binds one PatPrpRecordRes into the shared record-report row: a date split into year and
 * month-day, the diagnosis result, and the doctor and department names joined by a space.
 * createView must run first, because it caches the four text views that bindView writes.
 */
package com.wellebex.patient.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatPrpRecordRes;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.patient.R;

/**
 * @className:com.wellebex.patient.viewholder.PrpRecordViewHolder.java
 */

public class PrpRecordViewHolder extends ViewHolder<PatPrpRecordRes> {
    private TextView monthText;
    private TextView yearText;
    private TextView reportNameText;
    private TextView patNameText;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hs_patient_item_record_report, null);
        monthText = view.findViewById(R.id.dataMouthTV);
        yearText = view.findViewById(R.id.dataYearTV);
        reportNameText = view.findViewById(R.id.reportNameTV);
        patNameText = view.findViewById(R.id.patNameTV);
        return view;
    }

    @Override
    public void bindView(int position, PatPrpRecordRes preportInfoRes, View convertView) {
        String checkDate = preportInfoRes.getCrtTime();
        // Each branch sets both date views, which overwrites what a reused row showed. A value of
        // 10 or more characters is cut into the year (first four characters) and the month-day
        // (characters 5 to 9). A shorter value goes whole into the month view, and an empty one
        // clears both views.
        if (!TextUtils.isEmpty(checkDate)) {
            if (checkDate.length() >= 10) {
                yearText.setText(checkDate.substring(0, 4));
                monthText.setText(checkDate.substring(5, 10));
            } else {
                yearText.setText("");
                monthText.setText(checkDate);
            }
        } else {
            yearText.setText("");
            monthText.setText("");
        }
        reportNameText.setText(preportInfoRes.getDiagResult());
        patNameText.setText(preportInfoRes.getDocName() + " " + preportInfoRes.getDeptName());
    }

}
