/*
 * Pages through a fixed list of caller-supplied views, adding a view to the ViewPager when its
 * page is created and removing it when the page is destroyed. Each view serves as its own page
 * key, so isViewFromObject is an identity check.
 */
package com.wellebex.user.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 我的模块，引导列表PagerAdapter
 *
 */
public class UserNaviPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public UserNaviPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {//销毁position位置的界面
        ((ViewPager) container).removeView(viewList.get(position));
    }


    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {    //初始化position位置的界面
        ((ViewPager) container).addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {        //判断是否由对象生成界面
        // This works because instantiateItem returns the same view it adds to the container.
        return (view == object);
    }
}
