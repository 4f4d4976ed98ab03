/*
 * Lays out the home screen: it pushes its content below the status bar and toolbar, loads the
 * banner, navigation and message child fragments by class names taken from string resources, and
 * fades the host's toolbar in as the scroll view moves down. The host must be a MainActivity,
 * since the scroll listener casts mParent to it.
 */
package com.wellebex.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.app.AppManager;
import com.wellebex.main.R;
import com.wellebex.main.activity.MainActivity;
import com.wellebex.ui.scrollview.HoldViewPagerScrollView;

public class MainFragment extends WellebexBaseFragment {
    @InjectView
    private LinearLayout mainFragmentLL;

    @InjectView
    private HoldViewPagerScrollView mainScrollView;

    @InjectView
    private FrameLayout mainBannerFrame;

    private FragmentManager fragmentManager;

    private float bannerWidthScale = 2f;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_main;
    }

    @Override
    protected void initLayout() {
        setUpFragments();
        initViewListener();
    }

    private void initViewListener(){
        // Alpha is (statusBarHeight + y) / toolBarHeight; for example status bar 60, toolbar 120
        // and y 60 give 1.0, larger scrolls pass values above 1, and y at or below 0 resets it to
        // 0.
        mainScrollView.setScrollViewListener(new HoldViewPagerScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 得到 Toolbar 渐变值
                float toolBarAlpha = (float) (mParent.getStatusBarHeight() + y) / (mParent.getToolBarHeight());
                // 恢复默认
                if(y <= 0){
                    ((MainActivity) mParent).setToolBarAlpha(0f);
                } else {
                    ((MainActivity) mParent).setToolBarAlpha(toolBarAlpha);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void setUpFragments() {
        // mainFragmentLL 设置上边距
        int wellebex_app_toolbar_height = getResources().getDimensionPixelSize(R.dimen.wellebex_app_toolbar_height);
        // The top margin equals toolbar plus status bar height, so the content starts below both.
        int statusBarHeight = mParent.getStatusBarHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mainFragmentLL.getLayoutParams();
        lp.topMargin = wellebex_app_toolbar_height + statusBarHeight;
        mainFragmentLL.setLayoutParams(lp);

        initBannerFragment();
        initNaviFragment();
        initMessageFragment();
    }

    private void initBannerFragment() {
        switchFragment(R.id.mainBannerFrame, R.string.wellebex_main_banner_fragment);
    }

    private void initNaviFragment() {
        switchFragment(R.id.mainNaviFrame, R.string.wellebex_main_navi_fragment);
    }

    private void initMessageFragment() {
        switchFragment(R.id.mainMessageFrame, R.string.wellebex_main_message_fragment);
    }

    private void switchFragment(int containerId, int fragmentClassRes) {
        try {
            // The string resource holds a class name that is instantiated reflectively through its
            // no-argument constructor; any failure is only logged and the container is left as it
            // was.
            Fragment fragment = (Fragment) Class.forName(getString(fragmentClassRes)).newInstance();
            switchFragment(containerId, fragment);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().error(e);
        }
    }

    private void switchFragment(int containerId, Fragment fragment) {
        // The child manager is fetched once and reused, so these fragments belong to this fragment
        // rather than to the activity.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        // commitAllowingStateLoss does not throw when called after state has been saved, but the
        // change may be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
