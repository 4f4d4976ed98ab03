/*
 * Shows a patient's medical records as swipeable tabbed pages. Setup reads the patient id from the
 * launching intent, then requests the hospital system parameter IS_EMR_DETAIL_REQUIRED_WRITE. On
 * success or failure it picks the tab titles and builds the pager. Each page is a fragment created
 * by reflection from a class name held in a string resource, and it receives the patient id, its
 * tab index and the multi-tab flag as arguments. Tab selections are posted on the EventBus as an
 * IntStringPair carrying the tab index. A short-delayed post after the last page is built does the
 * same.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.app.AppManager;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 在线病历管理
 */
public class PatEmrManageActivity extends WellebexBaseActivity {

    @InjectView
    private JazzyViewPager viewPager;

    @InjectView
    private PagerSlidingTabStrip tabIndicator;

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * 数字'0'（index） 表示 tab项标题
     */
    private int INIT_POSITION = 0;

    /**
     * Filled by initTabDatas before the adapter exists. Its length sets both the page count and
     * the offscreen limit, so it must be non-null before initViewPager runs.
     */
    private String[] tabTitles;
    /**
     * 是否患者更多病历,默认false
     */
    private boolean isMoreEmrTab = false;
    /**
     * 是否必须添加病历，参数值为1：必须
     */
    private boolean isMustEmr = false;
    /**
     * 患者ID
     */
    private Long patId;

    @InjectView
    private RelativeLayout emptyRL;


    /**
     * Connects FragmentPagerAdapter to JazzyViewPager. Each instantiated object is registered with
     * the pager by position so destroyItem can find its view, and page views may be wrapped in an
     * OutlineContainer.
     */
    private class EmrPagerAdapter extends FragmentPagerAdapter {
        public EmrPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, final int position, Object obj) {
            // The superclass is not called, so the fragment manager does not detach the fragment
            // here; only the view the pager recorded for this position is removed.
            viewGroup.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for this position already
            // exists, so each page is configured once with its own Bundle.
            android.support.v4.app.Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("patId", patId);
            bundle.putInt("tabPosition", position);

            bundle.putBoolean("isMoreEmrTab", isMoreEmrTab);
            fragment.setArguments(bundle);


            // The offscreen limit equals the tab count, so every page is built up front. With
            // three tabs, creating position 2 schedules the initial tab index to be posted 50 ms
            // later.
            if (position == getCount() - 1) {
                //数字'0' 表示首次进入选中tab 0项，标题
                new Handler().postDelayed(new Runnable() {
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
            // The modulo keeps the index inside the array; for positions below the count it
            // returns the same index, e.g. position 1 with 2 titles gives 1.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the object against its position so JazzyViewPager can look it up later, as
            // destroyItem does.
            Object obj = super.instantiateItem(container, position);
            viewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // JazzyViewPager may wrap a page view in an OutlineContainer, so the fragment's view
            // is compared with the container's first child; otherwise it is compared with the view
            // directly. A null object never matches.
            if (view instanceof OutlineContainer && obj != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((android.support.v4.app.Fragment) obj)
                        .getView();
            } else if (obj != null) {
                return ((android.support.v4.app.Fragment) obj).getView() == view;
            }
            return false;
        }

    }

    /**
     * 通过类名反射创建病历Fragment
     */
    private android.support.v4.app.Fragment getFragment() {
        // Returns null if the class named in the resource cannot be loaded or instantiated; the
        // exception is only logged.
        android.support.v4.app.Fragment fragment = null;
        try {
            fragment = (android.support.v4.app.Fragment) Class.forName(getString(R.string
                    .wellebex_fragment_patient_emr)).newInstance();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_emr_manage;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);

        // patId must be set before any page fragment is built. Building happens only after the
        // asynchronous parameter request returns.
        getBundleData();

        getIsMustAddEmr();
    }

    /**
     * 获取是否必须添加病历
     */
    private void getIsMustAddEmr() {
        // Both callbacks build the tabs and then the pager, so the pager is configured only once a
        // response or failure arrives.
        AppSystemRequestManager.loadHospitalSysParam(this, "IS_EMR_DETAIL_REQUIRED_WRITE", null, new IHttpRequestListener<SysParamRes>() {
            @Override
            public void onSuccess(SysParamRes requestRet, List<SysParamRes> list, String s) {

                cancelProgressDialog();
                // Only the value "1", ignoring case, selects the multi-tab layout. A null
                // response, a null value or any other value leaves isMustEmr false.
                if (requestRet != null && requestRet.getParamValue() != null
                        && requestRet.getParamValue().equalsIgnoreCase("1")) {//必须添加病历
                    isMustEmr = true;
                }

                initTabDatas(isMustEmr);
                initViewPager();
            }

            @Override
            public void onFail(String code, String msg) {

                initTabDatas(isMustEmr);
                initViewPager();
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取入参
     */
    private void getBundleData() {
        Intent intent = getIntent();

        patId = intent.getLongExtra("patId", -1L);

    }

    /**
     * 初始化tabtitle
     *
     * @param isMustEmr 是否必须添加病历
     */
    private boolean initTabDatas(boolean isMustEmr) {
        try {
            // True loads the multi-tab titles and keeps the tab strip. False loads the
            // completed-only titles and hides the strip.
            if (isMustEmr) {
                tabTitles = getResources().getStringArray(R.array
                        .hs_online_medical_record_tab_titles);

                isMoreEmrTab = true;
            } else {//只存在‘完成’这个一个标签
                tabTitles = getResources().getStringArray(R.array
                        .hs_online_medical_record_completed_tab_titles);

                tabIndicator.setVisibility(View.GONE);

                isMoreEmrTab = false;
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logError(e);
        }

        // Returns false if reading the array threw or it came back empty.
        if (tabTitles == null || tabTitles.length == 0) {
            return false;
        }
        return true;

    }

    /**
     * 初始化tab，添加监听方法
     */
    private void initViewPager() {
        viewPager.setFadeEnabled(true);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        viewPager.setPageMargin(30);

        // The adapter reads tabTitles, patId and isMoreEmrTab when pages are built, so all three
        // must already be set.
        viewPager.setAdapter(new EmrPagerAdapter(getSupportFragmentManager()));

        // Keeping every page alive means each fragment is created once, and swiping does not reach
        // destroyItem.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabIndicator.setViewPager(viewPager);
        tabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        // The tab strip forwards pager events to this listener, and each selection posts the new
        // index on the EventBus.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//选中item 项，修改标题
                EventBus.getDefault().post(new IntStringPair(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabIndicator.setCurrentItem(INIT_POSITION);
        tabIndicator.setSelectedTextColor(getResources().getColor(R.color
                                                                          .wellebex_app_color_87_black));
    }

}
