package com.wellebex.user.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Takes the same parameters as AdapterView's item click callback.
 */
public interface ItemSelectListener {
    /**
     * 区域item被点击时的回调函数
     */
    void onAreaItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * 城市item被点击时的回调函数
     */
    void onCityItemClick(AdapterView<?> parent, View view, int position, long id);

}
