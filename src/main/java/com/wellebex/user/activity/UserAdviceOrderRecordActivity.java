/*
 * Shows a tabbed pager of advice-order records for the consultation type and status passed in the
 * launching intent. initLayout reads the extras, sets the title, and shows a freeze dialog when
 * the status equals the freeze status. It then builds one page per tab label from a string array;
 * when that array is missing or empty, no pager is set up. Each page is a fragment whose class
 * name comes from a string resource, and it receives the same consType and DcbStatus values plus
 * its tab index. Tab changes, and a delayed signal after the last page is built, post IntHolder
 * events on the default EventBus. Registration with the user manager lasts until onDestroy, and a
 * logout closes the screen.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;
import com.wellebex.user.R;
import com.wellebex.user.event.IntHolder;
import com.wellebex.user.util.NavigationHelper;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 医嘱记录
 **/
public class UserAdviceOrderRecordActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Tab index selected at start, and the index posted by the delayed refresh that follows
     * creation of the last page.
     */
    private static final int INIT_POSITION = 0;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip adviceOrderTabIndicator;
    @InjectView
    private JazzyViewPager adviceOrderViewPager;

    /**
     * Labels for the tabs; their count also sets the adapter's page count and the pager's
     * offscreen limit, so the pager is built only when this holds at least one entry.
     */
    private String[] tabTitles;

    /**
     * Read from the intent under the key "consType", passed on to every page fragment, and used to
     * choose the settings screen opened from the toolbar.
     */
    private String consType;
    /**
     * Intent extra "consTitle"; when empty, the title falls back to the one looked up for
     * consType.
     */
    private String activityTitle;
    /**
     * Intent extra "DcbStatus", compared case-insensitively against the freeze status both at
     * start and on toolbar menu clicks.
     */
    private String dcbStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_advice_order_record_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Paired with unRegister in onDestroy; while registered, onUserLogout finishes this
        // screen.
        WellebexUserManager.getInstance().register(this);
        // Must run before initViewData and the pager setup, because the title, the freeze check
        // and the page arguments all read the fields it fills.
        getBundleData();
        initViewData();
        // When no tab labels are available the pager is never configured and the screen shows only
        // the toolbar.
        if (initTabDatas()) {
            initViewPager();
        }
    }


    /**
     * 获取Bundle中的参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The keys "consType" and "DcbStatus" are reused unchanged in each page fragment's
            // argument bundle.
            consType = intent.getStringExtra("consType");
            dcbStatus = intent.getStringExtra("DcbStatus");
            activityTitle = intent.getStringExtra("consTitle");
        }
    }


    /**
     * 初始化固定数据
     */
    private void initViewData() {
        //设置Title数据
        if (!TextUtils.isEmpty(activityTitle)) {
            setTitle(activityTitle);
        } else {
            // The helper returns a map whose "title" entry is used; a null map leaves the default
            // title in place.
            Map<String, String> typeTitles = NavigationHelper.getConsTypeTitles(this, consType);
            if (typeTitles != null) {
                setTitle(typeTitles.get("title"));
            }
        }
        //判断是否是冻结状态
        if (UserEnums.DcbStatus.FREEZE.getStatus().equalsIgnoreCase(dcbStatus)) {
            showFreezeDialog();
        }
    }


    /**
     * 初始化tab的数据源
     *
     * @return 数据是否可用
     */
    private boolean initTabDatas() {
        try {
            tabTitles = getResources().getStringArray(R.array.wellebex_advice_record_tab_titles);
        } catch (Exception e) {
            // A failed resource lookup is logged, leaving tabTitles null, so the check below
            // returns false instead of throwing.
            AppManager.getInstance().getLogger().logException(e);
        }
        if (tabTitles == null || tabTitles.length == 0) {
            return false;
        }
        return true;
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        adviceOrderViewPager.setFadeEnabled(true);
        adviceOrderViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        adviceOrderViewPager.setPageMargin(30);
        adviceOrderViewPager.setAdapter(new OrderRecordPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count, so the pager keeps every page alive; with three tabs,
        // getItem runs once for each of positions 0, 1 and 2 as the pages are built.
        adviceOrderViewPager.setOffscreenPageLimit(tabTitles.length);
        adviceOrderTabIndicator.setViewPager(adviceOrderViewPager);
        adviceOrderTabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        //页面切换监听
        adviceOrderTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The event carries the new index; selecting the second tab posts IntHolder(1) to
                // every EventBus subscriber of that type.
                IntHolder intHolder = new IntHolder(position);
                //页面刷新
                EventBus.getDefault().post(intHolder);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selecting tab 0 explicitly makes the strip and the pager start on the same page.
        adviceOrderTabIndicator.setCurrentItem(INIT_POSITION);
    }


    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }


    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * Builds the pages through FragmentPagerAdapter, with one page per tab label; JazzyViewPager
     * keeps the link from each position to its fragment.
     */
    private class OrderRecordPagerAdapter extends FragmentPagerAdapter {

        public OrderRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array: with three labels, position 4 maps to
            // label 1, and positions 0 to 2 map to themselves.
            return tabTitles[position % tabTitles.length];
        }


        @Override
        public Fragment getItem(int position) {
            // Each call creates a fresh fragment, and its arguments are set before it is returned
            // to FragmentPagerAdapter.
            Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            bundle.putString("consType", consType);
            bundle.putInt("tabPosition", position);
            bundle.putString("DcbStatus", dcbStatus);
            fragment.setArguments(bundle);
            //最后一页创建后，延时通知首页刷新
            if (position == getCount() - 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntHolder intHolder = new IntHolder(INIT_POSITION);
                        //页面刷新
                        EventBus.getDefault().post(intHolder);
                    }
                }, 50);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment itself is left to the FragmentManager and only
            // the view that JazzyViewPager maps to the position is removed from the container.
            container.removeView(adviceOrderViewPager.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            // Records the fragment under its position so that findViewFromObject in destroyItem
            // can later locate its view.
            adviceOrderViewPager.setObjectForPosition(object, position);
            return object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // JazzyViewPager can wrap a page view in an OutlineContainer, so the fragment's view
            // is compared with the wrapper's first child; otherwise it is compared with the view
            // directly.
            if (view instanceof OutlineContainer && object != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) object).getView();
            } else {
                return object != null && ((Fragment) object).getView() == view;
            }
        }
    }


    /**
     * TAB内的Fragment
     */
    private Fragment getFragment() {
        Fragment fragment = null;
        try {
            // The class name is read from a string resource and the class is created through its
            // no-argument constructor; any failure is logged and null is returned.
            Class fragmentClass = Class.forName(getString(R.string.wellebex_fragment_user_advice_order_record_a1));
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        return fragment;
    }

    /**
     * 处理冻结状态
     */
    private void showFreezeDialog() {
        String adviceFreezeTip = getString(R.string.wellebex_user_advice_freeze_dialog_hint);
        // A light-theme dialog with the freeze hint and one confirm button; its positive callback
        // does nothing beyond the default.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.theme(Theme.LIGHT);
        builder.content(adviceFreezeTip);
        builder.positiveText(R.string.wellebex_common_sure_hint);
        builder.positiveColor(getResources().getColor(R.color.wellebex_app_color_dialog_positive));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    /**
     * On the settings item, a frozen status shows a toast and stops. Personalized service opens
     * the individuality screen. Any other type opens advice settings with a DocConsBizRes under
     * "consRes", the key UserAdviceSettingActivity reads. Every path returns false.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.toolbarSettingBtn) {
                //处理冻结状态
                if (UserEnums.DcbStatus.FREEZE.getStatus().equalsIgnoreCase(dcbStatus)) {
                    ToastHelper.show(UserAdviceOrderRecordActivity.this, R.string.wellebex_user_advice_freeze_toast_hint);
                    return false;
                }
                //判断是否是个人设置界面
                if (UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)) {
                    openNewActivity(UserActionContants.ACTION_USER_INDIVIDUALITY.val());
                } else {
                    //跳转至快捷设置界面
                    RequestParams2 requestParams = new RequestParams2();
                    DocConsBizRes docConsBizRes = new DocConsBizRes();
                    docConsBizRes.setDcbStatus(dcbStatus);
                    docConsBizRes.setConsType(consType);
                    requestParams.put("consRes", docConsBizRes);
                    openNewActivity(UserActionContants.ACTION_USER_ADVICE_SETTING.val(), requestParams);
                }
            }
            return false;
        }
    };
}
