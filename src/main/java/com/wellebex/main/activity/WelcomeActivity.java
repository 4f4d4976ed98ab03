/*
 * Shows the feature-introduction pager. It builds one page for each drawable named in
 * wellebex_welcome_bg_pics, pairs it with the indicator image at the same index in
 * wellebex_welcome_bg_point_pics, and shows an enter bar on the last page only. Tapping that bar
 * stores wellebexDocSplashRunned as true and opens the new-user login screen.
 */
package com.wellebex.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.UserActionContants;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.main.R;
import com.wellebex.main.adapter.WelcomePagerAdapter;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager.TransitionEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍页面
 * 
 */
public class WelcomeActivity extends WellebexBaseActivity {

	/** 介绍页图片轮播 */
	@InjectView
	private JazzyViewPager welcomeViewPager;

	/** 点击进入事件 */
	SafeClickListener openMainBtnClickListener = new SafeClickListener() {
		@Override
		public void onSingleClick(View v) {
			CacheHelper.put("wellebexDocSplashRunned", true);
			openNewActivity(UserActionContants.ACTION_USER_NEW_LOGIN.val());
			finish();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.wellebex_activity_welcome_a1;
	}

	@Override
	protected void initLayout() {
		// 控制后退模式
		setBackAwayMode(BackAwayContants.Double);

		// 图资源
		String[] bgPics = getResources().getStringArray(
				R.array.wellebex_welcome_bg_pics);
		String[] bgPointPics = getResources().getStringArray(
				R.array.wellebex_welcome_bg_point_pics);

		// If either array is empty, no adapter is set and only a log message is written.
		if (bgPics != null && bgPics.length > 0 && bgPointPics != null
				&& bgPointPics.length > 0) {
			// itemViews
			List<View> itemViews = new ArrayList<View>();

			// 添加背景
			for (int i = 0; i < bgPics.length; i++) {
				int bgResId = 0;
				int bgPointResId = 0;
				// If the lookup throws, both ids stay 0, and a background id of 0 leaves that page
				// out of the pager.
				try {
					bgResId = getResourcesId(bgPics[i], "drawable");
					bgPointResId = getResourcesId(bgPointPics[i], "drawable");
				} catch (Exception ex) {
					AppManager.getInstance().getLogger().logException(ex);
				}
				if (bgResId != 0) {
					// 添加Item
					View itemView = getLayoutInflater().inflate(
							R.layout.wellebex_item_welcome_a1, null);
					ImageView bgIv = (ImageView) itemView
							.findViewById(R.id.welcomeIvBg);
					ImageView guideIv = (ImageView) itemView
							.findViewById(R.id.welcomeIvGuide);
					LinearLayout enterBar = (LinearLayout) itemView
							.findViewById(R.id.welcomeBtnEntry);
					bgIv.setImageResource(bgResId);
					guideIv.setImageResource(bgPointResId);
					// The enter bar is tied to the last array index; e.g. with four names it
					// appears only for index 3.
					if(i == (bgPics.length - 1)){
						enterBar.setVisibility(View.VISIBLE);
						// 进入按钮点击事件
						enterBar.setOnClickListener(openMainBtnClickListener);
					}
					itemViews.add(itemView);
				}
			}

			// 页面切换样式
			welcomeViewPager.setFadeEnabled(true);
			welcomeViewPager.setTransitionEffect(TransitionEffect.Standard);

			// 设置适配器
			welcomeViewPager.setAdapter(new WelcomePagerAdapter(itemViews));
		} else {
			AppManager.getInstance().getLogger().logMessage("未添加介绍页图片资源");
		}
	}

}
