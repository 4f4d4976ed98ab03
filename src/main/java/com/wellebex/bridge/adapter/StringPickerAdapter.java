/*
 * Feeds a list of strings to a wheel picker, using the shared row layout and its text view for
 * each entry and tagging each row view with its string.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.bridge.R;
import com.wellebex.core.util.InputValidator;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class StringPickerAdapter extends WheelViewAdapter {
	
	private List<String> items;

	public StringPickerAdapter(Context context, List<String> items) {
		super(context, R.layout.threelink_picker_data_layout,0);
		this.items=items;
		setItemTextViewId(R.id.country_name);
	}
	
	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		String text=items.get(index);
		// Entries longer than four characters get text size 13, set before the base class builds
		// the row.
		if(text!=null && text.length()>4)
			setTextSize(13);
		View view= super.getItemView(index, cachedView, parent);
		view.setTag(items.get(index));
		return view;
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list shows an empty wheel.
		if(InputValidator.isListEmpty(items))
			return 0;
		return items.size();
	}

	@Override
	public CharSequence getItemText(int i) {
		return items.get(i);
	}

}
