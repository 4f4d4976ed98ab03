/*
 * Login screen that offers two login modes as swipeable tabs, fetches product info to reveal the
 * agreement and privacy links, and asks for storage permission so an upgrade check can run.
 * initLayout reads the tab titles; only when that array is non-empty does it build the pager, hide
 * the bottom links and start the about-message request, whose success stores aboutMsgRes and shows
 * the links. The storage permission request runs on every initLayout, whatever the tab data. A
 * grant under code 1101 calls CommonUtils.checkUpgrade, and a denial that names permissions opens
 * app settings through the same listener. The pager adapter builds the code-login fragment at
 * position 0 and the password fragment at any other position, forwarding a non-empty
 * "userLoginName" extra to it.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.menu.AboutMsgRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.bridge.utils.PermissionUtils;
import com.wellebex.app.AppManager;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.OnSingleClickListener;
import com.wellebex.core.util.ListUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.OutlineContainer;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;
import com.wellebex.user.R;
import com.wellebex.user.fragment.UserCodeLoginFragment;
import com.wellebex.user.fragment.UserPasswordLoginFragment;

import java.util.List;

/**
 * 登录页面
 **/

public class UserLoginNewActivity extends WellebexBaseActivity implements IUserStatusListener, ActivityCompat.OnRequestPermissionsResultCallback {
    private static final int GOAL_COUNT = 5;
    private AboutMsgRes aboutMsgRes;
    @InjectView
    private View topView;
    @InjectView
    private PagerSlidingTabStrip logTypeTabView;
    @InjectView
    private JazzyViewPager loginTypeViewPager;
    @InjectView
    private LinearLayout bottomLayout;
    @InjectView
    private TextView userAgreementTV;
    @InjectView
    private TextView privacyPolicyTV;
    private long lastClickTime; // 上次连击时间

    private String[] tabTitles;
    /**
     * Shared permission callback; request code 1101 ties the storage request to its result, and
     * the listener passes itself to openAppSettings so the outcome after visiting settings is
     * routed back here too.
     */
    private PermissionUtils.PermissionResultListener mPermissionGrant = new PermissionUtils.PermissionResultListener() {
        @Override
        public void onPermissionIsNull(int requestCode) {
        }

        @Override
        public void onPermissionGranted(int requestCode, boolean hasContact) {
            if (requestCode == 1101) {
                CommonUtils.checkUpgrade(UserLoginNewActivity.this);
            }
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> deniedList) {
            // An empty or null denied list means there is nothing to explain to the user, so no
            // settings prompt is shown.
            if (ListUtils.isListEmpty(deniedList)) {
                return;
            }
            if (requestCode == 1101) {
                PermissionUtils.openAppSettings(UserLoginNewActivity.this, PermissionUtils.describePermissionNames(deniedList), 1101, mPermissionGrant);
            }
        }
    };

