/*
 * Shows a description string passed in the launching Intent under the "description" extra. When
 * that text is empty, the screen switches to the base activity's empty view instead. Login status
 * is watched while the activity lives, and a logout closes it.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.util.StringUtils;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;

/**
 * 查看医生的介绍内容
 * 调取Activity前，需要在动作里面塞个String的介绍字段
 */
public class ReferralDocDescriptionActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private TextView docTvDescription;
    @InjectView private Toolbar wellebexToolBar;

    /**
     * Stays null when there is no Intent or no "description" extra.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_doc_description_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        WellebexUserManager.getInstance().register(this);
        initWholeView(R.id.docTvDescription);
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("description");
        }
        // An empty description takes the else branch and shows EMPTY_VIEW, leaving the TextView
        // unset.
        if (!StringUtils.isEmpty(content)) {
            docTvDescription.setText(content);
        } else {
            setViewByStatus(EMPTY_VIEW);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initLayout.
        WellebexUserManager.getInstance().unRegister(this);
        super.onDestroy();
    }

    /**
     * 登出
     */
    @Override
    public void onUserLogout() {
        // Logging out closes this read-only screen.
        finish();
    }

    /**
     * 登录
     */
    @Override
    public void onUserLogin() {

    }
}
