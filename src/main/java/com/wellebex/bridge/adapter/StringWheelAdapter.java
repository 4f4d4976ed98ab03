/*
 * Supplies string entries to a wheel view through the shared picker row layout, showing each
 * string in its text view and storing it as the row's tag.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.bridge.R;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class StringWheelAdapter extends WheelViewAdapter {
	
	private List<String> items;

	public StringWheelAdapter(Context context, List<String> items) {
		super(context, R.layout.threelink_picker_data_layout,0);
		this.items=items;
		setItemTextViewId(R.id.country_name);
	}
	
	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		String text=items.get(index);
		// Text over four characters long switches to size 13 before the base class builds the row.
		if(text!=null && text.length()>4)
			setTextSize(13);
		View view= super.getItemView(index, cachedView, parent);
		view.setTag(items.get(index));
		return view;
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list gives zero rows.
		if(InputValidator.isListEmpty(items))
			return 0;
		return items.size();
	}

	@Override
	public CharSequence getItemText(int i) {
		return items.get(i);
	}

}
