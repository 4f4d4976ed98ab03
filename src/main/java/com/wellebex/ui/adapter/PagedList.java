/*
 * Holds the accumulated items of a paged source along with page counters. currentPage is the page
 * being requested and savedPage is the last page whose data arrived, so a refused request can roll
 * back. A loading flag admits one request at a time: beginLoading sets it, and onDataLoaded or
 * rollback clears it.
 */
package com.wellebex.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public class PagedList<T> {

	public PagedList(int pageSize) {
		this.pageSize = pageSize;
		items = new ArrayList<T>();
	}

	private void replaceItems(List<T> data) {
		items.clear();
		if (data != null)
			items.addAll(data);
	}

	public void onDataLoaded(List<T> items, int totalCount, boolean isReset) {
		if (isReset)
			replaceItems(items);
		else
			appendItems(items);
		endReached = (this.items.size() < totalCount);
		loading = false;
		// Completes the request by committing the requested page as saved and freeing the loading
		// slot.
		savedPage = currentPage;
	}

	/**
	 * The default of 7 is replaced by the constructor argument.
	 */
	private int pageSize = 7;

	public int getSize() {
		if (items == null)
			return 0;

		return items.size();
	}

	public int getPageSize() {
		return pageSize;
	}

	private int currentPage = 1;
	private int savedPage = 1;
	private boolean endReached = false;
	private boolean loading = false;

	private List<T> items;

	public void reset() {
		// Items stay in place; the next onDataLoaded with isReset true replaces them.
		currentPage = 1;
		savedPage = 1;
	}

	public boolean isEnd() {
		if (items == null) {
			return true;
		}

		return endReached;
	}

	public boolean isEmpty() {
		return (items == null || items.size() == 0);
	}

	public void rollback() {
		loading = false;
		// Example: with savedPage 2, a request that moved currentPage to 3 and then rolls back
		// returns currentPage to 2.
		currentPage = savedPage;
	}

	public boolean advancePage() {
		if (isEnd()) {
			currentPage++;
			return true;
		} else
			return false;
	}

	/** 开始读取数据；同时只允许有一次读取数据操作 */
	public boolean beginLoading() {
		// A second call while a load is running returns false, so overlapping requests are
		// refused.
		if (loading)
			return false;

		loading = true;
		return true;
	}

	public List<T> getItems() {
		return items;
	}

	public List<T> getDataList() { return items; }

	public List<T> getList() { return items; }

	public int getCount() { return getSize(); }

	private void appendItems(List<T> items) {
		if (items != null)
			this.items.addAll(items);
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public T getItem(int position) {
		// Out-of-range positions give null.
		if (items == null || (position < 0) || (position >= items.size()))
			return null;

		return items.get(position);
	}
}
