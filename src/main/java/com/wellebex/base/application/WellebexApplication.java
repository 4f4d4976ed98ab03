/*
 * Process-wide setup. attachBaseContext installs MultiDex; onCreate sets debug mode when a package
 * named in a string resource is installed. It then initializes AppManager, the crash handler, the
 * analytics SDK and the toast config, in that order, before calling super.onCreate.
 */
package com.wellebex.base.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.wellebex.base.R;
import com.wellebex.base.crash.CrashHandler;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.ui.supertoasts.SuperToastConfig;
import com.umeng.commonsdk.UMConfigure;

/**
 * 公共Application
 * 				</p>
 * 内部提供MultiDex功能
 *
 */
public class WellebexApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		// MultiDex.install needs the attached base context, so it must follow
		// super.attachBaseContext.
		super.attachBaseContext(base);
		//多Dex分包
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		// Stays false when the resource lookup or the package check throws.
		boolean isDebug = false;
		try {
			isDebug = AndroidUtils.isPackageInstalled(this, getString(R.string.wellebex_app_debug_package_name));
		} catch (Exception e) {

		}
		AppManager.getInstance().init2(this, R.drawable.wellebex_app_small_image_loading, R.drawable.wellebex_app_small_image_null, isDebug);
		CrashHandler.getInstance().init(getApplicationContext());
		//友盟注册
		UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
		//Toast框架初始化
		SuperToastConfig.init(this);
		super.onCreate();
	}

}
