/*
 * Supplies referral sections to a wheel picker, showing each section's name in the row text view
 * and tagging each row view with its section object so the record can be read back from the view.
 */
package com.wellebex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.bridge.response.referral.ReferralSectionRes;
import com.wellebex.core.util.InputValidator;
import com.wellebex.doctor.R;
import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.List;

public class ReferralSectionWheelAdapter extends WheelViewAdapter {
	private List<ReferralSectionRes> sections;

	public ReferralSectionWheelAdapter(Context context, List<ReferralSectionRes> sections) {
		super(context, R.layout.threelink_picker_data_layout, 0);
		this.sections = sections;
		setItemTextResource(R.id.country_name);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		String text = sections.get(index).getSectName();
		// 名称较长时缩小字号
		if(text != null && text.length() > 4) {
			setTextSize(13);
		}
		convertView = super.getItem(index, convertView, parent);
		convertView.setTag(sections.get(index));
		return convertView;
	}


	public ReferralSectionRes getReferralSection(int index){
		return sections.get(index);
	}

	@Override
	public int getItemsCount() {
		// A null or empty list yields zero rows; the index-based methods expect an index below
		// this count.
		return InputValidator.isListEmpty(sections) ? 0 : sections.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		return sections.get(index).getSectName();
	}

}
