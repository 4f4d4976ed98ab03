/*
 * Runs extra startup work when the application is initialized, in this order: a package check for
 * non-debug builds, IM and chat helper setup, the Baidu map SDK, social config, analytics, and an
 * activity lifecycle handler.
 */
package com.wellebex.bridge.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.wellebex.base.security.WellebexApkSecurity;
import com.wellebex.bridge.R;
import com.wellebex.bridge.manager.AVChatHelper;
import com.wellebex.common.im.IMManager;
import com.wellebex.core.listener.ApplicationInitializer;
import com.wellebex.log.AnalyticsManager;
import com.wellebex.umeng.SocialConfigInitializer;

public class ExtraApplication implements ApplicationInitializer{

    @Override
    public void initApplication(Application application) {
        if (!isDebugBuild(application)) {
            new WellebexApkSecurity(application).performSecurityCheck();
        }

        //初始化IM
        IMManager.imManagerName = application.getResources().getString(R.string.wellebex_app_im_manager);
        IMManager.getInstance().init(application.getApplicationContext());
        AVChatHelper.getInstance().setContext(application.getApplicationContext());
        AVChatHelper.getInstance().initChat();

        //初始化百度地图
        try {
            // Catches Throwable so that even an Error from the map SDK is logged and the remaining
            // steps still run.
            SDKInitializer.initialize(application);
        } catch (Throwable throwable) {
            Log.e("ExtraApplication", "Baidu map SDK initialization failed", throwable);
        }

        SocialConfigInitializer.init(application.getApplicationContext());

        //初始化Analytics
        AnalyticsManager.getInstance().init(application, 30, 10);

        //添加LifecycleHandler
        application.registerActivityLifecycleCallbacks(new LifecycleHandler());

    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of this package's own ApplicationInfo. Any failure returns
     * false, so initApplication then runs the check.
     */
    public boolean isDebugBuild(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null)
                return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

}
