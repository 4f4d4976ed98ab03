/*
 * Displays a reason text and a title that the launching intent passes in. initLayout reads both
 * extras before filling the views, so a missing intent leaves both null, and the default title
 * then shows above a reason set to null.
 */
package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.referral.R;

/**
 *查看申请原因
 */
public class ReferralForwardReasionActivity extends WellebexBaseActivity {
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView inviteReasonTV;

	private String title;
	private String reason;
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_referral_forward_reasion;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		getBundleData();
		initViewData();
	}

	private void getBundleData(){
		Intent intent = getIntent();
		if(intent!=null) {
			title=intent.getStringExtra("forwardRessionTitle");
			reason=intent.getStringExtra("forwardReason");
		}
	}

	private void initViewData() {
		// A null or empty title falls back to the default resource title.
		if (!TextUtils.isEmpty(title)){
			setTitle(title);
		}else{
			setTitle(R.string.wellebex_group_consult_invite_reason_title);
		}
		inviteReasonTV.setText(reason);
	}
}
