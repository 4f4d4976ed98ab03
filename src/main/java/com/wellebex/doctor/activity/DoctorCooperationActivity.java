package com.wellebex.doctor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.json.RequestParams2;
import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.DoctorActionContants;
import com.wellebex.bridge.contants.ReferralActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.event.MessageRefreshEvent;
import com.wellebex.bridge.event.FinishPageEvent;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.doctor.R;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 医生协作
 */
public class DoctorCooperationActivity extends WellebexBaseActivity implements IUserStatusListener {

	private float bannerWidthScale = 2.5f;// banner宽高比
	@InjectView
	private Toolbar wellebexToolBar;
	@InjectView
	private ImageView referralInImage;
	@InjectView
	private ImageView referralOutImage;
	@InjectView
	private TextView doctorReferralInText;
	@InjectView
	private TextView doctorReferralOutText;
	@InjectView
	private TextView doctorGroupConsultInText;
	@InjectView
	private TextView doctorGroupConsultOutText;
	@InjectView
	private FrameLayout doctorBannerLayout;
	@InjectView
	private View doctorReferralInLayout;
	@InjectView
	private View doctorReferralOutLayout;
	@InjectView
	private View doctorAddressBookLayout;
	@InjectView
	private View doctorGroupConsultInLayout;
	@InjectView
	private View doctorGroupConsultOutLayout;

	@InjectView
	private TextView doctorReferralOnText;
	@InjectView
	private TextView doctorGroupConsultOnText;

	private FragmentManager fragmentManager;
	//转诊转出数量
	private BadgeView referralOutBadgeView;
	//转诊转入数量
	private BadgeView referralInBadgeView;
	//会诊转入数量
	private BadgeView groupConsultInBadgeView;
	//会诊转出数量
	private BadgeView groupConsultOutBadgeView;

	Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			int itemId = item.getItemId();
			if (itemId == R.id.toolbarSettingBtn) {
				openNewActivity(DoctorActionContants.ACTION_DOCTOR_COOPERATION_SET.val());
			}
			return false;
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_doctor_cooperation;
	}
	@Override
	protected void initLayout() {
		setToolBar(wellebexToolBar);
		WellebexUserManager.getInstance().register(this);
		EventBus.getDefault().register(this);
		initViewData();
		initViewListener();
	}

	@Override
	protected void onDestroy() {
		WellebexUserManager.getInstance().unRegister(this);
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(FinishPageEvent event){
		finish();
	}

	@Override
	public void onResume() {
		setViewData();// 设置数据
		super.onResume();
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	public void onEventMainThread(MessageRefreshEvent event) {
		setViewData();// 设置数据
	}
	public void onEventMainThread(ClassTypeEvent event) {
		if(event != null && (event.getClassType() == MessageClassType.REFERRAL
				|| event.getClassType() == MessageClassType.CONS_DYNAMIC )){
			setViewData();// 设置数据
		}
	}
	private BadgeView createBadgeView(TextView badgeView){
		BadgeView view=new BadgeView(this, badgeView);
		view.setBackgroundResource(R.drawable.wellebex_shape_badge_oval);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(10);
		view.hide();
		return view;
	}
	/**
	 * 顶部banner
	 */
	private void initBannerFragment() {
		doctorBannerLayout.getLayoutParams().height = (int) (PixValue.width() / bannerWidthScale);
		// 加载banner的fragment
		try {
			String doctorBannerFragmentPath = getString(R.string.wellebex_doctor_main_banner_fragment);
			if (fragmentManager == null) {
				fragmentManager = getSupportFragmentManager();
			}
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Fragment bannerFragment = (Fragment) Class.forName(doctorBannerFragmentPath).newInstance();
			transaction.replace(R.id.doctorBannerLayout, bannerFragment);
			transaction.commitAllowingStateLoss();
		} catch (Exception e) {
			AppManager.getInstance().getLogger().logException(e);
		}
	}
	/**
	 * 初始化界面内容
	 */
	private void initViewData(){
		initBannerFragment();//顶部广告表示位
		referralInBadgeView = createBadgeView(doctorReferralInText);
		referralOutBadgeView = createBadgeView(doctorReferralOutText);
		groupConsultInBadgeView = createBadgeView(doctorGroupConsultInText);
		groupConsultOutBadgeView = createBadgeView(doctorGroupConsultOutText);
		wellebexToolBar.inflateMenu(R.menu.wellebex_menu_setting);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
	}

	/**
	 * 界面元素的事件监听器
	 */
	private void initViewListener(){
		doctorReferralOnText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_SELECT.val());
			}
		});
		doctorReferralOutLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_OUT_LIST.val());
			}
		});
		doctorReferralInLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_IN_LIST.val());
			}
		});
		doctorAddressBookLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				RequestParams2 params = new RequestParams2();
				params.put("source", 1001);
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_HOS_LIST.val(),params);
			}
		});

		doctorGroupConsultOnText.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// 发起新的会诊
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_CONSULTATION_DOC_LIST.val());
			}
		});
		doctorGroupConsultOutLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// 向外会诊列表
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_OUT_LIST.val());
			}
		});
		doctorGroupConsultInLayout.setOnClickListener(new SafeClickListener() {
			@Override
			public void onSingleClick(View v) {
				// 向内会诊列表
				openNewActivity(ReferralActionContants.ACTION_REFERRAL_GROUP_CONSULT_IN_LIST.val());
			}
		});
	}


	private void setBadgeView(View badgeView, Integer num) {
		if (badgeView != null && num != null) {
			if (badgeView instanceof BadgeView) {
				BadgeView textBadgeNum = (BadgeView)badgeView;
				if (num > 0) {
					textBadgeNum.setText(String.valueOf(num));
					textBadgeNum.show();
				} else {
					textBadgeNum.setText("");
					textBadgeNum.hide();
				}
			}
		}
	}


	/**
	 * 设置数据到各个控件
	 */
	private void setViewData() {

		List<MessageResDB> messageList = MessageDao.queryUnreadReferralMessages();
		int referralOutUnread=0;
		int referralInUnread=0;
		for(MessageResDB msg : messageList){
			try {
				RequestParams2 params = new RequestParams2(msg.getContent());
				Integer transDirection = params.getInt("transDirection");
				if(transDirection == 0){
					referralOutUnread++;
				} else if(transDirection == 1){
					referralInUnread++;
				}
			} catch (Exception e){
			}
		}
		setBadgeView(referralOutBadgeView, referralOutUnread);
		setBadgeView(referralInBadgeView, referralInUnread);

		messageList = MessageDao.queryUnreadConsDynamicMessages();
		int consOutUnread=0;
		int consInUnread=0;
		for(MessageResDB msg : messageList){
			try {
				RequestParams2 params = new RequestParams2(msg.getContent());
				Integer consDirection = params.getInt("consDirection");
				if(consDirection == 0){
					consOutUnread++;
				} else if(consDirection == 1){
					consInUnread++;
				}
			} catch (Exception e){
			}
		}
		setBadgeView(groupConsultOutBadgeView, consOutUnread);
		setBadgeView(groupConsultInBadgeView, consInUnread);
	}
}
