/*
 * Shows a static layout with a toolbar and nothing else: no data is loaded and no input is
 * handled.
 */
package com.wellebex.user.activity;

import android.support.v7.widget.Toolbar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.user.R;

public class UserPharNoAccountNumberActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_user_phar_no_account;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
    }
}
