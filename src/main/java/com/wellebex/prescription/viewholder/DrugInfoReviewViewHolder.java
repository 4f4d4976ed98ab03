/*
 * Fills one row of a prescription-review drug list from a DrugInfo: chemical name, labelled spec,
 * labelled usage, a quantity string, and a block for the system review status with an optional
 * note. createView must run before bindView, because bindView writes only into the view fields
 * that createView looks up. The status text's default colors are read once, at inflate time, so
 * that status 0 can put them back after status 1 or 2 has turned the text orange on the same
 * holder.
 */
package com.wellebex.prescription.viewholder;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescriptionreview.DrugInfo;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.app.AppManager;

/**
 * @description 处方审核药品信息ViewHolder
 */

public class DrugInfoReviewViewHolder extends ViewHolder<DrugInfo> {
    //药品名称
    private TextView drugNameText;
    //药品规格
    private TextView drugSpecText;
    //使用方式/用量 + 频次
    private TextView usageDosageText;
    //数量 + 单位
    private TextView drugNumText;
    //审核状态
    private TextView reviewStatusText;
    //审核意见提示
    private TextView reviewNoteHintText;
    //审核意见
    private TextView reviewNoteText;
    //审核状态默认颜色
    private ColorStateList reviewStatusDefaultColors;

    @Override
    public View createView(LayoutInflater inflater) {
        // The row is inflated without a parent, so the caller is left to attach it to the list.
        View view = inflater.inflate(R.layout.wellebex_item_prescription_review_detail_drug_list, null);
        drugNameText = (TextView) view.findViewById(R.id.drugNameText);
        drugSpecText = (TextView) view.findViewById(R.id.drugSpecText);
        usageDosageText = (TextView) view.findViewById(R.id.drugUsegeDosageText);
        drugNumText = (TextView) view.findViewById(R.id.drugNumText);
        TextView sysReviewStatuHintText = (TextView) view.findViewById(R.id.sysReviewStatuHintText);
        reviewStatusText = (TextView) view.findViewById(R.id.sysReviewStatuText);
        // Captured before any bind changes the color; case 0 restores exactly these colors rather
        // than a fixed color resource.
        reviewStatusDefaultColors = reviewStatusText.getTextColors();
        reviewNoteHintText = (TextView) view.findViewById(R.id.sysReviewNoteHintText);
        reviewNoteText = (TextView) view.findViewById(R.id.sysReviewNoteText);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindView(int i, DrugInfo drugInfo, View view) {
        // A null item returns early and leaves whatever the views showed before.
        if (drugInfo == null) {
            return;
        }
        drugNameText.setText(drugInfo.getDrugChemName());
        // The label comes from app resources and is joined straight to the spec with no separator
        // added, e.g. the label followed directly by "10mg".
        drugSpecText.setText(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_spec_label) + drugInfo.getDrugSpec());
        //药品使用方式需要条件过滤
        if (!StringUtils.isBlank(drugInfo.getUsageDesc())) {
            usageDosageText.setText(AppManager.getInstance().getApplication().getString(R.string.wellebex_prescription_drug_usage_label) + drugInfo.getUsageDesc());
        }
        // The quantity reads as "X", then the count, then the unit, with no spaces: a count of 2
        // and a unit "box" give "X2box".
        drugNumText.setText("X" + drugInfo.getMinPackNum() + drugInfo.getMinPackUnit());
        //系统审核状态 0允许开具 1允许开具但需警示 2禁止开具
        Integer status = 0;
        // Status 0 hides the note hint and the note. Statuses 1 and 2 show both, with different
        // hint strings, and give the status text the same orange color.
        switch (drugInfo.getSysReviewStatus()) {
            case 0:
                reviewStatusText.setText(R.string.wellebex_prescription_review_allow);
                // Puts back the captured default colors, since cases 1 and 2 overwrite the text
                // color on this same view.
                reviewStatusText.setTextColor(reviewStatusDefaultColors);
                reviewNoteHintText.setVisibility(View.GONE);
                reviewNoteText.setVisibility(View.GONE);
                break;
            case 1:
                reviewStatusText.setText(R.string.wellebex_prescription_review_allow_alarm);
                reviewNoteHintText.setText(R.string.wellebex_prescription_review_allow_alarm_reason);
                reviewNoteHintText.setVisibility(View.VISIBLE);
                reviewNoteText.setVisibility(View.VISIBLE);
                // The note is shown as given by the item; the hint above it carries the
                // warning-reason label in this case.
                reviewNoteText.setText(drugInfo.getSysReviewNote());
                reviewStatusText.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
                break;
            case 2:
                reviewStatusText.setText(R.string.wellebex_prescription_review_not_allow);
                reviewNoteHintText.setText(R.string.wellebex_prescription_review_not_allow_reason);
                reviewNoteHintText.setVisibility(View.VISIBLE);
                reviewNoteText.setVisibility(View.VISIBLE);
                reviewNoteText.setText(drugInfo.getSysReviewNote());
                reviewStatusText.setTextColor(AppManager.getInstance().getApplication().getResources().getColor(R.color.wellebex_prescription_review_status_color_orange));
                break;
        }
    }
}
