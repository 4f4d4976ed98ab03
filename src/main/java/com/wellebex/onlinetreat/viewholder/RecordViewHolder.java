/*
 * Shows one medical record entry as a CustomDetailInfoView titled with hospital and department. A
 * constructor flag decides whether the content view keeps its compound drawables. createView
 * caches the view and must run before bindView.
 */
package com.wellebex.onlinetreat.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.bridge.response.emr.EmrInfoRes;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.util.StringUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.onlinetreat.R;

public class RecordViewHolder extends ViewHolder<EmrInfoRes> {

    /** 诊断报告 **/
    private CustomDetailInfoView reportView;

    private boolean showDrawable;

    public RecordViewHolder(boolean showDrawable) {
        this.showDrawable = showDrawable;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_onlinetreat_record_a1, null);
        reportView = (CustomDetailInfoView) view.findViewById(R.id.reportTxt);
        return view;
    }

    @Override
    public void bindView(int index, EmrInfoRes entity, View view) {

        final String hosName = StringUtils.isEmpty(entity.getHosName()) ? "" : entity.getHosName();
        final String deptName = StringUtils.isEmpty(entity.getDeptName()) ? "" : entity.getDeptName();

        // Empty names become "", so a record with neither name gets a one-space title. "City
        // Hospital" and "Cardiology" give "City Hospital Cardiology".
        StringBuffer titleSb = new StringBuffer();
        titleSb.append(hosName);
        titleSb.append(" ");
        titleSb.append(deptName);

        reportView.setTitleText(titleSb);
        // Drawables are only ever cleared, never restored. With showDrawable false, every bind
        // removes them; with true, whatever the layout set is left unchanged.
        if (!showDrawable) {
            reportView.getContentView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

}
