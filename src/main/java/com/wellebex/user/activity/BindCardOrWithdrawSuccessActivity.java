/*
 * Shows the result screen after a card binding or a withdrawal, chosen by the "bizType"
 * serializable extra. A card binding hides the reminder text. A withdrawal shows it and schedules
 * a move to the account balance screen after a delay taken from resources. The screen registers
 * for user status in initLayout and unregisters in onDestroy, where any pending move is also
 * dropped; logout finishes it.
 */
package com.wellebex.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.bridge.enums.BizTypeEnums;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.R;

/**
 * 绑定银行卡或提现成功的界面
 */

public class BindCardOrWithdrawSuccessActivity extends WellebexBaseActivity implements IUserStatusListener {

	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView successHintTV;            //提示头部
	@InjectView
	private TextView remindTV;                 //提示语

	private BizTypeEnums bizType;              //业务类型
	/**
	 * Created only on the withdrawal path and set back to null in onDestroy.
	 */
	private Handler mHandler;

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_user_bind_card_or_withdraw_success;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		getBundleData();
		initViewData();
	}

	/**
	 * 获取页面传递数据
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		if (intent != null) {
			//业务类型(提现、绑定银行卡等)
			bizType = (BizTypeEnums) intent.getSerializableExtra("bizType");
		}
		// A missing intent or a missing extra both give WITHDRAW, so a launch without a tag shows
		// the withdrawal texts and schedules the move.
		bizType = bizType == null ? BizTypeEnums.WITHDRAW : bizType;
	}

	/**
	 * 初始化界面数据
	 */
	private void initViewData() {
		if (bizType == BizTypeEnums.BIND_BANK_CARD) {//绑定银行卡
			setTitle(R.string.wellebex_bind_bank_card_hint);
			//添加成功
			successHintTV.setText(getString(R.string.wellebex_user_add_success_hint));
			remindTV.setVisibility(View.GONE);
		} else if (bizType == BizTypeEnums.WITHDRAW) {//提现
			setTitle(R.string.wellebex_user_roll_out_hint);
			//提交成功
			successHintTV.setText(getString(R.string.wellebex_user_withdraw_success_hint));
			remindTV.setVisibility(View.VISIBLE);
			//延时跳转到账户余额界面
			if (mHandler == null) {
				mHandler = new Handler();
			}
			// Drops any earlier posted move, so at most one stays pending if this method runs
			// again.
			mHandler.removeCallbacksAndMessages(null);
			// After the delay from wellebex_withdraw_success_time (in milliseconds, as postDelayed
			// expects), open the balance screen. This screen itself is not finished.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					openNewActivity(UserActionContants.ACTION_USER_ACCOUNT_BALANCE.val());
				}
			}, getResources().getInteger(R.integer.wellebex_withdraw_success_time));
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in initLayout.
		WellebexUserManager.getInstance().unRegister(this);
		if (mHandler != null) {
			// Removing the callbacks stops a pending move to the balance screen from firing after
			// this screen is destroyed.
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		super.onDestroy();
	}
}
