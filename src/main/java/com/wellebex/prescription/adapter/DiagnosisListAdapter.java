/*
 * Feeds a list view with diagnosis entries and lets the host react when the add button of an entry
 * is pressed. The host supplies entries through setDiagnosisList, which also triggers a redraw,
 * and registers an OnDiagnosisAddListener. getView binds each recycled row and routes add clicks
 * to that listener with the row's position and entry. Entries already flagged as added show no add
 * button.
 */
package com.wellebex.prescription.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.prescription.R;

import java.util.List;

/**
 * 疾病类型列表适配器
 */
public class DiagnosisListAdapter extends BaseAdapter {

	private List<PrescriptionDiagnosisListRes> diagnosisList;

	private OnDiagnosisAddListener addListener;

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the adapter can be attached before any data
		// is set.
		return InputValidator.isListEmpty(diagnosisList) ? 0 : diagnosisList.size();
	}

	@Override
	public PrescriptionDiagnosisListRes getItem(int position) {
		return InputValidator.isListEmpty(diagnosisList) ? null : diagnosisList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DiagnosisViewHolder viewHolder;
		// Rows are recycled: a new row is inflated and its views cached in a holder stored as the
		// view's tag, otherwise the holder is read back from the reused view's tag.
		if (convertView == null) {
			viewHolder = new DiagnosisViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_item_prescription_disease_a1, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.itemDiseaseNameTv);
			viewHolder.addView = (ImageView) convertView.findViewById(R.id.itemDiseaseAddTv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DiagnosisViewHolder) convertView.getTag();
		}
		final PrescriptionDiagnosisListRes diagnosis = getItem(position);
		if (diagnosis != null) {
		    //列表颜色重置
			viewHolder.nameView.setTextColor(parent.getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
			//已添加的条目不显示添加按钮
			if (diagnosis.isAdded()) {
				viewHolder.addView.setVisibility(View.GONE);
			} else {
				viewHolder.addView.setVisibility(View.VISIBLE);
				// The click listener is replaced on every bind so a recycled row reports the
				// position and entry it shows now, not those of an earlier bind.
				viewHolder.addView.setOnClickListener(new SafeClickListener() {
					@Override
					public void onSingleClick(View v) {
						if (addListener != null) {
							addListener.onAddClick(position, diagnosis);
						}
					}
				});
				viewHolder.addView.setEnabled(true);
			}
			// A non-empty highlighted name is parsed as HTML so its markup renders as styling;
			// otherwise the plain name is shown.
			if (!TextUtils.isEmpty(diagnosis.getIcdNameHighlight())) {
				viewHolder.nameView.setText(Html.fromHtml(diagnosis.getIcdNameHighlight()));
			} else {
				viewHolder.nameView.setText(diagnosis.getIcdName());
			}
		}
		return convertView;
	}

	public void setDiagnosisList(List<PrescriptionDiagnosisListRes> diagnosisList) {
		this.diagnosisList = diagnosisList;
		notifyDataSetChanged();
	}

	public List<PrescriptionDiagnosisListRes> getDiagnosisList() {
		return diagnosisList;
	}

	public void setAddListener(OnDiagnosisAddListener addListener) {
		this.addListener = addListener;
	}

	private class DiagnosisViewHolder {
		private TextView nameView;

		private ImageView addView;
	}

	/**
	 * 诊断添加监听
	 */
	public interface OnDiagnosisAddListener {
		/**
		 * 添加按钮点击事件处理
		 *
		 * @param position 列表索引位置
		 * @param diagnosis 疾病条目Bean
		 */
		void onAddClick(int position, PrescriptionDiagnosisListRes diagnosis);
	}

}
