/*
 * Renders one row of the prescription review list from a PrescriptionReviewRes: gender avatar,
 * patient info, a coloured status and the diagnosis. The tab position fixed at construction
 * chooses between showing the last system review result and showing the review status with its
 * sub-description. updateHeadLine sets the top line from the row index and the inherited position
 * field.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescriptionreview.PrescriptionReviewRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 处方点评列表holder
 */
public class PrescriptionReviewViewHolder extends ViewHolder<PrescriptionReviewRes> {

    private Context context;
    private RoundedImageView headImage;
    private TextView msgText;
    private TextView statusText;
    private TextView resultText;
    private int tabPosition;
    private View headLine;
    private TextView statusExplainText;
    /**
     * tabPosition is fixed per holder and selects the status mode. A value of 0 shows system review
     * results; any other value shows the review status.
     */
    public PrescriptionReviewViewHolder(Context context,int tabPosition) {
        this.context = context;
        this.tabPosition = tabPosition;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_prescription_review_list,null);
        headImage = view.findViewById(R.id.patHeadText);
        msgText = view.findViewById(R.id.patMsgText);
        statusText = view.findViewById(R.id.statusText);
        resultText = view.findViewById(R.id.resultText);
        headLine = view.findViewById(R.id.headLine);
        statusExplainText = view.findViewById(R.id.statusExplainText);
        return view;
    }

    @Override
    public void bindView(int index, PrescriptionReviewRes item, View view) {
        updateHeadLine(index);
        //设置性别头像
        CommonUtils.setGenderBackground(context,item.getPatSex(),headImage);
        //设置姓名性别年龄
        String nameStr = CommonUtils.buildPatientInfo(context,item.getPatName(),item.getPatSex(),item.getPatAgeDesc());
        msgText.setText(nameStr);
        //tabPosition为0时显示系统审核结果，否则显示点评状态
        if(tabPosition == 0){
            Integer lastSysReviewResult = item.getLastSysReviewResult();
            // A null system result clears the status text.
            if(lastSysReviewResult != null){
                //结果为0显示蓝色，否则显示橙色
                if(lastSysReviewResult.intValue() != 0){
                    statusText.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
                }else{
                    statusText.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));
                }
                statusText.setText(item.getLastSysReviewResultDesc());
            }else{
                // The text colour stays as an earlier bind left it, and because the tab is fixed
                // per holder, the explain text is never written in this mode.
                statusText.setText("");
            }
        }else{
            //状态1、7、8使用橙色，其他使用蓝色
            int reviewStatus = item.getReviewStatus();
            if(reviewStatus == 1||reviewStatus == 7||reviewStatus == 8){
                statusText.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
            }else{
                statusText.setTextColor(context.getResources().getColor(R.color.wellebex_prescription_review_status_color_blue));
            }
            statusText.setText(item.getReviewStatusDesc());
            //副状态显示
            statusExplainText.setText(item.getReviewStatusSubDesc());
        }
        //显示诊断结果
        resultText.setText(item.getResult());
    }

    /**
     * 控制顶端线段显示
     * 仅有一项时显示，最后一项隐藏，其余显示
     * @param position 当前项下标
     */
    private void updateHeadLine(int position){
        // With the inherited position field at 1, the only row keeps its head line; with position
        // 3, indexes 0 and 1 show it and index 2 hides it. The single-row check comes first
        // because, when position is 1, index 0 would otherwise match the last-row branch and be
        // hidden.
        if(position == 0 && this.position == 1){
            headLine.setVisibility(View.VISIBLE);
        }else if(position == this.position -1){
            headLine.setVisibility(View.GONE);
        }else{
            headLine.setVisibility(View.VISIBLE);
        }

    }
}
