/*
 * Maps each JavaScript bridge method name to the handler class that serves it, so a caller can
 * look up an entry by the string the page sends and get the class to build. The sixteen constants
 * fall into page navigation, UI and extended groups, as their name prefixes show. Each entry holds
 * only a name and a class, both set when the constant is created.
 */
package com.wellebex.article.web.contants;

import com.wellebex.article.web.handler.extand.CallAuthBridgeHandler;
import com.wellebex.article.web.handler.function.CallAddFriendHandler;
import com.wellebex.article.web.handler.function.CallConfigBridgeHandler;
import com.wellebex.article.web.handler.function.CallCustomBackHandler;
import com.wellebex.article.web.handler.function.CallLoginBridgeHandler;
import com.wellebex.article.web.handler.function.CallMainBridgeHandler;
import com.wellebex.article.web.handler.function.CallMyServiceHandler;
import com.wellebex.article.web.handler.function.CallNativeBridgeHandler;
import com.wellebex.article.web.handler.function.CallRegisterBridgeHandler;
import com.wellebex.article.web.handler.function.CallShareBridgeHandler;
import com.wellebex.article.web.handler.function.CallSliderVerifyHandler;
import com.wellebex.article.web.handler.ui.CallAlertBridgeHandler;
import com.wellebex.article.web.handler.ui.CallConfirmBridgeHandler;
import com.wellebex.article.web.handler.ui.CallLoadingBridgeHandler;
import com.wellebex.article.web.handler.ui.CallPhotoBridgeHandler;
import com.wellebex.article.web.handler.ui.CallToastBridgeHandler;

/**
 * js 提供的api
 */
public enum JsMethodEnum {
    /**
     * 跳转登录页
     */
    JS_METHOD_FUNCTION_LOGIN("callLoginPage", CallLoginBridgeHandler.class),

    /**
     * 跳转到首页
     */
    JS_METHOD_FUNCTION_MAIN("callMainPage", CallMainBridgeHandler.class),

    /**
     * 跳转到文章页面
     */
    JS_METHOD_FUNCTION_NATIVE("callNativePage", CallNativeBridgeHandler.class),

    /**
     * 跳转到分享页面
     */
    JS_METHOD_FUNCTION_SHARE("callSharePage", CallShareBridgeHandler.class),

    /**
     * 跳转到注册页面
     */
    JS_METHOD_FUNCTION_REGISTER("callRegisterPage", CallRegisterBridgeHandler.class),

    /**
     * 配置处理
     */
    JS_METHOD_FUNCTION_CONFIG("callConfigPage", CallConfigBridgeHandler.class),

    /**
     * 跳转到扫码页面
     */
    JS_METHOD_FUNCTION_ADD_FRIEND("callAddFriendPage", CallAddFriendHandler.class),

    /**
     * 跳转到我的服务页面
     */
    JS_METHOD_FUNCTION_MY_SERVICE("callMyServicePage", CallMyServiceHandler.class),

    /**
     * 替换系统返回处理
     */
    JS_METHOD_FUNCTION_CUSTOM_BACK("customeBack", CallCustomBackHandler.class),

    /**
     * 显示吐司
     */
    JS_METHOD_UI_TOAST("toast", CallToastBridgeHandler.class),

    /**
     * 弹窗
     */
    JS_METHOD_UI_ALERT("alert", CallAlertBridgeHandler.class),

    /**
     * 二次提示弹窗
     */
    JS_METHOD_UI_CONFIRM("confirm", CallConfirmBridgeHandler.class),

    /**
     * loading
     */
    JS_METHOD_UI_LOADING("loading", CallLoadingBridgeHandler.class),

    /**
     * photo
     */
    JS_METHOD_UI_PHOTO("photo", CallPhotoBridgeHandler.class),

    /**
     * auth
     */
    JS_METHOD_EXTAND_AUTH("getAuthInfo", CallAuthBridgeHandler.class),

    /**
     * sliderVerify
     */
    JS_METHOD_EXTAND_SLIDER_VERIFY("sliderVerificationCallback", CallSliderVerifyHandler.class);


    /**
     * The exact string the page passes when it invokes the bridge. Each constant uses a distinct
     * value, so a lookup by name finds at most one entry.
     */
    private String methodName;

    /**
     * The handler is held as a Class rather than an instance, so the caller creates the handler
     * itself. Every handler class shown here takes a CustomWebView and a WellebexBaseActivity in
     * its constructor.
     */
    private Class<?> realizedClass;

    public String getMethodName() {
        return methodName;
    }

    public Class<?> getRealizedClass() {
        return realizedClass;
    }

    /**
     * Enum constructors run once per constant when the class loads, so both fields are assigned
     * once and are not reassigned by any shown code.
     */
    JsMethodEnum(String m, Class<?> c) {
        methodName = m;
        realizedClass = c;
    }
}
