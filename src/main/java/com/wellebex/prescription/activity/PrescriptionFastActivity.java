/*
 * Hosts a tabbed pager of fragments, one per title in a string-array resource, and closes itself
 * on logout or on any LongIntHolder event. initLayout registers for user status and the EventBus,
 * sets the title from the consType extra, and builds the pager only when the title array loads and
 * is not empty. Each page is a fragment whose class name comes from a string resource; it is
 * created by reflection and given its tab position and consType as arguments. Tab changes are
 * posted as IntStringPair events carrying the position. Once the last page's fragment is created,
 * a delayed event for position 0 is also posted.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.event.LongIntHolder;
import com.wellebex.app.AppManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

public class PrescriptionFastActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private PagerSlidingTabStrip prpFastTabIndicator;

    @InjectView
    private JazzyViewPager prpFastViewPager;

    private String[] tabTitles;

    /**
     * First tab selected, and the position re-posted after the last fragment is created.
     */
    private final static int INIT_POSITION = 0;

    /**
     * Read from the intent and copied into every fragment's arguments.
     */
    private String consType;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_fast;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        EventBus.getDefault().register(this);
        getBundleData();
        if (initTabDatas()) {
            initViewPager();
        }
    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            consType = intent.getStringExtra("consType");
        }
        // A missing or empty consType counts as fast prescription. A value matching neither code
        // leaves the title as it was.
        if (TextUtils.isEmpty(consType) || consType.equals(UserEnums.ConsType.FAST_PRP.getCodeName())) {
            setTitle(R.string.wellebex_prescription_fast_title_name);
        } else if (consType.equals(UserEnums.ConsType.FAST_GOODS.getCodeName())) {
            setTitle(R.string.wellebex_prescription_fast_goods_lable);
        }
    }

    private boolean initTabDatas() {
        try {
            tabTitles = getResources().getStringArray(R.array.wellebex_fast_prp_tab_titles);
        } catch (Exception e) {
            // On failure tabTitles stays null, so the check below returns false and no pager is
            // built.
            AppManager.getInstance().getLogger().logException(e);
        }
        if (tabTitles == null || tabTitles.length == 0) {
            return false;
        } else {
            return true;
        }
    }

    private void initViewPager() {
        prpFastViewPager.setFadeEnabled(true);
        prpFastViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        prpFastViewPager.setPageMargin(30);
        prpFastViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every page alive, so getItem runs for every
        // position, including the last one that triggers the delayed position-0 post.
        prpFastViewPager.setOffscreenPageLimit(tabTitles.length);
        prpFastTabIndicator.setViewPager(prpFastViewPager);
        prpFastTabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        // 加监听事件
        prpFastTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {// 为各个fragment进行发射
                // Carries only the newly selected position; listeners of IntStringPair receive it.
                EventBus.getDefault().post(new IntStringPair(position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // do nothing
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // do nothing
            }
        });
        // Selects the first tab through the strip, which moves the pager too.
        prpFastTabIndicator.setCurrentItem(INIT_POSITION);
    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        // Pairs with the registrations in initLayout; without it this activity would keep
        // receiving events after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 各页签对应fragment的适配器
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Super is not called, so the fragment is not detached here. Only the view the pager
            // has mapped to this position is removed from the container.
            container.removeView(prpFastViewPager.findViewFromObject(position));
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its tab index and the consultation type through its arguments.
            bundle.putInt("tabPosition", position);
            bundle.putString("consType", consType);
            fragment.setArguments(bundle);
            if (position == getCount() - 1) {
                // Posted 50 ms later on the main thread, after the last page's fragment has been
                // built.
                Handler handler = new Handler(); // 发射 最后一个
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new IntStringPair(INIT_POSITION));
                    }
                }, 50);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; for example, with 3 titles position 4
            // would map to 1.
            return tabTitles[(position % tabTitles.length)];
        }

        /*
         * 获取一个fragment实例
         */
        private Fragment getFragment() {
            // The class named in the string resource is built with its no-argument constructor.
            // Any failure is logged and null is returned.
            try {
                return (Fragment) Class.forName(getString(R.string.wellebex_fragment_prescription_fast)).newInstance();
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Records which object belongs to which position; destroyItem finds the page view
            // through this mapping.
            prpFastViewPager.setObjectForPosition(obj, position);// 设置obj，和position一一对应
            return obj;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The pager may wrap a page in an OutlineContainer, so the fragment's view is compared
            // with the container's first child. A null object never matches.
            if (view instanceof OutlineContainer) {
                return obj != null ? ((OutlineContainer) view).getChildAt(0) == ((Fragment) obj).getView() : false;
            } else {
                return obj != null ? ((Fragment) obj).getView() == view : false;
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, by its onEventMainThread naming; any
     * LongIntHolder event closes the screen.
     */
    public void onEventMainThread(LongIntHolder holder) {
        finish();
    }

    @Override
    public void onUserLogin() {
        // do nothing
    }

    @Override
    public void onUserLogout() {
        // Logout closes the tabs as well.
        finish();
    }

}
