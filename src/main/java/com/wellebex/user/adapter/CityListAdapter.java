/*
 * Shows a list of CityRes entries as text rows and marks the single selected row with a visible
 * left indicator and the text view's selected state. The caller sets the selection through
 * setSelectedPosition, which redraws the list, and getView compares each row's position against
 * it. Rows are recycled through a holder kept in the view tag.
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
 * 城市适配器。
 * 
 *
 */
public class CityListAdapter extends BaseAdapter {
	private List<CityRes> cities;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;
	
	public CityListAdapter(List<CityRes> cities){
		this.cities = cities;
	}
	
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		// Rebinds every visible row so the old highlight is cleared and the new one drawn.
		this.notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemHolder holder = null;
        View view = convertView;
		// A fresh row is inflated and its two child views are cached in a holder tag, so recycled
		// rows skip the findViewById lookups.
		if (view == null) {
			holder = new CityItemHolder();
			view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.wellebex_item_user_city_list_a1, null);
			holder.leftView = view.findViewById(R.id.cityListItemLeft);
			holder.textView = (TextView) view.findViewById(R.id.cityListItem);
			view.setTag(holder);
		} else {
			holder = (CityItemHolder) view.getTag();
		}
        CityRes item = (CityRes) getItem(position);
		if (null != item) {
            holder.textView.setText(StringUtils.isEmpty(item.getDictName()) ? "" : item.getDictName());
		}
		// Both branches set visibility and selected state explicitly, because a recycled row may
		// still carry the previous row's highlight.
		if (selectedPosition == position) {
			holder.leftView.setVisibility(View.VISIBLE);
			holder.textView.setSelected(true);
        } else {
			holder.leftView.setVisibility(View.GONE);
			holder.textView.setSelected(false);
		}
		return view;
	}

	private class CityItemHolder {
		private View leftView;
		private TextView textView;
	}

}
