package com.wellebex.patient.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.patient.R;

/**
 * Medical record row. The date is split into a year part and the remainder, followed by diagnosis,
 * doctor, department and hospital.
 */
public class MedicalRecordViewHolder extends ViewHolder<MedicalRecordListItemVO> {

    private TextView yearText;

    private TextView monthText;

    private TextView diagnosisText;

    private TextView patNameText;

    private TextView deptNameText;

    private TextView hosNameText;

    @Override
    public View createView(LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.hs_patient_item_medical_record, null);

        monthText = (TextView) root.findViewById(R.id.dataMouthTV);

        yearText = (TextView) root.findViewById(R.id.dataYearTV);

        diagnosisText = (TextView) root.findViewById(R.id.resultDiangoseTV);

        patNameText = (TextView) root.findViewById(R.id.patNameTV);

        deptNameText = (TextView) root.findViewById(R.id.deptNameTV);

        hosNameText = (TextView) root.findViewById(R.id.hosNameTV);

        return root;
    }

    @Override
    public void bindView(int position, MedicalRecordListItemVO entity, View root) {

        // 年月日
        Long expectDate = entity.getExpectDate();
        yearText.setText("");
        monthText.setText("");
        if (expectDate != null) {
            // expectDate is in seconds and is multiplied by 1000 for millis. A null date leaves
            // both date views empty.
            String timeStr = CalendarDate.ofMillis(expectDate * 1000).getDateString();
            if (!TextUtils.isEmpty(timeStr)) {
                // With at least 10 characters, characters 0–3 go to the year view and 5–9 to the
                // month view; the character at index 4 is skipped. A shorter string goes wholly to
                // the month view and the year view stays empty.
                if (timeStr.length() >= 10) {
                    yearText.setText(timeStr.substring(0, 4));
                    monthText.setText(timeStr.substring(5, 10));
                } else {
                    monthText.setText(timeStr);
                }
            }
        }

        // 诊断
        diagnosisText.setText(entity.getDiagResults());

        // 医生名称
        patNameText.setText(entity.getDocName());

        // 科室名称
        deptNameText.setText(entity.getConsSectName());

        // 医院名称
        hosNameText.setText(entity.getHosName());
        // The hospital view is always made visible, even when its text is null.
        hosNameText.setVisibility(View.VISIBLE);

    }
}
