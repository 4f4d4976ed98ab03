// Stand-in for the repackaged ViewPagerIndicator library: an indicator bound to a ViewPager.
package com.wellebex.ui.indicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager pager);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
