/*
 * Supplies a list of strings to a wheel picker, draws each one in a shared item layout and tags
 * each item view with its string.
 */
package com.wellebex.referral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.core.util.InputValidator;
import com.wellebex.referral.R;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class ReferralTextWheelAdapter extends WheelViewAdapter {

    //主要处理数据
    private List<String> items;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public ReferralTextWheelAdapter(Context context, List<String> items) {
        super(context, R.layout.threelink_picker_data_layout, 0);
        this.items = items;
        // Points the base adapter at the text view inside the item layout.
        setTextViewResourceId(R.id.country_name);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        String item = items.get(index);
        // Strings longer than four characters set the text size to 13 before the base class builds
        // the view.
        if (item != null && item.length() > 4) {
            setTextSize(13);
        }
        View view = super.getItemView(index, cachedView, parent);
        // Tags the view with the string at this index.
        view.setTag(items.get(index));
        return view;
    }

    @Override
    public int getItemsCount() {
        // A null or empty list yields zero items.
        return InputValidator.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return items.get(index);
    }
}
