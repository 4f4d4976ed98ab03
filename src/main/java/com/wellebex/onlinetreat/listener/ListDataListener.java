/*
 * Untyped result callback: either a list of Objects or a failure without details.
 */
package com.wellebex.onlinetreat.listener;

import java.util.List;

/**
 * 列表数据结果：全部取到时 onItemsLoaded，没有数据或失败时 onFailed
 */
public interface ListDataListener {

    void onItemsLoaded(List<Object> results);

    void onFailed();
}
