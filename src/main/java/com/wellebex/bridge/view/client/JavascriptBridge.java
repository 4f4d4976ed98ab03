/*
 * Holds the activity and the CustomWebView for a hybrid bridge, both set through setters after the
 * no-argument constructor. onDestroy does nothing here.
 */
package com.wellebex.bridge.view.client;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;

/**
 * 描述:Hybrid请求的bridge
 */

public class JavascriptBridge {
    /**上下文*/
    protected WellebexBaseActivity mParent;
    protected CustomWebView customWebView;

    public JavascriptBridge() {
    }

    /**
     * 构造注入参数
     *
     * @param context
     */
    public void setContext(WellebexBaseActivity context) {
        this.mParent = context;
    }

    public void setCustomWebView(CustomWebView customWebView) {
        this.customWebView = customWebView;
    }

    /**
     * Activity退出时需要执行的操作
     */
    public void onDestroy() {

    }
}
