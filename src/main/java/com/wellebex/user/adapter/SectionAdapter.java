/*
 * Adapts a list of SectionRes entries into text rows that reuse the city list row layout, giving
 * the selected row a white background and a visible left marker. The selection is held as both a
 * position and that row's name; setSelectedPosition updates both and redraws, and getView
 * highlights a row only when its position and text both match. getSelectedId and getSelectedName
 * return null while nothing valid is selected.
 */
package com.wellebex.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.SectionRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Section 列表适配器
 * 
 *
 */
public class SectionAdapter extends ArrayAdapter<SectionRes> {

    /**
     * This field is public and writable directly; a direct write skips the range check and does
     * not update selectedText.
     */
    public int selectedPosition = -1;
    private String selectedText = "";


    public SectionAdapter(Context context, List<SectionRes> list) {
        // A null list becomes an empty one, so getCount is 0 rather than failing.
        super(context, 0, list == null ? new ArrayList<SectionRes>() : list);
    }

    public Long getSelectedId() {
        if (selectedPosition >= 0 && selectedPosition < getCount()) {
            return getItem(selectedPosition).getConSectId();
        }
        return null;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range positions, including -1, are ignored and the previous selection stays.
        if (selectedPosition >= 0 && selectedPosition< getCount()) {
            this.selectedPosition = selectedPosition;
            this.selectedText = getSectionName(selectedPosition);
            notifyDataSetChanged();
        }
    }

    @Override
    public  View getView(int pos, View view, ViewGroup parent) {
        SectionItemHolder itemHolder = null;
        View itemView = view;
        if (null == itemView) {
            itemHolder = new SectionItemHolder();
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_user_city_list_a1, null);
            itemHolder.leftView = itemView.findViewById(R.id.cityListItemLeft);
            itemHolder.textView = (TextView) itemView.findViewById(R.id.cityListItem);
            itemView.setTag(itemHolder);
        } else {
            itemHolder = (SectionItemHolder) itemView.getTag();
        }

        String text = "";
        if (pos < getCount()) {
            text = getSectionName(pos);
        }
        itemHolder.textView.setText(text);
        // Both checks must pass; after a direct write to selectedPosition, selectedText still
        // holds the old name, so the row stays unhighlighted unless the names happen to match.
        if (selectedText != null && selectedText.equals(text) && selectedPosition == pos) {
            itemHolder.textView.setBackgroundColor(Color.WHITE);
            itemHolder.leftView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.textView.setBackgroundResource(R.drawable.wellebex_selector_user_parent_listitem);
            itemHolder.leftView.setVisibility(View.GONE);
        }
        return itemView;
    }

    private class SectionItemHolder {
        private View leftView;
        private TextView textView;
    }


    public String getSectionName(int pos) {
        SectionRes responseModel = getItem(pos);
        // An empty name is returned as "", so rows and getSelectedName show blank text for it.
        if(StringUtils.isEmpty(responseModel.getName())){
            return "";
        }else {
            return responseModel.getName();
        }
    }

    public String getSelectedName() {
        if (selectedPosition >= 0 && selectedPosition < getCount()) {
            return getSectionName(selectedPosition);
        }
        return null;
    }
}
