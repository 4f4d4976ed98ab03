/*
 * Renders a prescription detail list in which each item is either a header block with patient,
 * prescription number, diagnosis and doctor signature, or a drug line. getView picks the block by
 * the item's type code: 0 shows the header and hides the drug layout, while 1 and 2 show the drug
 * layout and differ only in the separator, a dashed line for 1 and a sawtooth edge for 2. Because
 * one row layout holds both blocks, each bind toggles the visibility of both.
 */
package com.wellebex.prescription.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;
import com.wellebex.prescription.entity.PrescriptionDetailItemRes;

import java.util.List;

public class PrescriptionDetailAdapter extends BaseAdapter {

	private List<PrescriptionDetailItemRes> detailList;

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged afterwards for the
	 * list view to redraw.
	 */
	public void setDetailList(List<PrescriptionDetailItemRes> detailList) {
		this.detailList = detailList;
	}

	@Override
	public int getCount() {
		return InputValidator.isListEmpty(detailList)?0:detailList.size();
	}

	@Override
	public PrescriptionDetailItemRes getItem(int i) {
		return InputValidator.isListEmpty(detailList)?null:detailList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		DetailViewHolder viewHolder;
		// The single row layout contains both the header and the drug blocks, so every view of
		// both is looked up once and cached in the holder.
		if (view == null) {
			viewHolder = new DetailViewHolder();
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wellebex_item_prescription_detail, null);
			viewHolder.titleLayout = (LinearLayout) view.findViewById(R.id.itemTitleLayout);
			viewHolder.drugLayout = (LinearLayout) view.findViewById(R.id.itemDrugLayout);
			viewHolder.sawtoothLayout = (LinearLayout) view.findViewById(R.id.itemDrugSawtoothLayout);
			viewHolder.signatureLayout = (LinearLayout) view.findViewById(R.id.docSignatureLayout);
			viewHolder.signatureImage = (ImageView) view.findViewById(R.id.docSignatureImage);

			viewHolder.patNameView = (TextView) view.findViewById(R.id.itemTvPatName);
			viewHolder.patSexView = (TextView) view.findViewById(R.id.patSexText);
			viewHolder.patAgeView = (TextView) view.findViewById(R.id.patAgeText);
			viewHolder.prescriptionNoView = (TextView) view.findViewById(R.id.itemTvPrescriptionNO);
			viewHolder.diseasesView = (TextView) view.findViewById(R.id.itemTvDiseases);
			viewHolder.drugNameView = (TextView) view.findViewById(R.id.itemTvDrugName);
			viewHolder.drugNumView = (TextView) view.findViewById(R.id.itemTvDrugNum);
			viewHolder.drugSpecView = (TextView) view.findViewById(R.id.itemTvDrugSpec);
			viewHolder.drugUsageView = (TextView) view.findViewById(R.id.itemTvDrugUsage);
			viewHolder.dashLineView = view.findViewById(R.id.itemDrugDashLine);

			view.setTag(viewHolder);
		} else {
			viewHolder = (DetailViewHolder) view.getTag();
		}
		PrescriptionDetailItemRes item = getItem(i);
		if (item != null) {
			if (item.getItemType() == 0) {
				viewHolder.titleLayout.setVisibility(View.VISIBLE);
				viewHolder.drugLayout.setVisibility(View.GONE);

				viewHolder.patNameView.setText(item.getPatName());
				viewHolder.patSexView.setText(item.getPatSexDesc());
				viewHolder.patAgeView.setText(item.getPatAgeDesc());
				// Concatenation turns the id into a String, so setText never treats a number as a
				// resource id.
				viewHolder.prescriptionNoView.setText("" + item.getAccPscriptId());
				viewHolder.diseasesView.setText(item.getResult());
				
				// An empty signature hides the signature block; otherwise the text is
				// Base64-decoded into image bytes and turned into a bitmap, and BitmapFactory
				// returns null for bytes it cannot decode, which leaves the image view empty.
				if (TextUtils.isEmpty(item.getDocSignature())) {
					viewHolder.signatureLayout.setVisibility(View.GONE);
				} else {
					viewHolder.signatureLayout.setVisibility(View.VISIBLE);
					
					byte[] imgBytes = Base64.decode(item.getDocSignature(), Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
					viewHolder.signatureImage.setImageBitmap(bitmap);
				}
			} else if (item.getItemType() == 1 || item.getItemType() == 2) {
				viewHolder.titleLayout.setVisibility(View.GONE);
				viewHolder.drugLayout.setVisibility(View.VISIBLE);
				if (item.getItemType() == 1) {
					viewHolder.dashLineView.setVisibility(View.VISIBLE);
					viewHolder.sawtoothLayout.setVisibility(View.GONE);
				} else {
					viewHolder.dashLineView.setVisibility(View.GONE);
					viewHolder.sawtoothLayout.setVisibility(View.VISIBLE);
				}
				viewHolder.drugNameView.setText(item.getDrugChemName());
				// Dismounting equal to 1 counts in appearance units, any other value including
				// null in packing units; e.g. a pack count of 3 with unit "box" shows "x3box".
				if (item.getDismounting() != null && item.getDismounting().intValue() == 1) {
					viewHolder.drugNumView.setText("x" + item.getMinPackNum() + item.getDrugApperanceUnit());
				} else {
					viewHolder.drugNumView.setText("x" + item.getMinPackNum() + item.getDrugPackingUnit());
				}

				// Spec and usage lines start with a fixed label and append the value only when
				// present, so an empty value leaves the bare label.
				StringBuffer sb = new StringBuffer(viewGroup.getContext().getResources().getString(R.string.wellebex_prescription_drug_spec_label));
				if (!StringUtils.isEmpty(item.getDrugSpec())) {
					sb.append(item.getDrugSpec());
				}
				viewHolder.drugSpecView.setText(sb.toString());

				sb = new StringBuffer(viewGroup.getContext().getResources().getString(R.string.wellebex_prescription_drug_usage_label));
				if (!StringUtils.isEmpty(item.getUsageDesc())) {
					sb.append(item.getUsageDesc());
				}
				viewHolder.drugUsageView.setText(sb.toString());
			}
		}
		return view;
	}

	private class DetailViewHolder {
		private LinearLayout titleLayout;
		private LinearLayout drugLayout;
		private LinearLayout sawtoothLayout;

		private TextView patNameView;
		private TextView patSexView;
		private TextView patAgeView;
		private TextView prescriptionNoView;
		private TextView diseasesView;

		private TextView drugNameView;
		private TextView drugNumView;
		private TextView drugSpecView;
		private TextView drugUsageView;
		private View dashLineView;

		private LinearLayout signatureLayout;
		private ImageView signatureImage;
	}
}
