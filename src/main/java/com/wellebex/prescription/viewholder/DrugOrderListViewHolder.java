/*
 * Renders one drug line of a prescription order from an OltPrescriptionMedDetailDto: the name, a
 * localized spec label followed by the spec, the pack count prefixed with x, and the manufacturer,
 * which is hidden when empty.
 */
package com.wellebex.prescription.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.OltPrescriptionMedDetailDto;
import com.wellebex.prescription.R;
import com.wellebex.ui.adapter.ViewHolder;

/**
 * 处方药品列表holder
 */
public class DrugOrderListViewHolder extends ViewHolder<OltPrescriptionMedDetailDto> {

	private TextView drugNameText;
	private TextView drugSpecText;
	private TextView numText;
	private TextView manufacturerText;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.wellebex_item_drug_order_list,null);
		drugNameText = view.findViewById(R.id.drugNameText);
		drugSpecText = view.findViewById(R.id.drugSpecText);
		numText = view.findViewById(R.id.drugNumText);
		manufacturerText = view.findViewById(R.id.drugManufaturerText);
		return view;
	}

	@Override
	public void bindView(int index, OltPrescriptionMedDetailDto dto, View view) {
		// A null item leaves the row as its previous bind left it, because nothing is reset before
		// this return.
		if(dto == null) return;
		drugNameText.setText(dto.getMedChemName());
		drugSpecText.setText(drugSpecText.getContext().getString(R.string.wellebex_prescription_drug_spec_label)+dto.getMedSpecificaions());
		// A pack count of 3 shows as x3.
		numText.setText("x"+dto.getMinPackNum());
		manufacturerText.setText(dto.getDrugManufaturer());
		//厂家为空时隐藏
		manufacturerText.setVisibility(TextUtils.isEmpty(dto.getDrugManufaturer())? View.GONE:View.VISIBLE);
	}
}
