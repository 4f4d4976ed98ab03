/*
 * Adapter for a list of report sheets. Each row shows the check date split into year and
 * month-day, the sheet number with its prefix, the hospital and the sheet name. Rows reuse
 * convertView through a ReportViewHolder kept in the view's tag. setReportItems replaces the whole
 * list and refreshes the view.
 */
package com.wellebex.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.emr.ReportItemVO;
import com.wellebex.patient.R;

import java.util.List;

/**
 * 申请单Adapter
 */
public class ReportAdapter extends BaseAdapter {

    /**
     * Kept by reference and never null-checked. getCount, getItem and getView all read it, so it
     * must be non-null before the list is shown.
     */
    private List<ReportItemVO> reportItems;

    public ReportAdapter(Context context, List<ReportItemVO> reportItems) {
        this.reportItems = reportItems;
    }

    /**
     * 设置申请单数据
     *
     * @param reportItems
     */
    public void setReportItems(List<ReportItemVO> reportItems) {
        this.reportItems = reportItems;
        // notifyDataSetChanged makes the list re-query getCount and getView against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reportItems.size();
    }

    @Override
    public ReportItemVO getItem(int position) {
        return reportItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not a particular report,
        // across setReportItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder holder = null;
        // Child views are looked up only when a row is first inflated; a recycled row takes them
        // from its tag.
        if (convertView == null) {
            holder = new ReportViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hs_patient_item_medical_record_report, null);
            holder.monthView = (TextView) convertView.findViewById(R.id.dataMouthTV);
            holder.yearView = (TextView) convertView.findViewById(R.id.dataYearTV);
            TextView diagnoseView = (TextView) convertView.findViewById(R.id.resultDiangoseTV);
            holder.sheetIdView = (TextView) convertView.findViewById(R.id.patNameTV);
            holder.hospitalView = (TextView) convertView.findViewById(R.id.hosNameTV);
            holder.itemNameView = (TextView) convertView.findViewById(R.id.itemName);
            TextView reportNameView = (TextView) convertView.findViewById(R.id.reportName);
            convertView.setTag(holder);
        } else {
            holder = (ReportViewHolder) convertView.getTag();
        }
        ReportItemVO item = reportItems.get(position);
        String checkDate = item.getCheckDate();
        // Both date views are cleared first, so a recycled row shows no leftover date when this
        // item's date is empty.
        holder.yearView.setText("");
        holder.monthView.setText("");
        if (!TextUtils.isEmpty(checkDate)) {
            // A date of 10+ chars is read as "YYYY-MM-DD": chars 0–3 go to the year view and chars
            // 5–9 to the month view. A shorter value goes whole into the month view and leaves the
            // year view blank.
            if (checkDate.length() >= 10) {
                holder.yearView.setText(checkDate.substring(0, 4));
                holder.monthView.setText(checkDate.substring(5, 10));
            } else {
                holder.monthView.setText(checkDate);
            }
        }

        // The number gets the "单号：" prefix; the view is cleared when there is none.
        if (!TextUtils.isEmpty(item.getSheetId())) {
            holder.sheetIdView.setText("单号：" + item.getSheetId());
        } else {
            holder.sheetIdView.setText("");
        }
        holder.hospitalView.setText(item.getHosName());
        holder.itemNameView.setText(item.getSheetName());
        return convertView;
    }

    /**
     * Caches a row's text views so recycled rows avoid repeated findViewById calls.
     */
    private class ReportViewHolder {
        public TextView monthView;
        public TextView yearView;
        public TextView sheetIdView;
        public TextView hospitalView;
        public TextView itemNameView;
    }

}
