/*
 * Receives the WeChat result intent on a screen with no layout, hands it to the sharing component,
 * then closes immediately.
 */
package com.wellebex.umeng.activity;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

/**
 * 微信回调页的基类：没有界面，把微信返回的分享或登录结果交给分享组件（由其回报给等待的监听），然后关闭。
 */
public class WXShareBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent carries WeChat's returned data.
        UMShareAPI.get(this).onWeChatResult(getIntent());
        finish();
    }
}
