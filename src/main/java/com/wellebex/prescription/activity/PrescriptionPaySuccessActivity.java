/*
 * Confirmation screen shown after a prescription is paid. It registers with the user manager in
 * initLayout, unregisters in onDestroy, and closes itself when the user logs out.
 */
package com.wellebex.prescription.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.prescription.R;

public class PrescriptionPaySuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView payCodeImageView;


    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_prescription_pay_success;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
    }



    @Override
    public void onUserLogout() {
        // Closing on logout keeps the screen from staying open for a user who is no longer signed
        // in.
        finish();
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    protected void onDestroy() {
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }
}
