/*
 * Renders one row of the quick-prescription record list from an OltPrescriptionOIVo: avatar text
 * and name/sex/age built by CommonUtils, a message-style time from the parsed creation time, and a
 * description line. The consultation type passed to the constructor decides whether an empty
 * diagnosis hides that line. updateLines sets the connector lines from the row index and the
 * inherited position field.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 快速开方记录列表holder
 */
public class FastPrescriptionViewHolder extends ViewHolder<OltPrescriptionOIVo> {

    private Context context;
    private TextView headText;
    private TextView nameText;
    private TextView dateTimeText;
    private TextView desText;
    private View headLine;
    private View footLeftLine;
    private View footRightLine;
    /**
     * Compared with the FAST_GOODS code name; any other value, including null, keeps the
     * description line visible.
     */
    private String consType;

    public FastPrescriptionViewHolder(Context context,String consType) {
        this.context = context;
        this.consType = consType;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_prescription_fast, null);
        headText = view.findViewById(R.id.patHeadText);
        nameText = view.findViewById(R.id.patNameText);
        dateTimeText = view.findViewById(R.id.patDateTimeText);
        desText = view.findViewById(R.id.patDesText);
        headLine = view.findViewById(R.id.headLine);
        footLeftLine = view.findViewById(R.id.footLeftLine);
        footRightLine = view.findViewById(R.id.footRightLine);
        return view;
    }

    @Override
    public void bindView(int index, OltPrescriptionOIVo vo, View view) {
        //设置头部、尾部线段
        updateLines(index);

        //设置患者头像
        String patName = vo.getPatName();
        if(!TextUtils.isEmpty(patName)){
            String headTextStr = CommonUtils.getAvatarText(patName);
            headText.setText(headTextStr);
        }else{
            headText.setText("");
        }

        //设置姓名性别年龄
        String nameStr = CommonUtils.buildPatientInfo(context,patName,vo.getPatSex(),vo.getPatAgeDesc());
        nameText.setText(nameStr);

        //设置时间
        long timestamp = CalendarDate.parse(vo.getCreateTime()).getTimeMillis();
        String dateTimeStr = CommonUtils.formatMessageTime(context,timestamp);
        dateTimeText.setText(dateTimeStr);

        //设置快速开药特殊处理
        if(UserEnums.ConsType.FAST_GOODS.getCodeName().equals(consType) && TextUtils.isEmpty(vo.getResult())){
            desText.setVisibility(View.GONE);
        }else{
            desText.setVisibility(View.VISIBLE);
            String des = !TextUtils.isEmpty(vo.getResult())?vo.getResult():"未填写";
            desText.setText(des);
        }


    }

    /**
     * 控制头部与底部线段显示
     * 头部线段仅第一项显示
     * @param position 当前项下标
     */
    private void updateLines(int position){
        // With the inherited position field at 1, the single row at index 0 gets a head line, no
        // left foot line and a right foot line.
        if(position == 0 && this.position == 1){
            headLine.setVisibility(View.VISIBLE);
            footLeftLine.setVisibility(View.GONE);
            footRightLine.setVisibility(View.VISIBLE);
        }else if(position == 0){
            headLine.setVisibility(View.VISIBLE);
            footLeftLine.setVisibility(View.INVISIBLE);
            footRightLine.setVisibility(View.VISIBLE);
        }else if(position == this.position -1){
            headLine.setVisibility(View.GONE);
            footLeftLine.setVisibility(View.GONE);
            footRightLine.setVisibility(View.VISIBLE);
        }else{
            headLine.setVisibility(View.GONE);
            footLeftLine.setVisibility(View.INVISIBLE);
            footRightLine.setVisibility(View.VISIBLE);
        }

    }
}
