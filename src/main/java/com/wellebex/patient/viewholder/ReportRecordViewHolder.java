/*
 * Binds one PatReportRecordVO into the same record-report layout used for PRP records. The row
 * shows the check date split into year and month-day, the sheet name and the doctor name.
 * createView caches the four text views, and bindView fills them on each bind.
 */
package com.wellebex.patient.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatReportRecordVO;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.patient.R;

/**
 * @className:com.wellebex.patient.viewholder.ReportRecordViewHolder.java
 */
public class ReportRecordViewHolder extends ViewHolder<PatReportRecordVO> {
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
    public void bindView(int position, PatReportRecordVO mReportInfo, View convertView) {
        String checkDate = mReportInfo.getCheckDate();
        // Both date views are cleared up front, so a reused row that held another report's date is
        // blanked when this report has no usable date.
        yearText.setText("");
        monthText.setText("");
        if (!TextUtils.isEmpty(checkDate)) {
            // At 10 or more characters, the first four become the year and characters 5 to 9
            // become the month-day. Shorter values are shown whole as the month-day, with the year
            // blank.
            if (checkDate.length() >= 10) {
                yearText.setText(checkDate.substring(0, 4));
                monthText.setText(checkDate.substring(5, 10));
            } else {
                monthText.setText(checkDate);
            }
        }
        reportNameText.setText(mReportInfo.getSheetName());
        patNameText.setText(mReportInfo.getDocName());
    }

}