    /**
     * Both callbacks cancel the progress dialog. The bottom links are revealed only on a non-null
     * success, so a failure or null response leaves them invisible.
     */
    private void getProdInfoHttp() {
        showProgressDialog(this);
        AppSystemRequestManager.loadAboutMsg(this, new IHttpRequestListener<AboutMsgRes>() {
            @Override
            public void onSuccess(AboutMsgRes aboutMsgRes, List<AboutMsgRes> list, String s) {
                cancelProgressDialog();
                if (aboutMsgRes != null) {
                    UserLoginNewActivity.this.aboutMsgRes = aboutMsgRes;
                    setViewData();
                }
            }

            @Override
            public void onFail(String s, String s1) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Returns false when the resource lookup throws (tabTitles stays null) or the array is empty.
     * initLayout then skips pager setup, the links and the product request.
     */
    private boolean initTabDatas() {
        try {
            tabTitles = getResources().getStringArray(R.array.hs_user_login_types);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
        return !(tabTitles == null || tabTitles.length == 0);
    }

    private void initViewPager() {
        loginTypeViewPager.setFadeEnabled(true);
        loginTypeViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        loginTypeViewPager.setPageMargin(30);
        loginTypeViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every login fragment alive while switching tabs, so
        // typed input is not lost.
        loginTypeViewPager.setOffscreenPageLimit(tabTitles.length);
        logTypeTabView.setViewPager(loginTypeViewPager);
        logTypeTabView.setSelectedTextColorResource(R.color.wellebex_app_color_87_black);
        logTypeTabView.setCurrentItem(0);
        logTypeTabView.setTextColor(getResources().getColor(R.color.wellebex_app_color_26_black));
        setTabSpacing();
    }

    /**
     * Only the tab at index 1, the second one, gets padding: middle spacing on the left and huge
     * spacing on the right. Other tabs are left as they are, and with fewer than two tabs nothing
     * changes.
     */
    private void setTabSpacing() {
        LinearLayout tabsContainer = logTypeTabView.getTabsContainer();
        int tabCount = tabsContainer.getChildCount();
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_middle_spacing);
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_huge_spacing);
        for (int i = 0; i < tabCount; i++) {
            View tabItem = tabsContainer.getChildAt(i);
            if (i == 1) {
                tabItem.setPadding(leftPadding, 0, rightPadding, 0);
            }
        }
    }

    /**
     * Requires aboutMsgRes to be non-null; the only caller checks this. Both links open the same
     * custom web bridge action and differ only in the userBizType code they send.
     */
    private void setViewData() {
        userAgreementTV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("userBizType", UserEnums.UserBizType.Agreement.getCode());
                openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), params);
            }
        });
        privacyPolicyTV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                RequestParams2 params = new RequestParams2();
                params.put("userBizType", UserEnums.UserBizType.LEGALPRIVACYPOLICY.getCode());
                openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB.val(), params);
            }
        });

        // The links become visible only after their click listeners are attached, so no tap can
        // reach a link without a handler.
        bottomLayout.setVisibility(View.VISIBLE);
        DocInfoManager.getInstance().setRefUserPrdCode(aboutMsgRes.getRefUserPrdCode());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the stick animation for the screen below and
        // slides this one out to the bottom.
        overridePendingTransition(R.anim.wellebex_anim_stick, R.anim.wellebex_anim_slide_bottom_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hs_user_activity_login_new;
    }

    public void getReadWriteSDPermission() {
        PermissionUtils.requestPermissions(this, 1101, mPermissionGrant, PermissionUtils.PermissionEnums.PERMISSION_READ_EXTERNAL_STORAGE, PermissionUtils.PermissionEnums.PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void initLayout() {
        setNoToolbar(topView);
        if (initTabDatas()) {
            initViewPager();
            // INVISIBLE rather than GONE keeps the layout space reserved, so the pager does not
            // shift when the links appear later.
            bottomLayout.setVisibility(View.INVISIBLE);
            getProdInfoHttp();
        }
        getReadWriteSDPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils turns the raw grant results into calls on mPermissionGrant.
        PermissionUtils.handleRequestResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Does not call the superclass. It removes only the view that JazzyViewPager recorded for
         * this position in instantiateItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(loginTypeViewPager.findViewFromObject(position));
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives code login and every other position gives password login, so any
            // extra titles beyond two would also show the password fragment.
            Fragment fragment;
            if (position == 0) {
                fragment = new UserCodeLoginFragment();
            } else {
                fragment = new UserPasswordLoginFragment();
            }
            // The extra is forwarded only when non-empty, and each fragment gets its own Bundle,
            // so either login form can be prefilled with the same name.
            Intent intent = getIntent();
            if (intent != null) {
                String registeredPhone = intent.getStringExtra("userLoginName");
                if (!TextUtils.isEmpty(registeredPhone)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userLoginName", registeredPhone);
                    fragment.setArguments(bundle);
                }
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the titles array; for example, position 2 with two
            // titles maps to index 0.
            return tabTitles[position % tabTitles.length];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Registering the page object lets JazzyViewPager find the page view by position for
            // its transitions and for destroyItem.
            Object obj = super.instantiateItem(container, position);
            loginTypeViewPager.setObjectForPosition(obj, position);
            return obj;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // JazzyViewPager may wrap a page in an OutlineContainer, so the fragment view is
            // compared with that container's first child. A null object never matches.
            if (view instanceof OutlineContainer && obj != null) {
                return ((OutlineContainer) view).getChildAt(0) == ((Fragment) obj).getView();
            } else {
                if (obj != null) {
                    return ((Fragment) obj).getView() == view;
                } else {
                    return false;
                }
            }
        }
    }


    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }
}
