/*
 * Hosts the user info screen: after setting the toolbar and registering for user status, it places
 * a fragment into layout_framelayout, and a logout finishes the activity. The fragment class is
 * not referenced directly; its fully qualified name is read from a string resource and
 * instantiated by reflection, so that resource decides which fragment appears.
 */
package com.wellebex.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

/**
 * @描述 个人信息
 */
public class UserInfoActivity extends WellebexBaseActivity implements
        IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_info_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initFragment(R.id.layout_framelayout,
                R.string.wellebex_fragment_user_info_a1);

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
        UserInfoActivity.this.finish();
    }



    @SuppressWarnings("unchecked")
    private void initFragment(int layoutResID, int fragmentResID) {
        try {
            String fragmentPackName = getResources().getString(fragmentResID);
            // The manager is fetched on first use and kept for later calls.
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The named class needs an accessible no-argument constructor; a missing class, a
            // class that is not a Fragment or a failed construction ends in the catch below, and
            // then no fragment is shown.
            Class<Fragment> fragmentClass = (Class<Fragment>) Class.forName(fragmentPackName);
            Fragment fragment = fragmentClass.newInstance();
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(layoutResID, fragment);
            }
            // Allowing state loss keeps the commit from throwing if the activity state has already
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            AppManager.getInstance().getLogger().log(e);
        }
    }
}
