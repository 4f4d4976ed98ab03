/*
 * Hosts a tabbed pager for picking drugs or goods, in either a look-up mode or a prescribing mode
 * read from the launching Intent. initLayout reads the extras, wires the toolbar register button
 * and the search bar, and builds the pager only if the tab titles load. Every tab is an instance
 * of one fragment class named in a string resource, given the same mode values plus its tab
 * position. Tab changes are posted on the default EventBus as IntStringPair. A search screen
 * opened with request 65 may return a drug usage, which this activity hands back to its own caller
 * before closing; logging out also closes it.
 */
package com.wellebex.prescription.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.PrescriptionActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.bridge.event.IntStringPair;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * 添加药品或商品
 */
public class AddDrugsOrGoodsActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Tab selected at start; it is also the position posted on EventBus once the last page is
     * built in TabPagerAdapter.getItem.
     */
    private static final int INIT_POSITION = 0; //默认选中为第一项
    /**
     * These defaults hold only when the launching Intent is null; otherwise getBundleData reads
     * each value from its extra with the same default.
     */
    private boolean addDrugWithUsage = true; //是否选择后创建用法
    private boolean drugLookFlag = false;  //true-查药品，false-开药品
    /**
     * Never null after getBundleData, which falls back to FAST_PRP_FROM_IM.
     */
    private BizTypeEnums bizType;   //用来区分选药主场景
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView toolbarRegisterDrugBtn; //注册药品按钮

    @InjectView
    private LinearLayout searchBarLL; //搜索栏，供查药模式使用
    @InjectView
    private LinearLayout drugAddTitleLayout;
    @InjectView
    private PagerSlidingTabStrip tabIndicator;
    @InjectView
    private JazzyViewPager viewPager;
    @InjectView
    private TextView searchContentTv;   // 搜索框文字 (快捷开方 、开药主界面、快捷查药、查药主界面)

    /**
     * Loaded in initTabDatas; its length sets both the page count and the offscreen page limit.
     */
    private String[] tabTitles;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_prescription_activity_add_drugs_or_goods;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Must run before initViewListener and initViewPager, because both read the mode values it
        // sets.
        getBundleData();
        initViewListener();
        // With no tab titles the pager gets no adapter and stays empty.
        if(initTabDatas()){
            initViewPager();
        }

    }

    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            addDrugWithUsage = intent.getBooleanExtra("addDrugWithUsage", true);
            bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
            drugLookFlag = intent.getBooleanExtra("drugLookFlag",false);
        }
        bizType = bizType == null ? BizTypeEnums.FAST_PRP_FROM_IM : bizType;

        // Look-up mode takes precedence; otherwise the two fast-prescription biz types get the
        // add-drugs title and any other biz type gets the add-goods title.
        setTitle((drugLookFlag) ? R.string.wellebex_prescription_look_drugs_name : (bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI) ?
                R.string.wellebex_prescription_add_drugs_title_name :
                R.string.wellebex_prescription_add_goods_name);

        // The search hint uses the drugs text in look-up mode or for a fast-prescription biz type,
        // and the goods text otherwise.
        searchContentTv.setText((drugLookFlag || (bizType == BizTypeEnums.FAST_PRP_FROM_IM || bizType == BizTypeEnums.FAST_PRP_FROM_NAVI)) ?
                R.string.wellebex_prescription_look_drugs_name : R.string.wellebex_prescription_look_goods_name);
        searchBarLL.setVisibility(drugLookFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化事件监听
     */
    private void initViewListener() {
        wellebexToolBar.inflateMenu(R.menu.wellebex_menu_register_drugs);
        toolbarRegisterDrugBtn = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.toolbarRegisterDrug);
        toolbarRegisterDrugBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                openNewActivity(PrescriptionActionContants.ACTION_PRESCRIPTION_LACK_DRUG_REGISTER.val());
            }
        });

        //此处控制注册药品按钮显示与隐藏（开药模式下隐藏，查药模式下显示）
        if (!drugLookFlag) {
            toolbarRegisterDrugBtn.setVisibility(View.GONE);
        }

        //此处控制 点击查找时进入搜索界面
        drugAddTitleLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The current mode values go to the search screen, and request code 65 routes its
                // answer to onActivityResult.
                RequestParams2 mDrugParams = new RequestParams2();
                mDrugParams.put("addDrugWithUsage", addDrugWithUsage);
                mDrugParams.put("bizType", bizType);
                mDrugParams.put("drugLookFlag", drugLookFlag);
                mDrugParams.put("isShowUsedDrug", true);
                openNewActivityForResult(PrescriptionActionContants.ACTION_PRESCRIPTION_SEARCH_DRUGS.val(),
                        65, mDrugParams);
            }
        });

    }

    private boolean initTabDatas() {
        try {
            // A failed lookup is logged, not thrown, and leaves tabTitles null so the check below
            // returns false.
            tabTitles = getResources().getStringArray(R.array.wellebex_add_drugs_or_goods_tab_titles);
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(ex);
        }
        if (tabTitles == null || tabTitles.length == 0) {
            return false;
        }

        return true;
    }

    private Fragment getFragment() {
        try {
            // The class name comes from a string resource and is created through its no-argument
            // constructor; any failure is logged and yields null.
            return (Fragment) Class.forName(getString(R.string.wellebex_prescription_add_drugs_or_goods_fragment)).newInstance();
        } catch (Exception ex) {
            AppManager.getInstance().getLogger().log(ex);
        }
        return null;
    }

    private void initViewPager() {
        viewPager.setFadeEnabled(true);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        viewPager.setPageMargin(30);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

        // A limit equal to the tab count keeps every built page alive, so no page is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        // The tab strip takes the page-change callbacks; the listener below posts each newly
        // selected position as an IntStringPair.
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setSelectedTextColorResource(R.color.wellebex_app_color_title_primary);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new IntStringPair(position));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        tabIndicator.setCurrentItem(INIT_POSITION);
        tabIndicator.setSelectedTextColor(getResources().getColor(R.color.wellebex_app_color_87_black));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with a non-OK code or a null Intent are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 65:
                    PrescriptionDrugUsageBackRes resultDrugUsage = data.getParcelableExtra("drugUsageData");
                    // A returned drug usage is passed back to this activity's caller under the
                    // same key, and the screen then closes; without one the screen stays open.
                    if(resultDrugUsage != null) {
                        Intent intent = new Intent();
                        intent.putExtra("drugUsageData", resultDrugUsage);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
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
        // Logging out closes the screen without setting a result.
        finish();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the page's view is removed from the container; super is not called, so the
            // fragment is not detached here.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh fragment carrying the tab position and the three mode
            // values as arguments.
            Fragment fragment = getFragment();
            final Bundle args = new Bundle();
            args.putInt("tabPosition", position);
            args.putBoolean("addDrugWithUsage", addDrugWithUsage);
            args.putSerializable("bizType", bizType);
            args.putBoolean("drugLookFlag", drugLookFlag);
            fragment.setArguments(args);
            //最后一页加载时，延时发送初始选中事件
            if (position == getCount() - 1) {
                // With three titles this fires when position 2 is built, posting position 0 about
                // 50 ms later on the current thread's Looper.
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
            // position is always below getCount, so the modulo leaves it unchanged; for example 1
            // % 3 is 1.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            // The pager stores each page object by position, which is how destroyItem finds the
            // page view through findViewFromObject.
            viewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page may sit inside an OutlineContainer, so the fragment's view is compared with
            // that container's first child; a null object never matches.
            if (view instanceof OutlineContainer && obj != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((android.support.v4.app.Fragment) obj).getView() ? true : false;
            } else {
                return obj == null ? false : ((android.support.v4.app.Fragment) obj).getView() == view;
            }
        }
    }

}
