package com.wellebex.user.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Takes the same parameters as AdapterView's click and long-click callbacks.
 */
public interface ItemSelectListener {
    /**
     * item被点击时的回调函数
     */
    void onAreaItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * item长按时的回调函数
     */
    void onCityItemClick(AdapterView<?> parent, View view, int position, long id);

}
