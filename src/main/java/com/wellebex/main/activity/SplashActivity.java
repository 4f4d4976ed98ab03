/*
 * Runs the launch screen: it restarts the background services listed in resources, starts
 * analytics upload, shows a cached advertisement image, and routes the user one second later. A
 * logged-in user must also log into chat; on success the main screen opens after the configured
 * splash time. On chat failure, stored user data is cleared and the login screen opens, as it does
 * when no user is logged in. All delayed steps run on one Handler, whose pending callbacks are
 * dropped in onDestroy.
 */
package com.wellebex.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.wellebex.app.AppManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.base.support.CacheHelper;
import com.wellebex.bridge.contants.MainActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.manager.DocInfoManager;
import com.wellebex.bridge.service.AnalyticsUploadService;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.main.R;
import com.wellebex.multimedia.callback2.ResultCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 闪屏页，实现自动跳转逻辑
 * 
 */
public class SplashActivity extends WellebexBaseActivity {
    /**
     * 闪屏完成跳转
     */
    private void gotoNextActivity() {
        // 3000 ms is the fallback when the splash time resource is missing or unreadable; the
        // exception is swallowed so the flow continues.
        int time = 3000;
        try {
            time = getResources().getInteger(R.integer.wellebex_splash_show_time);
        } catch (Exception ex) {

        }

        // Posting on splashHandler lets onDestroy cancel this jump if the activity is destroyed
        // first.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openNewActivity(MainActionContants.ACTION_MAIN_MAIN.val());
                finish();
            }
        }, time);
    }

    /**
     * 加载广告
     */
    private void loadAdvertisePic() {
        // The URL read from cache key wellebexDocAdvertiseUrl goes to ImageLoader unchecked, with
        // display options built from a transparent color.
        String url = CacheHelper.getString("wellebexDocAdvertiseUrl");
        ImageLoader.getInstance().displayImage(
                url,
                splashIvAd,
                DisplayOptionsFactory
                        .createOptions(android.R.color.transparent));
    }

    /** 启动服务 ,自定义Extra数据 */
    private void putCustomExtraData(Intent intent, String action) {
        // Only an action containing "config" gets the paramCode extra, an array of five system
        // parameter codes; other actions start with no extras.
        if (intent != null && action != null) {
            if (action.contains("config")) {
                intent.putExtra(
                        "paramCode",
                        new String[] {
                                SystemEnums.ParamCode.SLIDER_CERTIFICATION_WEB_ADDR
                                        .getParamCode(),
                                SystemEnums.ParamCode.ONLINE_SERVICE_URL
                                        .getParamCode(),
                                SystemEnums.ParamCode.SELECT_HOS_AREACODE
                                        .getParamCode(),
                                SystemEnums.ParamCode.PAT_MANAGEMENT_PRESENT_MSG_NUM
                                        .getParamCode(),
                                SystemEnums.ParamCode.PHOTO_TEXT_PRESENT_MSG_NUM
                                        .getParamCode() });
            }
        }
    }

    /**
     * 启动配置服务
     */
    private void startConfigService() {
        // Push services are allowed by default; the boolean resource can turn them off, and a
        // missing resource keeps the default.
        boolean enablePush = true;
        try {
            enablePush = getResources()
                    .getBoolean(R.bool.wellebex_app_push_switch);
        } catch (Exception ex) {

        }

        try {
            String[] serviceClassActions = getResources().getStringArray(
                    R.array.wellebex_splash_service_list_actions);
            if (serviceClassActions != null && serviceClassActions.length > 0) {
                // Each entry is appended to the package name to form the action; e.g. package
                // com.example with entry ".config.service" gives action
                // "com.example.config.service".
                for (int i = 0; i < serviceClassActions.length; i++) {
                    // 推送服务关闭了, activity 不启动 服务
                    if (!enablePush && serviceClassActions[i].contains("push")) {
                        continue;
                    }

                    try {
                        // The service is stopped before being started again, so a running instance
                        // restarts with the fresh intent; setPackage keeps the intent within this
                        // app.
                        stopService(new Intent(new StringBuffer(getPackageName())
                                .append(serviceClassActions[i]).toString())
                                .setPackage(getPackageName()));

                        Intent intent = new Intent(new StringBuffer(
                                getPackageName())
                                .append(serviceClassActions[i]).toString()).setPackage(getPackageName());
                        putCustomExtraData(intent, serviceClassActions[i]);
                        startService(intent);
                    } catch (Exception ex) {
                        // A failure on one entry is logged, and the loop continues with the next
                        // one.
                        AppManager.getInstance().getLogger().logException(ex);
                    }
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    /**
     * 启动服务
     */
    private void startSecurityService() {
        Intent securityServiceIntent = new Intent(getPackageName() + ".system.security.service");
        securityServiceIntent.setPackage(getPackageName());
        startService(securityServiceIntent);
    }

    /** 闪屏广告 */
    @InjectView
    private ImageView splashIvAd;

    private final Handler splashHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_splash_a1;
    }

    @Override
    protected void initLayout() {
        // 多次点击闪屏后问题解决
        if (!isTaskRoot() && getIntent() != null) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // A non-root instance launched with MAIN/LAUNCHER means the icon was tapped while the
            // app's task already exists; finishing here returns to that task instead of rerunning
            // the splash flow.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        // 控制后退模式
        setBackAwayMode(BackAwayContants.Double);
        // 开启服务
        startConfigService();

        // 启动服务
        AnalyticsUploadService.runAnalyticsUploadService(SplashActivity.this);

        loadAdvertisePic();

        // For a logged-in user, the main screen appears after about 1 s plus chat login time plus
        // the splash time; otherwise the login screen opens right after the 1 s delay.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 已经登陆
                if (WellebexUserManager.isUserRealLogined()) {
                    ChatManager.getInstance().login(new ResultCallback() {
                        @Override
                        public void onResult(boolean isSuccess, String errMsg) {
                            if(isSuccess){
                                gotoNextActivity();
                            }else{
                                // 移除用户信息
                                WellebexUserManager.getInstance().clearUserInfo();
                                DocInfoManager.getInstance().clearDocInfo();
                                // 登陆失败后，清除一下缓存
                                ChatManager.getInstance().clearCache();
                                // Chat login failure is treated as a lost session: user info,
                                // doctor info and the chat cache are cleared before the login
                                // screen opens.
                                openLoginActivity();
                                finish();
                            }
                        }
                    });
                } else {
                    openLoginActivity();
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, both the one-second routing step and the
        // splash-time jump.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
