/*
 * Shows one medical record (PatMedicalRecordVO) as a row with a split date, a diagnosis or
 * discharge text, doctor names and the department. The int passed to the constructor decides which
 * text fills the diagnosis line and stays fixed for the holder's life. createView caches the row's
 * views, and bindView fills them for each record.
 */
package com.wellebex.patient.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.patient.PatMedicalRecordVO;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.patient.R;

/**
 * 医疗记录
 *
 * @className:com.wellebex.patient.viewholder.MedicalRecordViewHolder2.java
 */
public class MedicalRecordViewHolder2 extends ViewHolder<PatMedicalRecordVO> {

    private TextView monthText;
    private TextView yearText;
    private TextView diagnosisText;
    private TextView patNameText;
    private TextView deptNameText;
    private TextView hosNameText;

    /**
     * Set only from the int constructor argument. A value of 1 shows the diagnosis results, 2
     * shows the discharge summary, and any other value leaves the line empty.
     */
    private Integer type;

    public MedicalRecordViewHolder2(int type) {
        this.type = type;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hs_patient_item_medical_record, null);
        monthText = view.findViewById(R.id.dataMouthTV);
        yearText = view.findViewById(R.id.dataYearTV);
        diagnosisText = view.findViewById(R.id.resultDiangoseTV);
        patNameText = view.findViewById(R.id.patNameTV);
        deptNameText = view.findViewById(R.id.deptNameTV);
        hosNameText = view.findViewById(R.id.hosNameTV);
        return view;
    }

    @Override
    public void bindView(int position, PatMedicalRecordVO data, View convertView) {
        String expectDate = data.getExpectDate();
        // Both date views are cleared first, because a reused row would otherwise keep the
        // previous record's date when this record has none.
        yearText.setText("");
        monthText.setText("");
        if (!TextUtils.isEmpty(expectDate)) {
            // For a value shaped like YYYY-MM-DD..., the first four characters go to the year view
            // and characters 5 to 9 (MM-DD) go to the month view. A value shorter than 10
            // characters is shown whole in the month view, and the year stays blank.
            if (expectDate.length() >= 10) {
                yearText.setText(expectDate.substring(0, 4));
                monthText.setText(expectDate.substring(5, 10));
            } else {
                monthText.setText(expectDate);
            }
        }
        //诊断信息
        if (type == 1 && !TextUtils.isEmpty(data.getDiagResults())) {
            diagnosisText.setText(data.getDiagResults());
        } else if (type == 2 && !TextUtils.isEmpty(data.getLeaveHosSummary())) {
            diagnosisText.setText(data.getLeaveHosSummary());
        } else {
            diagnosisText.setText("");
        }
        //诊断姓名
        patNameText.setText(data.getDocNames());
        deptNameText.setText(data.getDeptName());
        if (type == null) {
            hosNameText.setText(data.getHosName());
            hosNameText.setVisibility(View.VISIBLE);
        } else {
            hosNameText.setVisibility(View.GONE);
        }
    }


}
