package com.wellebex.umeng.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信分享回调页的基类：没有界面，微信回调后即关闭，分享结果由分享组件的监听回报。
 */
public class WXShareBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
