/*
 * Renders one prescription record row from a PrescriptionVo in the same layout as the history
 * holder: gender avatar background, patient info, creation time, diagnosis, and a status styled by
 * StatusStyler. Because all four texts are emptied first and the outer catch only logs, a failing
 * step leaves that field and every later one blank.
 */
package com.wellebex.prescription.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionVo;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.prescription.R;
import com.wellebex.prescription.status.StatusStyler;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 处方记录列表holder
 */
public class PrescriptionRecordViewHolder extends ViewHolder<PrescriptionVo> {

	private Context context;
	private RoundedImageView logoImage;
	private TextView nameText;
	private TextView dateText;
	private TextView resultText;
	private TextView statusText;

	public PrescriptionRecordViewHolder(Context context) {
		this.context = context;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.hs_item_precription_record_new, null);
		logoImage = (RoundedImageView) view.findViewById(R.id.logoRIV);
		nameText = (TextView) view.findViewById(R.id.nameTV);
		dateText = (TextView) view.findViewById(R.id.dateTV);
		resultText = (TextView) view.findViewById(R.id.resultTV);
		statusText = (TextView) view.findViewById(R.id.statusTV);
		return view;
	}

	@Override
	public void bindView(int index, PrescriptionVo vo, View view) {
		// A null item skips everything, including the clearing below.
		if(null !=vo){
			// Clear the text first so a reused row never keeps the previous item's values.
			nameText.setText("");
			dateText.setText("");
			resultText.setText("");
			statusText.setText("");
			try{
				//设置性别
				CommonUtils.setGenderBackground(context,vo.getSex(),logoImage);

				//设置姓名
				String patName = vo.getPatName();
				String nameStr = CommonUtils.buildPatientInfo(context, patName,vo.getSex(),vo.getAge());
				nameText.setText(nameStr);

				//设置时间
				if (!TextUtils.isEmpty(vo.getCreateTime())) {
					// A parse or format failure blanks only the date; binding continues with the
					// diagnosis and status.
					try {
						long longtime = CalendarDate.parse(vo.getCreateTime()).getTimeMillis();
						String timeFormat = CommonUtils.formatMessageTime(context, longtime);
						dateText.setText(timeFormat);
					} catch (Exception e) {
						Log.w("PrescriptionRecordVH", "createTime not parsed", e);
						dateText.setText("");
					}
				} else {
					dateText.setText("");
				}

				//设置处方诊断
				resultText.setText(vo.getResult());

				//设置状态
				StatusStyler.applyStatus(context,vo.getpStatus(),vo.getpStatusDesc(),statusText);
			}catch (Exception e){
				// Unlike the history holder, nothing is written here, so after a failure the texts
				// hold only what was set before it.
				Log.w("PrescriptionRecordVH", "bindView failed", e);
			}

		}

	}
}
