/*
 * Displays rows straight from a PagedList set by the caller, with no list of its own; while none
 * is set it reports zero rows and null items.
 */
package com.wellebex.ui.adapter;

/**
 * 自动实现分页读取数据的适配器；由于数据来源是分页形式的，而此对象不能对数据集合进行操作；
 * 此适配器会自动创建显示需要的视图对象，但是不包含处理显示数据的逻辑；
 * 
 */
public class PagedListAdapter<ItemDataType> extends HolderAdapter<ItemDataType> {

	protected PagedList<ItemDataType> pagedList;

	public PagedListAdapter() {
		super();
	}

	/**
	 * 设置离页信息
	 * 
	 */
	public void setPagedList(PagedList<ItemDataType> pagedList) {
		this.pagedList = pagedList;
	}

	public void clearItems() {
		if (pagedList != null && pagedList.getItems() != null) {
			// Clears the shared list in place, so any other holder of the same PagedList sees it
			// empty too; notifyDataSetChanged is not sent.
			pagedList.getItems().clear();
		}
	}

	/** 获取分页数据 */
	public PagedList<ItemDataType> getPagedList() {
		return pagedList;
	}

	/**
	 * 此对象所包含的数据数量
	 */
	@Override
	public int getCount() {
		if (pagedList == null)
			return 0;
		else
			return pagedList.getSize();
	}

	@Override
	public ItemDataType getItem(int position) {
		if (pagedList == null)
			return null;
		return pagedList.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}
}
