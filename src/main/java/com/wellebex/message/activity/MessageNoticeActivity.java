/*
 * Hosts the message home screen as a tab strip over a JazzyViewPager. Tab titles come from a
 * string array. Each page's fragment is created by reflection from a class name stored in a string
 * resource. Position 0 gets the notice fragment, and every other position gets the group list
 * fragment. The activity registers with WellebexUserManager and closes itself when the user logs
 * out. The pager adapter also registers each page with the JazzyViewPager so its transition effect
 * and view lookup can find the page's view.
 */
package com.wellebex.message.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.app.AppManager;
import com.wellebex.message.R;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

/**
 * 消息主页
 */
public class MessageNoticeActivity extends WellebexBaseActivity implements IUserStatusListener {
    private static final int INIT_POSITION = 0;
    @InjectView
    private PagerSlidingTabStrip messageNoticeTabIndicator;
    @InjectView
    private JazzyViewPager messageNoticeViewPager;
    @InjectView
    private Toolbar wellebexToolBar;
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_notice;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // This registration is paired with unRegister in onDestroy, so the user manager does not
        // keep calling a finished activity.
        WellebexUserManager.getInstance().register(this);
        // The pager is only built when at least one tab title was loaded. Otherwise the screen
        // stays empty.
        if (initTabDatas()) {
            initViewPager();
        }
    }

    /**
     * 初始化tabDatas
     */
    private boolean initTabDatas() {
        try {
            tabTitles = getResources().getStringArray(R.array.wellebex_message_notice_tab_titles);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
        // A missing resource leaves tabTitles null, and an empty array also counts as failure.
        return tabTitles != null && tabTitles.length != 0;

    }

    private Fragment getFragment(int index) {
        int fragmentCls;
        // Only index 0 maps to the notice fragment. With three titles, positions 1 and 2 would
        // both get a group list fragment.
        if (INIT_POSITION == index) {
            fragmentCls = R.string.wellebex_fragment_message_notice;
        } else {
            fragmentCls = R.string.wellebex_fragment_message_group_list;
        }
        try {
            // The resource string is a fully qualified class name, and the class needs an
            // accessible no-argument constructor. Any failure is logged and the method returns
            // null.
            return (Fragment) Class.forName(getString(fragmentCls)).newInstance();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
            return null;
        }
    }

    private void initViewPager() {
        messageNoticeViewPager.setFadeEnabled(true);
        messageNoticeViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        messageNoticeViewPager.setPageMargin(30);
        messageNoticeViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The off-screen limit equals the tab count, so every page's fragment is kept alive while
        // switching tabs.
        messageNoticeViewPager.setOffscreenPageLimit(tabTitles.length);
        messageNoticeTabIndicator.setViewPager(messageNoticeViewPager);
        messageNoticeTabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        messageNoticeTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        messageNoticeTabIndicator.setCurrentItem(INIT_POSITION);

    }


    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title array. For example, position 3 with 2
            // titles gives title 1.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }


        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Records the instantiated fragment for this position in the JazzyViewPager.
            // findViewFromObject in destroyItem relies on this mapping.
            messageNoticeViewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is found through the mapping set in instantiateItem and removed from
            // the container.
            container.removeView(messageNoticeViewPager.findViewFromObject(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean result;
            // A page view may be an OutlineContainer that wraps the fragment's view. In that case
            // its first child is compared instead of the container itself.
            if (view instanceof OutlineContainer && null != object) {
                result = ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();

            } else if (null != object) {
                result = ((Fragment) object).getView() == view;
            } else {
                result = false;
            }
            return result;
        }
    }

}
