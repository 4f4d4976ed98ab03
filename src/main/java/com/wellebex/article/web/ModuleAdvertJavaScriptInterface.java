/*
 * Registers one native bridge handler for each JsMethodEnum constant on a ModuleAdvertWebClient.
 */
package com.wellebex.article.web;

import com.wellebex.article.web.contants.JsMethodEnum;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.bridge.view.client.JavascriptBridge;
import com.wellebex.core.jsbridge.WellebexBridgeHandler;

/**
 * 文章模块的js接口
 */
public class ModuleAdvertJavaScriptInterface extends JavascriptBridge {

  /**
   * Each handler class is built through its (CustomWebView, WellebexBaseActivity) constructor from
   * this bridge's customWebView and mParent, then registered under the constant's method name. A
   * constant whose class cannot be built that way is skipped silently, and the later constants
   * still register.
   */
  public void initJavaScriptMethod(ModuleAdvertWebClient webViewClient) {
    for (JsMethodEnum jsMethodEnum : JsMethodEnum.values()) {
      try {
        WellebexBridgeHandler javaScriptInterface = (WellebexBridgeHandler) jsMethodEnum.getRealizedClass().getConstructor(new Class[]{CustomWebView.class, WellebexBaseActivity.class}).newInstance(customWebView, mParent);
        webViewClient.registerHandler(jsMethodEnum.getMethodName(), javaScriptInterface);
      } catch (Exception e) {
      }
    }
  }
}
