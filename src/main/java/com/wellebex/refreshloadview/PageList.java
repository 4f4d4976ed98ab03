/*
 * Accumulates paged list results: setData either replaces or appends a page and stores the server
 * total, from which hasMore and nextPageIndex work out whether more data exists and which page to
 * request next.
 */
package com.wellebex.refreshloadview;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页
 */
public class PageList<T> {

    private List<T> items = new ArrayList<>();

    private int total;
    private final int pageSize;

    public PageList(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setData(List<T> list, int total, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        if (null != list) {
            items.addAll(list);
        }
        this.total = total;
    }

    public List<T> getItems() {
        return items;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    public boolean hasMore() {
        return total > items.size();
    }

    public int getSize() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public int nextPageIndex(boolean isRefresh) {
        if (isRefresh) {
            return 1;
        } else {
            // Pages are numbered from 1, e.g. 25 items with pageSize 10 give ceil(2.5) + 1 = 4,
            // and exactly 20 items give 3.
            return (int) Math.ceil((float) items.size() / (float) pageSize) + 1;
        }
    }


}
