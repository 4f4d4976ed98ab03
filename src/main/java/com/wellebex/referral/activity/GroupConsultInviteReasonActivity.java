package com.wellebex.referral.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;

/**
 * 类的说明：受邀多学科查看劝退理由
 * 
 */
public class GroupConsultInviteReasonActivity extends WellebexBaseActivity implements IUserStatusListener{
	
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView inviteReasonTV;
	
	private String reason;
	
	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_group_consult_invite_reason;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		
		// Extras must be read before initViewData, which displays reason.
		getBundleData();
		
		initViewData();
	}

	private void initViewData() {
		setTitle(R.string.wellebex_group_consult_invite_reason_title);
		inviteReasonTV.setText(reason);
	}
	
	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Null when the extra is absent; the text view then shows nothing.
			reason = intent.getStringExtra("inviteReason");
		}
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		super.onDestroy();
	}

	//如果在此页面退出登录，需关闭次页面
	@Override
	public void onUserLogin() {
		
	}

	@Override
	public void onUserLogout() {
		finish();
	}
}
