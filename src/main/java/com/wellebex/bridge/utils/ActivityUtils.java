/*
 * Thin wrappers that hand the login screen's upgrade check and keyboard hiding to CommonUtils,
 * adding no logic of their own.
 */
package com.wellebex.bridge.utils;

import android.app.Activity;

/**
 * 登录页的公共动作
 */
public class ActivityUtils {

    /**
     * 取得存储权限后：与其它页面一样检查升级（升级包下载到存储）
     */
    public static void checkUpgrade(Activity activity) {
        CommonUtils.checkUpgrade(activity);
    }

    /**
     * 点击登录前：收起软键盘
     */
    public static void prepareLogin(Activity activity) {
        CommonUtils.hideSoftInput(activity);
    }
}
