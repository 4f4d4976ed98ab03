/*
 * Keeps every row in one in-memory list, and each mutator ends with notifyDataSetChanged so the
 * whole list redraws.
 */
package com.wellebex.ui.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据显示适配器；适用于不需要实现分页读取的情况，所有的数据源随时更新到显示的列表中
 * 
 * @param <ItemDataType>
 *            列表元素的数据类型
 */
public class ListDataAdapter<ItemDataType> extends HolderAdapter<ItemDataType> {

	protected List<ItemDataType> items = new ArrayList<ItemDataType>();

	public ListDataAdapter() {
		super();
	}

	public ListDataAdapter(ViewHolderCreator<ItemDataType> holderCreator) {
		super(holderCreator);
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	/** 添加数据 */
	public void addItems(List<ItemDataType> newItems) {
		if (newItems != null) {
			// A null list adds nothing but still triggers a redraw.
			items.addAll(newItems);
		}

		notifyDataSetChanged();
	}

	/** 添加数据，并且清空原来的数据 */
	public void setItems(List<ItemDataType> newItems) {
		items.clear();
		if (newItems != null) {
			items.addAll(newItems);
		}
		notifyDataSetChanged();
	}

	/** 获取数据项集合 */
	public List<ItemDataType> getItems() {
		// Returns the live list, so changing it directly skips notifyDataSetChanged.
		return items;
	}

	/**
	 * @return 此对象所包含的数据数量
	 */
	public int getCount() {
		return items.size();
	}

	@Override
	public ItemDataType getItem(int position) {
		// Out-of-range positions, including negative ones, give null instead of an exception.
		if ((items.size() > position) && (position >= 0))
			return items.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when items are inserted or removed.
		return position;
	}
}
