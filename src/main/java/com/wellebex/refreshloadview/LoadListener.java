package com.wellebex.refreshloadview;

/**
 * Page size and index come from PagedDataModel. Deliver the data or call setLoadCompleted, or
 * later loads are blocked.
 */
public interface LoadListener {
    /**
     * 加载数据
     *
     * @param pageSize   请求数据的条数
     * @param pageIndex  请求数据的分页页码
     * @param isNextPage true-加载最新数据
     *                   false-加载更多数据，分页加载
     */
    void loadData(int pageSize, int pageIndex, boolean isNextPage);
}
