/*
 * Displays the result of forwarding a referral. initLayout reads three string extras from the
 * starting intent and formats each into a resource string, so the screen is built once and shows
 * only what the caller passed.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.referral.R;

/**
 * 转发成功：转发后的单号、转发时间和有效期（由转发详情页传入）
 */
public class ReferralForwardSucessActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView orderStatusText;
    @InjectView
    private TextView orderIdText;
    @InjectView
    private TextView orderCreateTimeText;
    @InjectView
    private TextView ordereExpireTimeText;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_referral_forward_success;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // The opener must put rtNo, forwardTime and expireTime under exactly these keys; a missing
        // one comes back as null from getStringExtra.
        Intent intent = getIntent();
        orderStatusText.setText(R.string.wellebex_referral_forward_success_hint);
        orderIdText.setText(getString(R.string.wellebex_referral_order_id_hint, intent.getStringExtra("rtNo")));
        orderCreateTimeText.setText(getString(R.string.wellebex_referral_order_create_time_hint, intent.getStringExtra("forwardTime")));
        ordereExpireTimeText.setText(getString(R.string.wellebex_referral_expire_label, intent.getStringExtra("expireTime")));
    }
}
