/*
 * Adapts a flat list that mixes city header entries and hospital entries into one list view. An
 * entry with a non-blank hospital name is drawn as a hospital row, and any other entry as a city
 * row. Both kinds use one inflated layout that holds both parts, and the unused part is hidden.
 * Views are reused through a holder stored in the view's tag, and setItems swaps in a new list and
 * asks the list view to redraw.
 */
package com.wellebex.referral.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralAdBooksHosLocalRes;

import java.util.List;

/**
 * Description: 转诊本地通讯录医院
 */
public class ReferralAdBooksHosAdapter extends BaseAdapter {
    private List<ReferralAdBooksHosLocalRes> items;

    /**
     * Keeps the caller's list itself rather than a copy, then triggers a redraw.
     */
    public void setItems(List<ReferralAdBooksHosLocalRes> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows.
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
        View view = null;
        ReferralAdBooksHosViewHolder viewHolder = null;
        // The first time a row is made, its child views are looked up once and cached in a holder
        // on the tag; later calls reuse both the view and the holder.
        if (convertView == null) {
            viewHolder = new ReferralAdBooksHosViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_item_referral_adbooks_hos_list_a1, null);
            viewHolder.cityLayout = (LinearLayout) view.findViewById(R.id.itemCityLayout);
            viewHolder.hosLayout = (LinearLayout) view.findViewById(R.id.itemHosLayout);
            viewHolder.cityNameText = (TextView) view.findViewById(R.id.itemTvCityName);
            viewHolder.hosNameText = (TextView) view.findViewById(R.id.itemTvHosName);
            viewHolder.cityLine = view.findViewById(R.id.itemCityLine);
            viewHolder.hosLine = view.findViewById(R.id.itemHosLine);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ReferralAdBooksHosViewHolder) convertView.getTag();
            view = convertView;
        }

        ReferralAdBooksHosLocalRes item = (ReferralAdBooksHosLocalRes) getItem(position);

        if (item != null) {
            //hos名称为空时显示城市item
            if (!StringUtils.isBlank(item.getHosName())) {
                viewHolder.cityLayout.setVisibility(View.GONE);
                viewHolder.hosLayout.setVisibility(View.VISIBLE);
                viewHolder.hosNameText.setText(item.getHosName());
                // In a hospital row, the city divider is hidden only on the very first row.
                viewHolder.cityLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            } else {
                viewHolder.cityLayout.setVisibility(View.VISIBLE);
                viewHolder.hosLayout.setVisibility(View.GONE);
                viewHolder.cityNameText.setText(item.getCityName());
            }

            // The hospital divider is hidden on the last row so that no line trails the list.
            if (position == items.size() - 1) {
                viewHolder.hosLine.setVisibility(View.GONE);
            } else {
                viewHolder.hosLine.setVisibility(View.VISIBLE);
            }
        } else {
            // A null entry hides both parts and leaves an empty row.
            viewHolder.cityLayout.setVisibility(View.GONE);
            viewHolder.hosLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Holds one row's child views so that rebinding a reused row needs no further findViewById
     * calls.
     */
    private class ReferralAdBooksHosViewHolder {
        private LinearLayout cityLayout;
        private LinearLayout hosLayout;
        private TextView cityNameText;
        private TextView hosNameText;
        private View cityLine;
        private View hosLine;
    }
}
