/*
 * Hosts the password-change screen by reading a fragment class name from a string resource and
 * adding an instance of it, created by reflection, to layout_framelayout. The activity registers
 * as a user-status listener in initLayout, unregisters in onDestroy, and closes itself on logout.
 */
package com.wellebex.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.app.AppManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

/**
 * 修改密码界面
 **/

public class UserModifyPwdActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    /**
     * Turns the resource id in tag into a class name and instantiates it, which needs a public
     * no-argument constructor. Any failure, such as an unknown class or a non-Fragment type, is
     * logged and nothing is added. A fresh instance is never already added, so the add branch is
     * the one that runs.
     */
    private void initFragment(int resid, int tag) {
        try {
            String className = getResources().getString(tag);
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Class<?> clazz = Class.forName(className);
            Fragment fragment = (Fragment) clazz.newInstance();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(resid, fragment);
            }
            // Commits even if state has already been saved, accepting that the transaction may be
            // lost on restore rather than throwing.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.wellebex_activity_user_modify_pwd_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initFragment(R.id.layout_framelayout, R.string.wellebex_fragment_user_modify_pwd_a1);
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
}
