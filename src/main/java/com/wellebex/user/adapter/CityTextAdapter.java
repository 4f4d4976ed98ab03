/*
 * Lists CityRes entries as single text rows, colouring the row at the selected position with the
 * primary colour and every other row with the dark text colour. Setting the selection does not
 * redraw the list here, so the new colour shows only when rows are next bound.
 */
package com.wellebex.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.CityRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.user.R;

import java.util.List;

/**
 * 城市adapter
 * 
 *
 */
public class CityTextAdapter extends BaseAdapter {
	private List<CityRes> cities;
	private int selectedPosition = -1;
	 
	public CityTextAdapter(List<CityRes> cities){
		this.cities = cities;
	}
	 
	public void setSelectedPosition(int position) {
		// There is no notifyDataSetChanged here, so the caller must refresh the list for the
		// change to appear.
		selectedPosition = position;
	}
	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities == null ? null : cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityTextHolder holder = null;
        View view = convertView;
		if (null == view) {
			holder = new CityTextHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.wellebex_item_user_area_list_a1, null);
            // The inflated layout's root is itself the TextView, so it is cast directly instead of
            // being searched.
            holder.nameView = (TextView) view;
			view.setTag(holder);
		} else {
			holder = (CityTextHolder) view.getTag();
		}
        CityRes item = (CityRes) getItem(position);
		if (null != item) {
            // Names are trimmed before display, so "  Abc " shows as "Abc"; a null or
            // whitespace-only name shows as an empty string.
            holder.nameView.setText(null == item.getDictName() || StringUtils.isEmpty(item.getDictName().trim()) ? "" : item.getDictName().trim());
		}
		if (selectedPosition == position) {
			holder.nameView.setTextColor(parent.getContext().getResources()
					.getColor(R.color.wellebex_app_color_primary));
		} else {
			holder.nameView.setTextColor(parent.getContext().getResources()
					.getColor(R.color.wellebex_app_color_87_black));
		}
		return view;
	}

	private class CityTextHolder {
        private TextView nameView;
    }
}
