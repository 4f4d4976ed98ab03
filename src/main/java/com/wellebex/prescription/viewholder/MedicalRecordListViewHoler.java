/*
 * Renders one medical record row from a MedicalRecordListItemVO. The background drawable depends
 * on whether the row is first, last (judged by the inherited position field) or in between. The
 * row then shows avatar text, patient info, the patient's words as a tag and an update time.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.MedicalRecordListItemVO;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 病历记录列表holder
 */
public class MedicalRecordListViewHoler extends ViewHolder<MedicalRecordListItemVO> {

    private Context context;
    private TextView headText;
    private TextView nameText;
    private TextView tagText;
    private TextView dateTimeText;

    public MedicalRecordListViewHoler(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_precription_record, null);
        headText = view.findViewById(R.id.patHeadText);
        nameText = view.findViewById(R.id.patNameText);
        tagText = view.findViewById(R.id.patTagText);
        dateTimeText = view.findViewById(R.id.dateTimeText);
        TextView desText = (TextView) view.findViewById(R.id.StatusDescText);
        return view;
    }

    @Override
    public void bindView(int index, MedicalRecordListItemVO vo, View view) {
        //设置列表中的背景
        if (index == 0) {
            view.setBackgroundResource(R.drawable.wellebex_shape_top_line);
        } else if (index == position - 1) {
            view.setBackgroundResource(R.drawable.wellebex_shape_bottom_line);
        } else {
            view.setBackgroundResource(android.R.color.white);
        }

        String patName = vo.getPatName();
        if(!TextUtils.isEmpty(patName)){
            String headTextStr = CommonUtils.getAvatarText(patName);
            headText.setText(headTextStr);
        } else {
            headText.setText("");
        }

        String nameStr = CommonUtils.buildPatientInfo(context,patName,vo.getPatSex(),vo.getPatAge());
        nameText.setText(nameStr);
        tagText.setText(vo.getPatWords());

        // The update time is multiplied by 1000 before CalendarDate.ofMillis, so the field is
        // taken as seconds; a value of 60 becomes 60000 ms. When it is null the time text is left
        // unchanged, so a reused row keeps its previous time.
        if(vo.getUpdateTime() != null){
            long timestamp = CalendarDate.ofMillis((vo.getUpdateTime())*1000).getTimeMillis();
            String dateTimeStr = CommonUtils.formatMessageTime(context,timestamp);
            dateTimeText.setText(dateTimeStr);
        }
    }
}
