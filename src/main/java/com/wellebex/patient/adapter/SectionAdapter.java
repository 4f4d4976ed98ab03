/*
 * Adapter for a department list with single selection. setSelectedPosition updates
 * selectedPosition and selectedName together, ignores out-of-range positions and triggers a
 * redraw. getView highlights a row only when both its position and its name match the stored
 * selection, using a white background and a visible left marker. A null list is replaced by an
 * empty one before it reaches ArrayAdapter.
 */
package com.wellebex.patient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室布局适配器
 */
public class SectionAdapter extends ArrayAdapter<SectionRes> {

    /** 当前选中项的位置 **/
    public int selectedPosition = -1;
    /**
     * Holds the name at selection time. If the data changes, a row at the same position with a
     * different name is no longer highlighted.
     */
    private String selectedName = "";

    public SectionAdapter(Context context, List<SectionRes> objects) {
        super(context, 0, objects == null ? new ArrayList<SectionRes>() : objects);

    }

    /**
     * 获取当前选中的科室名称
     *
     * @return
     */
    public String getSelectedItemName() {
        // The name is read from the current data, not from selectedName. The method returns null
        // while nothing is selected (-1) or the position is out of range.
        if (selectedPosition >= 0 && selectedPosition < getCount()) {
            return getSectionName(selectedPosition);
        }

        return null;
    }

    /**
     * 设置当前选中项
     *
     * @param position
     *            当前选中项的位置
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return;
        }
        selectedPosition = position;
        selectedName = getSectionName(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder = null;
        if (convertView == null) {
            holder = new SectionViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_patient_section_list_a1, null);
            holder.leftView = convertView.findViewById(R.id.sectListItemLeft);
            holder.textView = (TextView) convertView.findViewById(R.id.sectListItem);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }
        String name = "";
        // Positions at or beyond the count get an empty name instead of a lookup.
        if (position < getCount()) {
            name = getSectionName(position);
        }
        holder.textView.setText(name);
        // Writing selectedPosition directly without going through setSelectedPosition leaves
        // selectedName stale, so no row highlights until the names match again.
        if (selectedName == null || !selectedName.equals(name) || selectedPosition != position) {
            holder.textView.setBackgroundResource(R.drawable.wellebex_selector_patient_parent_listitem);
            holder.leftView.setVisibility(View.GONE);
        } else {
            holder.textView.setBackgroundColor(Color.WHITE);
            holder.leftView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * getItem must return a non-null entry for the position. An empty name is returned as "".
     */
    public String getSectionName(int position) {
        SectionRes sectionRes = getItem(position);
        String sectionName = "";
        sectionName = StringUtils.isEmpty(sectionRes.getName()) ? "" : sectionRes.getName();
        return sectionName;
    }

    private class SectionViewHolder {
        private View leftView;
        private TextView textView;
    }

}
