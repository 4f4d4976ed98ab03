/*
 * Builds each list row through a ViewHolder made by a pluggable ViewHolderCreator and stores the
 * holder in the row view's tag. When a row is recycled, the holder is taken back from the tag and
 * reused. Subclasses supply only the data through getItem, and the holder does the binding.
 */
package com.wellebex.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 基类适配器，基于MVC架构模式的适配器；处理View对象的创建、MVC元素的关联绑定， 但不包含View的数据绑定逻辑
 * 
 */
public abstract class HolderAdapter<ItemDataType> extends BaseAdapter {
	/**
	 * -1 means no row is selected; this value is copied into each holder before binding.
	 */
	private int selectedPosition = -1;// 选中的位置
	protected ViewHolderCreator<ItemDataType> holderCreator;

	/**
	 * 创建适配器
	 */
	public HolderAdapter() {
		super();
	}

	/**
	 * 创建适配器
	 */
	public HolderAdapter(ViewHolderCreator<ItemDataType> householderCreator) {
		super();
		holderCreator = householderCreator;
	}

	/** 设置ViewHolder构造器 */
	public void setHolderCreator(
			ViewHolderCreator<ItemDataType> householderCreator) {
		holderCreator = householderCreator;
	}

	public abstract ItemDataType getItem(int position);

	private ViewHolder<ItemDataType> createHolder(int position) {
		// A creator must be set, through the constructor or setHolderCreator, before the first row
		// is built.
		if (holderCreator == null)
			throw new RuntimeException("view holder creator is null");

		return holderCreator.createViewHolder(position);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemDataType model = getItem(position);

		ViewHolder<ItemDataType> holder;
		// A recycled view is reused only if its tag is a ViewHolder; otherwise a new holder and
		// view are made.
		if ((convertView == null)
				|| !(convertView.getTag() instanceof ViewHolder)) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			holder = createHolder(position);
			// If the creator returns null, no view is inflated and the given convertView, possibly
			// null, is returned unbound.
			if (holder != null) {
				convertView = holder.createView(inflater);
				if (convertView != null)
					convertView.setTag(holder);
			}
		} else {
			holder = (ViewHolder<ItemDataType>) convertView.getTag();
		}

		if (holder != null) {
			// The holder's position field receives the selected position, while the row index
			// reaches bindView as its own argument.
			holder.position = getSelectedPosition();
			holder.bindView(position, model, convertView);
		}
		return convertView;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
