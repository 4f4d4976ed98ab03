/*
 * Lays out one prescription record row. createView inflates the row and keeps its six text views,
 * and bindView fills them from a PrescriptionVo, splitting the creation time into a year part and
 * a month-day part. createView must run before bindView, because bindView writes through the
 * fields that createView sets.
 */
package com.wellebex.prescription.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionVo;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 处方记录列表holder
 */
public class CommonRecordViewHolder extends ViewHolder<PrescriptionVo> {

	private TextView monthText;
	private TextView yearText;
	private TextView resultText;
	private TextView patNameText;
	private TextView deptNameText;
	private TextView hosNameText;


	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.hs_item_common_record,null);
		monthText = view.findViewById(R.id.dataMouthTV);
		yearText =  view.findViewById(R.id.dataYearTV);
		resultText = view.findViewById(R.id.resultDiangoseTV);
		patNameText = view.findViewById(R.id.patNameTV);
		deptNameText = view.findViewById(R.id.deptNameTV);
		hosNameText = view.findViewById(R.id.hosNameTV);
		return view;
	}

	@Override
	public void bindView(int index, PrescriptionVo vo, View view) {

		String dateStr = vo.getCreateTime();
		// Both date fields are cleared first, so a reused row shows nothing from its previous item
		// when the new time is empty.
		yearText.setText("");
		monthText.setText("");
		//拆分为年份和月-日显示
		if(!TextUtils.isEmpty(dateStr)){
			if(dateStr.length() >= 10){
				// For text of the form yyyy-MM-dd, characters 0 to 3 give the year and characters
				// 5 to 9 give MM-dd, which skips the separator at index 4.
				yearText.setText(dateStr.substring(0,4));
				monthText.setText(dateStr.substring(5,10));
			}else{
				// Shorter text goes whole into the month field, and the year field stays empty.
				monthText.setText(dateStr);
			}
		}

		resultText.setText(vo.getResult());
		patNameText.setText(vo.getDocName());
		deptNameText.setText(vo.getSectName());
		hosNameText.setText(vo.getHosName());
	}
}
