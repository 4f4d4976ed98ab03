// Stand-in for the repackaged loop view pager library: repeats the pages of a SimplePagerAdapter
// so that the pager can go on turning in one direction.
package com.wellebex.ui.loopviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapter extends PagerAdapter {

    /** Pages offered when there is more than one real page. */
    static final int LOOP_COUNT = 10000;

    private final SimplePagerAdapter adapter;

    public LoopPagerAdapter(SimplePagerAdapter adapter) {
        this.adapter = adapter;
    }

    int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? LOOP_COUNT : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    /** Call after the real adapter's data changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
