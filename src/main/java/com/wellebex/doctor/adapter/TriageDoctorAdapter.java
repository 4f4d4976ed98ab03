/*
 * Backs a grid of chosen doctors for triage, where each doctor tile shows photo, name and level
 * with a delete button, and a trailing add tile appears while the list is below its cap. The
 * doctor list is held by reference and swapped with setDocs. Delete clicks report the tile
 * position to a DoctorTriageActivity.DeleteListener, and getItem returns null for the add tile so
 * the two kinds of row can be told apart.
 */
package com.wellebex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;
import com.wellebex.doctor.activity.DoctorTriageActivity;
import com.wellebex.doctor.entity.DocVoResBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TriageDoctorAdapter extends ArrayAdapter<DocVoResBean> {

	private List<DocVoResBean> docs;
	private int maxDocCount;
	private final DisplayImageOptions addImageOptions;
	private final DisplayImageOptions photoOptions;
	private DoctorTriageActivity.DeleteListener itemListener;

	public TriageDoctorAdapter(Context context, List<DocVoResBean> data, int maxCount,DoctorTriageActivity.DeleteListener listener) {
		super(context, 0);
		this.docs = data;
		// The stored cap is two above the count passed in; with maxCount 3 the add tile keeps
		// showing until the list holds 5 doctors.
		this.maxDocCount = maxCount+2;
		this.addImageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_doctor_picture_add);
		this.photoOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
		this.itemListener = listener;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (!InputValidator.isListEmpty(docs)) {
			count = docs.size();
		}
		// One extra row is counted for the add tile while below the cap: 0 doctors give 1 row,
		// while with a cap of 5, 5 doctors give 5 rows and no add tile.
		return count < maxDocCount ? count + 1 : count;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Positions past the count return null instead of a view.
		if (position >= getCount()) {
			return null;
		}
		TriageDoctorViewHolder holder;
		View contentView;
		if (convertView == null) {
			holder = new TriageDoctorViewHolder();

			contentView = View.inflate(parent.getContext(), R.layout.wellebex_item_doctor_triage_doctor_a1, null);
			holder.photoView = (RoundedImageView) contentView.findViewById(R.id.docPhotoIv);
			holder.deleteView = (ImageView) contentView.findViewById(R.id.deleteIV);
			holder.nameView = (TextView) contentView.findViewById(R.id.docNameTv);
			holder.levelView = (TextView) contentView.findViewById(R.id.docSectTv);

			contentView.setTag(holder);
		} else {
			holder = (TriageDoctorViewHolder) convertView.getTag();
			contentView = convertView;
		}

		// At the add tile's position this is null, which that branch never reads.
		DocVoResBean item = getItem(position);
		// 未满时最后一项为添加按钮
		if (position == getCount() - 1 && (docs == null || docs.size() < maxDocCount)) {
			holder.photoView.setBackgroundResource(R.drawable.hs_doctor_shape_dash_circle);
			ImageLoader.getInstance().displayImage("", holder.photoView, addImageOptions);
			holder.deleteView.setVisibility(View.GONE);

			holder.nameView.setVisibility(View.GONE);
			holder.levelView.setVisibility(View.GONE);
		} else {
			holder.photoView.setBackgroundResource(R.drawable.hs_doctor_shape_solid_circle);
			ImageLoader.getInstance().displayImage(item.getHeadPhoto(), holder.photoView, photoOptions);
			holder.deleteView.setVisibility(View.VISIBLE);
			// A new listener captures this call's position on each bind, so a recycled view
			// reports the row it now shows.
			holder.deleteView.setOnClickListener(new SafeClickListener() {
				@Override
				public void onSingleClick(View view) {
					if (itemListener != null) {
						itemListener.onDelete(position);
					}
				}
			});

			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(StringUtils.isEmpty(item.getDocName()) ? "" : item.getDocName());

			holder.levelView.setVisibility(View.VISIBLE);
			holder.levelView.setText(StringUtils.isEmpty(item.getMediLevelName()) ? "" : item.getMediLevelName());
		}
		return contentView;
	}

	/**
	 * 刷新就医数据
	 * @param docs
     */
	public void setDocs(List<DocVoResBean> docs) {
		// The new list is stored by reference, so later changes to it show only after another
		// notifyDataSetChanged.
		this.docs = docs;
		notifyDataSetChanged();
	}

	@Override
	public DocVoResBean getItem(int position) {
		// Returns null for an empty list or any position outside it, including the add tile's
		// position.
		if (InputValidator.isListEmpty(docs) || position < 0 || position >= docs.size()) {
			return null;
		}
		return docs.get(position);
	}

	private class TriageDoctorViewHolder {
		private RoundedImageView photoView;
		private ImageView deleteView;
		public TextView nameView;
		public TextView levelView;
	}
}
