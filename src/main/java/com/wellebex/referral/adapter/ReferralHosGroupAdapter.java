/*
 * Adapts a flat list of city headers and hospitals into a list in which each hospital row has a
 * checkbox. Tapping a box writes the checked state into its item and reports a ReferralHosRes to
 * the HosSelectListener. Later binds read that state back, so a reused row shows the right box.
 * setItems copies the given entries into the adapter's own list, and a sourceType of 1001 hides
 * the boxes.
 */
package com.wellebex.referral.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.referral.ReferralHosRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralAdBooksHosLocalRes;
import com.wellebex.referral.listener.HosSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 医院列表分组显示的Adapter
 */
public class ReferralHosGroupAdapter extends BaseAdapter {

    /**
     * May be null; clicks are still recorded in the items when it is.
     */
    private HosSelectListener listener;

    private int sourceType;

    public ReferralHosGroupAdapter(HosSelectListener listener, int sourceType) {
        this.listener = listener;
        this.sourceType = sourceType;
        // items has no value yet at this point, so this gives the adapter its own list, which
        // setItems later clears and refills.
        if (InputValidator.isListEmpty(items)) {
            items = new ArrayList<>();
        }
    }

    private List<ReferralAdBooksHosLocalRes> items;

    @Override
    public int getCount() {
        return InputValidator.isListEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return InputValidator.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReferralHosGroupViewHolder viewHolder = null;
        View view = null;
        // Fetched before the views are bound so that the click listener below can capture it.
        final ReferralAdBooksHosLocalRes item = (ReferralAdBooksHosLocalRes) getItem(position);

        if (convertView == null) {
            viewHolder = new ReferralHosGroupViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_item_referral_group_hos_list, null);
            viewHolder.cityLayout = (LinearLayout) view.findViewById(R.id.itemCityLayout);
            viewHolder.hosLayout = (LinearLayout) view.findViewById(R.id.itemHosLayout);
            viewHolder.cityNameText = (TextView) view.findViewById(R.id.itemTvCityName);
            viewHolder.hosNameText = (TextView) view.findViewById(R.id.itemTvHosName);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.itemCheckBox);
            viewHolder.cityLine = view.findViewById(R.id.itemCityLine);
            viewHolder.hosLine = view.findViewById(R.id.itemHosLine);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReferralHosGroupViewHolder) convertView.getTag();
            view = convertView;
        }

        // A new listener is set on every bind, so the box always acts on the item now shown and
        // not on the item the reused row showed before.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled by the time onClick runs, so isChecked is the new
                // state.
                boolean isChecked = ((CheckBox) v).isChecked();
                item.setChecked(isChecked);
                if (listener != null) {
                    // Built from the item's id and name with the new state, so the listener is
                    // told of unchecks as well as checks.
                    ReferralHosRes hos = new ReferralHosRes(item.getHosId(), item.getHosName(), isChecked);
                    listener.onSelectHos(hos);
                }
            }
        });

        // 来源类型1001时不显示选择框
        if (sourceType == 1001) {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(item.getHosName())) {
            viewHolder.cityLayout.setVisibility(View.GONE);
            viewHolder.hosLayout.setVisibility(View.VISIBLE);
            viewHolder.hosNameText.setText(item.getHosName());
            viewHolder.cityLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Restores the box from the item; a reused row's box would otherwise keep its last
            // state.
            viewHolder.checkBox.setChecked(item.isChecked());
        } else {
            viewHolder.cityLayout.setVisibility(View.VISIBLE);
            viewHolder.hosLayout.setVisibility(View.GONE);
            // City rows leave the checkbox untouched.
            viewHolder.cityNameText.setText(item.getCityName());
        }

        // The hospital divider is hidden only on the last row.
        viewHolder.hosLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        return view;
    }

    public void setItems(List<ReferralAdBooksHosLocalRes> items) {
        // The adapter's list is replaced if it is empty, then cleared and refilled, so the adapter
        // never holds the caller's list itself.
        if (InputValidator.isListEmpty(this.items)) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private class ReferralHosGroupViewHolder {
        private LinearLayout cityLayout;
        private LinearLayout hosLayout;
        private TextView cityNameText;
        private TextView hosNameText;
        private View cityLine;
        private View hosLine;
        private CheckBox checkBox;
    }
}
