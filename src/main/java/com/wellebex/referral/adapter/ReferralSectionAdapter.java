/*
 * Lists parent section names in an ArrayAdapter and highlights one selected row. The selection is
 * stored both as a position and as the name found at that position when it was chosen. getView
 * highlights a row only when both still match, so if the list changes under the selection, the
 * highlight is dropped instead of moved.
 */
package com.wellebex.referral.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class ReferralSectionAdapter extends ArrayAdapter<ReferralSectionEntity> {

    /**
     * -1 means nothing is selected. The field is public, but only setSelectedPosition also updates
     * selectedName, which getView needs to match.
     */
    public int selectedPosition = -1;
    private String selectedName = "";

    public ReferralSectionAdapter(Context context, List<ReferralSectionEntity> referralSectionEntityList) {
        // Resource id 0 is passed because getView inflates its own layout; a null list becomes an
        // empty one.
        super(context, 0, referralSectionEntityList == null ? new ArrayList<ReferralSectionEntity>() : referralSectionEntityList);
    }

    /**
     * 获取选中的item
     */
    public String getSelectedName() {
        // Reads the name at the current position afresh instead of returning the cached name; an
        // out-of-range position gives null.
        if (selectedPosition >= 0 && selectedPosition < getCount())
            return getSectionName(selectedPosition);

        return null;
    }

    /**
     * 设置选中的item
     */
    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored, and the previous selection is kept.
        if (position >= 0 && position < getCount()) {
            selectedPosition = position;
            selectedName = getSectionName(selectedPosition);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReferralSectionViewHolder viewHolder = null;
        View view = null;

        if (convertView == null) {
            viewHolder = new ReferralSectionViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_referral_section_parent, null);
            viewHolder.leftView = view.findViewById(R.id.listItemLeftView);
            viewHolder.titleText = (TextView) view.findViewById(R.id.listItemText);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReferralSectionViewHolder) convertView.getTag();
            view = convertView;
        }

        // A position at or past the count is drawn with an empty name.
        String name = "";
        if (position < getCount())
            name = getSectionName(position);

        // Example: after position 2 is selected while it holds "A", a list change that puts "B" at
        // position 2 makes that row draw unselected, with the selector background and no left
        // marker.
        viewHolder.titleText.setText(name);

        //处理selected的背景
        if (selectedName == null || !selectedName.equals(name) || selectedPosition != position) {
            viewHolder.titleText.setBackgroundResource(R.drawable.wellebex_selector_referral_parent_listitem);
            viewHolder.leftView.setVisibility(View.GONE);
        } else {
            viewHolder.titleText.setBackgroundColor(Color.WHITE);
            viewHolder.leftView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public String getSectionName(int position) {
        return getItem(position).getParentSectionName();
    }

    private class ReferralSectionViewHolder {
        private View leftView;
        private TextView titleText;
    }
}
