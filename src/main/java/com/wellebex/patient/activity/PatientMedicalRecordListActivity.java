/*
 * Shows a patient's medical records as swipeable tabs, one fragment per tab, chosen by the
 * comma-separated keys in the launching intent. initLayout reads the intent extras, maps each key
 * to a title from a string array and only then builds the pager. If either step fails, an empty
 * view replaces the tabs and the pager. Each page is a fragment whose class name comes from a
 * string resource; it is created by reflection and given the ids, business type and its own tab
 * key. Tab changes are posted on the default EventBus as an IntStringPair of position and key, and
 * the first tab's event is posted separately once the last page is built.
 */
package com.wellebex.patient.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.app.AppManager;
import com.wellebex.patient.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PatientMedicalRecordListActivity extends WellebexBaseActivity {

    /**
     * Index of the tab selected at start, also used for the delayed first-tab event in getItem.
     */
    private static final int INIT_POSITION = 0;

    @InjectView
    private RelativeLayout emptyRL;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout tabIndicatorLL;
    /**
     * jazzy indicator
     */
    @InjectView
    private PagerSlidingTabStrip tabIndicator;
    /**
     * view pager
     */
    @InjectView
    private JazzyViewPager viewPager;

    /**
     * 重置切割后的数组，新数组是需要显示的tab信息
     */
    private String[] tabTitles;
    /**
     * 原数据中的所有tab信息
     */
    private String[] tabTitlesLocal;
    /**
     * 重置的tabKey
     */
    private String[] paramKey;

    /**
     * Filled from intent extras by getBundleData and copied into every fragment's arguments.
     */
    private Long patId;
    private Long hosId;
    private Long bizId;
    private String bizType;
    private String paramValueStr;
    private String accessPatId;

    @Override
    protected int getLayoutId() {
        return R.layout.hs_patient_activity_medical_record;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // The && short-circuit matters here: initTabDatas iterates paramKey, which getBundleData
        // sets only when it returns true.
        if (getBundleData() && initTabDatas()) {
            initViewPager();
        } else {
            emptyRL.setVisibility(View.VISIBLE);
            tabIndicatorLL.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * 获得传递的参数
     */
    private boolean getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            patId = intent.getLongExtra("patId", -666L);
            hosId = intent.getLongExtra("hosId", -666L);
            bizId = intent.getLongExtra("orderId", -666L);
            bizType = intent.getStringExtra("bizType");
            paramValueStr = intent.getStringExtra("paramValue");
            accessPatId = intent.getStringExtra("accessPatId");
            // Requires patId and hosId other than -1 and a non-empty paramValue. For example,
            // paramValue "1,2,6" yields keys ["1","2","6"].
            if (patId != -1 && hosId != -1 && !TextUtils.isEmpty(paramValueStr)) {
                paramKey = paramValueStr.split(",");
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化 tab title
     */
    private boolean initTabDatas() {
        tabTitlesLocal = getResources().getStringArray(R.array.hs_medical_record_tab_titles);
        List<String> showTabList = new ArrayList<>();
        List<String> showKeyList = new ArrayList<>();
        try {
            // Each key is a 1-based index into the title array, and key "6" is kept only for the
            // OLT or CONS business types. For example, keys ["1","3","6"] with another bizType
            // give titles [local[0], local[2]] and keys ["1","3"].
            for (String aParamKey : paramKey) {
                if (!"6".equals(aParamKey) || isCons(bizType)) {
                    showTabList.add(tabTitlesLocal[Integer.valueOf(aParamKey) - 1]);
                    showKeyList.add(aParamKey);
                }
            }
            tabTitles = showTabList.toArray(new String[showTabList.size()]);
            // 保持tabKey与显示的tab一一对应
            paramKey = showKeyList.toArray(new String[showKeyList.size()]);
        } catch (Exception e) {
            // A non-numeric or out-of-range key lands here before tabTitles is assigned. The array
            // then stays null and the method returns false, which shows the empty view.
            AppManager.getInstance().getLogger().log(e);
        }
        return !(tabTitles == null || tabTitles.length == 0);
    }

    /**
     * 初始化并且显示ViewPager
     */
    private void initViewPager() {
        viewPager.setFadeEnabled(true);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        viewPager.setPageMargin(0);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every page's fragment alive, so all pages are built
        // up front.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // paramKey was realigned with the shown titles in initTabDatas, so the position
                // indexes the matching key.
                EventBus.getDefault().post(new IntStringPair(position, paramKey[position]));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setTabSpacing();
        //初始选中首页
        tabIndicator.setCurrentItem(INIT_POSITION);
    }

    /**
     * 判断 bizType 是否为 OLT 或 CONS
     */
    private boolean isCons(String bizType) {
        return MessageEnums.MessageBizType.OLT.getCode().equals(bizType) ||
                MessageEnums.MessageBizType.CONS.getCode().equals(bizType);
    }

    /**
     * Switches every tab from weight-based width to its own content width, with equal side margins
     * from a dimension resource. It does nothing if the strip has no tab container.
     */
    private void setTabSpacing() {
        LinearLayout tabsContainer = tabIndicator.getTabsContainer();
        if (tabsContainer == null) return;

        int count = tabsContainer.getChildCount();
        int dp10 = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);

        for (int i = 0; i < count; i++) {
            View tabView = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            mLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLayoutParams.weight = 0;
            mLayoutParams.leftMargin = dp10;
            mLayoutParams.rightMargin = dp10;
            tabView.setLayoutParams(mLayoutParams);
        }
    }

    private Fragment getFragment() {
        Fragment fragment = null;
        try {
            // Loads and instantiates the class named in a string resource. Any failure is logged
            // and null is returned.
            fragment = (Fragment) Class.forName(getString(R.string.hs_fragment_medical_record_fragment)).newInstance();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().log(e);
        }
        return fragment;
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tabPosition", position);
            bundle.putLong("patId", patId);
            bundle.putLong("hosId", hosId);
            bundle.putLong("orderId", bizId);
            bundle.putString("bizType", bizType);
            bundle.putString("accessPatId", accessPatId);
            bundle.putString("tabKey", paramKey[position]);
            fragment.setArguments(bundle);

            // 最后一个tab创建后，延迟通知首个tab被选中
            if (position == (getCount() - 1)) {
                // ViewPager fires no onPageSelected for the page shown at start. Once the last
                // page is built, the first tab's event is therefore posted 50 ms later through a
                // Handler on the current thread's looper.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new IntStringPair(INIT_POSITION, paramKey[INIT_POSITION])), 50);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Since position is always below getCount, the modulo returns it unchanged.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // Records the page object by position so findViewFromObject in destroyItem can locate
            // its view.
            viewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the page's view is removed and super is not called, so FragmentPagerAdapter
            // never detaches the fragment.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // JazzyViewPager may wrap a page in an OutlineContainer, so the wrapper's first child
            // is compared with the fragment's view.
            if (view instanceof OutlineContainer && obj != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) obj).getView();
            } else {
                return obj != null && ((Fragment) obj).getView() == view;
            }
        }
    }
}
