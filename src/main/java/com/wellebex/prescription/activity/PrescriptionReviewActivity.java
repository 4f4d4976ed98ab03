/*
 * Hosts a tab strip over a JazzyViewPager for prescription review, with one tab per entry in a
 * string-array resource. Every tab gets a fragment whose class name comes from a string resource,
 * created by reflection and given its index as "tabPosition". Selecting a tab posts an
 * IntStringPair with that index on EventBus, and creating the last tab's fragment posts one for
 * the first tab after 50 ms. If the title array is missing or empty the pager is not set up at
 * all.
 */
package com.wellebex.prescription.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * 处方快速点评
 */
public class PrescriptionReviewActivity extends WellebexBaseActivity implements IUserStatusListener {

    private static final int INIT_POSITION = 0;

    @InjectView
    private PagerSlidingTabStrip prpFastTabIndicator;

    @InjectView
    private JazzyViewPager prpFastViewPager;

    private String[] tabTitles;

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_fast;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        if (initTabDatas()) {
            initViewPager();
        }
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Does nothing with the event; with greenrobot EventBus the register call in initLayout needs
     * the class to declare at least one onEvent method.
     */
    public void onEventMainThread(final IntStringPair holder) {

    }

    private void initViewPager() {
        prpFastViewPager.setFadeEnabled(true);
        prpFastViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        prpFastViewPager.setPageMargin(30);
        ReviewPagerAdapter adapter = new ReviewPagerAdapter(getSupportFragmentManager());
        prpFastViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive, so getItem runs for each
        // position, including the last one that fires the initial event.
        prpFastViewPager.setOffscreenPageLimit(tabTitles.length);
        prpFastTabIndicator.setViewPager(prpFastViewPager);
        prpFastTabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        prpFastTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //事件驱动页面数据动态刷新
                EventBus.getDefault().post(new IntStringPair(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on tab 0, the same index the delayed initial event in getItem announces.
        prpFastTabIndicator.setCurrentItem(INIT_POSITION);
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * Returns false when the array cannot be loaded or has no entries; a failure is logged instead
     * of thrown.
     */
    private boolean initTabDatas() {
        try {
            tabTitles = getResources().getStringArray(R.array.wellebex_review_prp_tab_titles);
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().error(ex);
        }
        return !(tabTitles == null || tabTitles.length == 0);
    }

    /**
     * Each call builds a new instance of the class named in the string resource; it returns null
     * if loading, instantiating or casting fails.
     */
    private Fragment getFragment() {
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(getString(R.string.wellebex_fragment_prescription_review)).newInstance();
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().error(ex);
        }
        return fragment;
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    private class ReviewPagerAdapter extends FragmentPagerAdapter {

        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index within the title array.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", position);
            fragment.setArguments(bundle);
            // Only the last position's fragment triggers the delayed event, posted through a
            // Handler 50 ms later rather than during getItem itself.
            if (position == getCount() - 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //通知页面初始化
                        EventBus.getDefault().post(new IntStringPair(INIT_POSITION));
                    }
                }, 50L);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // JazzyViewPager may wrap a page in an OutlineContainer, so the fragment's view is
            // compared with that container's first child rather than the container itself.
            if (view instanceof OutlineContainer && object != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();
            } else if (object != null) {
                return ((Fragment) object).getView() == view;
            } else {
                return false;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager recorded for this position in instantiateItem.
            container.removeView(prpFastViewPager.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Records the fragment under its position so the pager can find its view later, as
            // destroyItem does.
            prpFastViewPager.setObjectForPosition(obj, position);
            return obj;
        }
    }
}
