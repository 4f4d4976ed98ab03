/*
 * Pages through a caller-supplied list of prebuilt views, one view per page, and uses each view
 * itself as its page key.
 */
package com.wellebex.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class NaviPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public NaviPagerAdapter(List<View> list) {
        // The list is kept by reference, so its size at the time of each call sets the page count.
        viewList = list;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position,
                            Object object) {
        // Skips removal when the list no longer reaches the position being destroyed.
        if (position < viewList.size()) {
            ((ViewPager) container).removeView(viewList.get(position));
        }
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(viewList.get(position));
        // Returning the view itself matches the identity check in isViewFromObject.
        return viewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
