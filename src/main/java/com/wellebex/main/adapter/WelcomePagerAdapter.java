/*
 * Pages prebuilt welcome views, taking all paging behavior from NaviPagerAdapter unchanged.
 */
package com.wellebex.main.adapter;

import android.view.View;

import java.util.List;

/**
 * 介绍页适配器：每页是预先生成的view，与导航页的分页方式相同。
 */
public class WelcomePagerAdapter extends NaviPagerAdapter {

    public WelcomePagerAdapter(List<View> list) {
        // The list goes straight to the parent; this class keeps no copy.
        super(list);
    }
}
