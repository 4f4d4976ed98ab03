/*
 * Section filter callbacks: onItemClick forwards AdapterView click arguments plus a level, and
 * onItemChange reports a category switch.
 */
package com.wellebex.doctor.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 科室筛选框：选中科室(levelPosition 为科室等级)、切换科室分类
 */
public interface ItemListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id, int levelPosition);

    void onItemChange(Object item, int position);
}
