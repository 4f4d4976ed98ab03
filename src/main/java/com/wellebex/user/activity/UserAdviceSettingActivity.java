/*
 * Hosts one settings fragment for an advice type, and the fragment is chosen from the consultation
 * type in the launching intent. initLayout reads the "adviceName" and parcelable "consRes" extras
 * and sets the title. It then maps the consultation type to a fragment class name and adds a new
 * instance of that class to the frame container, with the same two values as arguments. Back
 * presses use confirm mode: when the loaded fragment implements BackConfirmListener it handles the
 * confirmation, otherwise the activity finishes. Logout also closes the screen.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.callback.BackConfirmListener;
import com.wellebex.bridge.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;
import com.wellebex.user.util.NavigationHelper;

/**
 * 医嘱设置
 **/
public class UserAdviceSettingActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Assigned only when the loaded fragment implements the interface; while null, a back
     * confirmation just finishes the activity.
     */
    private BackConfirmListener backConfirmListener;

    private String adviceName;
    private DocConsBizRes docConsBizRes;

    /**
     * Fetched on first use in initFragment and reused on later calls.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_advice_setting_a1;
    }


    @Override
    protected void initLayout() {
        statusBarHeight = 0;
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        // Confirm mode works together with the backConfirmEvent override below, which decides what
        // a confirmed back press does.
        setBackAwayMode(BackAwayContants.Confirm);
        getBundleData();
        initViewData();
    }


    /**
     * 获取Bundle中的参数
     */
    private void getBundleData() {
        Intent intent = getIntent();
        if (intent != null) {
            adviceName = intent.getStringExtra("adviceName");
            // Parcelable extra under "consRes"; its consultation type selects the settings
            // fragment and the whole object is passed on to that fragment.
            docConsBizRes = intent.getParcelableExtra("consRes");
        }
    }


    /**
     * 处理返回确认回调
     */
    @Override
    protected void backConfirmEvent() {
        if (backConfirmListener != null) {
            backConfirmListener.onBackConfirm();
        } else {
            finish();
        }
    }

    /**
     * 初始化固定数据
     */
    private void initViewData() {
        //设置Title数据
        setTitle(adviceName);
        // Maps the consultation type to a fragment class name; an empty result adds no fragment,
        // so only the toolbar and empty container remain.
        String consTypeSetting = NavigationHelper.getConsTypeSetting(this, docConsBizRes.getConsType());
        //显示不同的设置界面
        if (!TextUtils.isEmpty(consTypeSetting)) {
            initFragment(R.id.layout_framelayout, consTypeSetting);
        }
    }


    /**
     * 加载设置界面Fragment
     *
     * @param containerView 容器id
     * @param className     Fragment类名
     */
    private void initFragment(int containerView, String className) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Class fragmentClass = Class.forName(className);
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            // Captured before the transaction so back handling goes to this fragment once it is
            // shown.
            if (fragment instanceof BackConfirmListener) {
                backConfirmListener = (BackConfirmListener) fragment;
            }
            Bundle bundle = new Bundle();
            bundle.putString("adviceName", adviceName);
            bundle.putParcelable("consRes", docConsBizRes);
            fragment.setArguments(bundle);
            //已添加则显示，否则添加
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(containerView, fragment);
            }
            // This commit is allowed even after the activity's state has been saved, with the risk
            // that the change is missing from that saved state.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // A missing class, a failed cast or a failed instantiation is logged, and no fragment
            // is added.
            AppManager.getInstance().getLogger().logException(e);
        }
    }


    /**
     * 用户退出登录回调
     */
    @Override
    public void onUserLogout() {
        finish();
    }


    /**
     * 用户登录回调
     */
    @Override
    public void onUserLogin() {
    }


    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
