/*
 * Shows drug directory categories as a single-selection list in which the chosen row is drawn in
 * the primary colour on white. setSelectedPosition records both the index and the category name at
 * that index, then redraws. getView highlights a row only when both still match; every other row
 * gets the normal colour state list and selector background.
 */
package com.wellebex.prescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDrugDirectoryRes;
import com.wellebex.prescription.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方药品录入 药品目录适配器
 * 
 */
@SuppressLint("InflateParams")
public class DrugDirectoryAdapter extends ArrayAdapter<PrescriptionDrugDirectoryRes> {

	/**
	 * -1 means nothing is selected; writing this public field directly skips the name capture and
	 * redraw done by setSelectedPosition.
	 */
	public int selectedPosition = -1;

	private String selectedText = "";

	private int primaryColor;

	private ColorStateList textColorStateList;

	public DrugDirectoryAdapter(Context context, List<PrescriptionDrugDirectoryRes> datas) {
		// A null list is replaced by an empty one so counting and item lookups work from the
		// start; resource 0 is passed because getView inflates its own layout.
		super(context, 0, datas == null ? new ArrayList<PrescriptionDrugDirectoryRes>() : datas);
		primaryColor = context.getResources().getColor(R.color.wellebex_app_color_primary);
		textColorStateList = context.getResources().getColorStateList(R.color.wellebex_selector_prescription_drug_listitem);
	}

	public String getSelectedText() {
		// Returns the name now at the selected index, which can differ from the name captured at
		// selection time, or null when no valid index is selected.
		return selectedPosition >= 0 && selectedPosition < getCount() ? getDrugTypeName(selectedPosition) : null;
	}

	public void setSelectedPosition(int position) {
		// Out-of-range positions are ignored, leaving the previous selection and skipping the
		// redraw.
		if (position >= 0 && position < getCount()) {
			selectedPosition = position;
			selectedText = getDrugTypeName(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DrugDirectoryViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new DrugDirectoryViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_drug_parent_list, null);
			viewHolder.leftView = convertView.findViewById(R.id.offParentListItemLeft);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.offParentListItem);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DrugDirectoryViewHolder) convertView.getTag();
		}
		String text = "";
		if (position < getCount()) text = getDrugTypeName(position);
		viewHolder.textView.setText(text);

		// Both branches set colour and background because rows are recycled and would otherwise
		// keep another row's highlight.
		if (selectedText != null && selectedText.equals(text) && selectedPosition == position) {
			viewHolder.textView.setTextColor(primaryColor);
			viewHolder.textView.setBackgroundColor(Color.WHITE);
		} else {
			viewHolder.textView.setTextColor(textColorStateList);
			viewHolder.textView.setBackgroundResource(R.drawable.wellebex_selector_prescription_listitem_bg);
		}

		return convertView;
	}

	public String getDrugTypeName(int position) {
		PrescriptionDrugDirectoryRes data = getItem(position);
		return data == null ? "" : data.getDrugTypeName();
	}

	private class DrugDirectoryViewHolder {

		private View leftView;

		private TextView textView;
	}
}
