/*
 * Renders one prescription history row from an OltPrescriptionOIVo: gender avatar background,
 * patient info, a message-style creation time, the diagnosis, and a status styled by StatusStyler.
 * A null item skips binding entirely. Failures are caught in two layers, so a bad time only blanks
 * the date, while any other failure still shows the diagnosis and status text.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.prescription.R;
import com.wellebex.prescription.status.StatusStyler;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 处方记录列表holder
 */
public class PrescriptionHistoryRecordViewHolder extends ViewHolder<OltPrescriptionOIVo> {

    private Context context;
    private RoundedImageView logoImage;
    private TextView nameText;
    private TextView dateText;
    private TextView resultText;
    private TextView statusText;

    public PrescriptionHistoryRecordViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.hs_item_precription_record_new, null);
        logoImage = (RoundedImageView) view.findViewById(R.id.logoRIV);
        nameText = (TextView) view.findViewById(R.id.nameTV);
        dateText = (TextView) view.findViewById(R.id.dateTV);
        resultText = (TextView) view.findViewById(R.id.resultTV);
        statusText = (TextView) view.findViewById(R.id.statusTV);
        return view;
    }

    @Override
    public void bindView(int index, OltPrescriptionOIVo vo, View view) {
        // Nothing is cleared before binding, so a null item leaves the row showing what it held
        // before.
        if(null !=vo){
            try{
                //设置性别
                CommonUtils.setGenderBackground(context,vo.getPatSex(),logoImage);

                //设置姓名
                String nameStr = CommonUtils.buildPatientInfo(context, vo.getPatName(),vo.getPatSex(),vo.getPatAgeDesc());
                nameText.setText(nameStr);

                //设置时间
                if (!TextUtils.isEmpty(vo.getCreateTime())) {
                    // The inner catch keeps a parse or format failure local: the date becomes
                    // empty, and the diagnosis and status below are still set.
                    try {
                        long longtime = CalendarDate.parse(vo.getCreateTime()).getTimeMillis();
                        String timeFormat = CommonUtils.formatMessageTime(context, longtime);
                        dateText.setText(timeFormat);
                    } catch (Exception e) {
                        Log.w("PrescriptionHistoryRecord", "Cannot format createTime: " + vo.getCreateTime(), e);
                        dateText.setText("");
                    }
                } else {
                    dateText.setText("");
                }

                //设置处方诊断
                resultText.setText(vo.getResult());

                //设置状态
                StatusStyler.applyStatus(context,vo.getpStatus(),vo.getpStatusDesc(),statusText);
            }catch (Exception e){
                // The fallback writes the diagnosis and the plain status description without
                // StatusStyler styling; the name and date keep whatever was set before the
                // failure.
                Log.w("PrescriptionHistoryRecord", "Failed to bind prescription record", e);
                resultText.setText(vo.getResult());
                statusText.setText(vo.getpStatusDesc());
            }

        }

    }
}
