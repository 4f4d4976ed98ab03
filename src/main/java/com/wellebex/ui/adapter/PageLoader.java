/*
 * Drives paged loading over a PagedList. refresh and loadMore claim the single loading slot, pick
 * the page and ask the DataLoadListener to fetch it. The caller then returns results through
 * setPageData, which frees the slot. When no listener is set, or loadMore cannot advance, rollback
 * restores the last completed page.
 */
package com.wellebex.ui.adapter;

import java.util.List;

/**
 * 分页数据读取
 * 
 */
public class PageLoader<T> {

	/**
	 * 数据读取的回调接口
	 */
	public interface DataLoadListener {
		public abstract void loadData(int pageSize, int page, boolean isReset);
	}

	protected PagedList<T> pagedList;

	public PageLoader(int pageSize) {
		pagedList = new PagedList<T>(pageSize);
	}

	private DataLoadListener listener;

	private boolean beginLoading() {
		if (pagedList == null)
			return false;

		return pagedList.beginLoading();
	}

	public void setListener(DataLoadListener listener) {
		this.listener = listener;
	}

	/** 是否这结束了 */
	public boolean isEnd() {
		return pagedList.isEnd();
	}

	/** 数据是否是空的 */
	public boolean isEmpty() {
		return pagedList.isEmpty();
	}

	/** 回滚 */
	public void rollback() {
		pagedList.rollback();
	}

	/** 刷新数据 */
	public void refresh() {
		if (beginLoading()) {
			pagedList.reset();
			// Page counters go back to 1, but the current items stay until setPageData replaces
			// them.
			notifyLoad(true);
		}
	}

	/** 加载更多 */
	public void loadMore() {
		if (beginLoading()) {
			if (pagedList.advancePage()) // 判断是否可以加载更多
				notifyLoad(false);
			else
				pagedList.rollback();
		}
	}

	private void notifyLoad(boolean isReset) {
		// With no listener, nothing would call setPageData, so the loading slot is released here.
		if (listener != null) {
			listener.loadData(pagedList.getPageSize(),
					pagedList.getCurrentPage(), isReset);
		} else
			pagedList.rollback();
	}

	/** 设置分页数据 */
	public void setPageData(List<T> items, int totalCount, boolean isReset) {
		// Finishes the request started by loadData; isReset true replaces the items, and false
		// appends them.
		pagedList.onDataLoaded(items, totalCount, isReset);
	}

	public PagedList<T> getPagedList() {
		return pagedList;
	}
}
