package com.wellebex.referral.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.event.FlagSet;
import com.wellebex.bridge.event.BackHomeEvent;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.referral.R;
import com.wellebex.referral.session.ReferralSession;

import de.greenrobot.event.EventBus;

/**
 * 类的说明：多学科受邀接受成功 或  2次会诊发起成功界面
 * 
 */
public class GroupConsultInviteSuccessActivity extends WellebexBaseActivity implements IUserStatusListener{
	
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private TextView orderIdTV;
	@InjectView
	private TextView submitTimeTV;
	@InjectView
	private TextView expireTimeTV;
	@InjectView
	private TextView backHomeTV;
	@InjectView
	private TextView consultDetailTV;

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_group_consult_invite_success;
	}

	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		// Back presses go through confirmation, and backConfirmEvent then leaves through goIMPage.
		setBackAwayMode(BackAwayContants.Confirm);
		initViewData();
		initViewListener();
	}
	
	private void initViewData() {
		setTitle(R.string.wellebex_group_consult_invite_success_title);
		orderIdTV.setText(getString(R.string.wellebex_group_consult_order_id_label, ReferralSession.getInstance().getPatientName()));
		submitTimeTV.setText(getString(R.string.wellebex_group_consult_order_submit_time_label, ReferralSession.getInstance().getDeptName()));
		
		//显示转换后的到期时间
		String target = ReferralSession.getInstance().getDoctorName();
		// The expiry line is set only when the session holds a time string and the formatted
		// remainder is non-empty.
		if(!TextUtils.isEmpty(target)){
			// Milliseconds left until expiry; an expiry already past gives a negative interval.
			long timeInterval = CalendarDate.parse(target).getTimeMillis() - System.currentTimeMillis();
			String timeLeft = CommonUtils.formatLeftTime(timeInterval);
			if (!TextUtils.isEmpty(timeLeft)) {
				// Either of two two-character prefixes is cut off, so the label receives only the
				// remaining duration.
				if(timeLeft.startsWith("\u5269\u4f59")){
					timeLeft = timeLeft.substring(2, timeLeft.length());
				}else if(timeLeft.startsWith("\u5c11\u4e8e")){
					timeLeft = timeLeft.substring(2, timeLeft.length());
				}
				expireTimeTV.setText(getString(R.string.wellebex_group_consult_order_expire_time_label, timeLeft));
			}
		}
	}
	
	private void initViewListener(){
		backHomeTV.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				goHomePage();
			}
		});
		
		consultDetailTV.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 params2 = new RequestParams2();
				params2.put("ctId", ReferralSession.getInstance().getTicketId());
				params2.put("ctrId", ReferralSession.getInstance().getVisitId());
				//发起
				String action = null;
				// Urgent sessions open the outgoing detail page, others the incoming one; both
				// receive the session's ticket and visit ids as ctId and ctrId.
				if(ReferralSession.getInstance().isUrgent()){
					action = ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_DETAIL.val();
				} else {
					action = ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_DETAIL.val();
				}
				openNewActivity(action, params2);
			}
		});
	}
	
	@Override
	protected void backConfirmEvent() {
		goIMPage();
	}
	
	private void goIMPage(){
		// Posts a FlagSet with the third flag set for subscribers, then closes this page.
		FlagSet flagSet = new FlagSet();
		flagSet.setThird(true);
		EventBus.getDefault().post(flagSet);
		finish();
	}
	
	private void goHomePage(){
		// Navigation home is left to BackHomeEvent subscribers; this page only finishes.
		EventBus.getDefault().post(new BackHomeEvent());
		finish();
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
