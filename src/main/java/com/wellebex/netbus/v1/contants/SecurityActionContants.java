/*
 * Enumerates the routes of the security module; each constant builds its route once, in its
 * constructor, as a dot, the module name, a dot and an activity name, and val returns it.
 */
package com.wellebex.netbus.v1.contants;

/**
 * 重塑云环护卫相关请求路由
 */
public enum SecurityActionContants {

    ACTION_SECURITY_FACE_VERIFY("FaceVerifyConfirmActivity"),    // 重塑云环活体人脸认证
    ACTION_SECURITY_VERIFY("SecurityVerifyActivity"),    // 重塑云环公安认证
    ACTION_SECURITY_UPDATE_USER("UpdateUserInfoActivity");    // 保存用户信息

    private static final String MODULE_NAME = "security";

    private String actionName;

    private SecurityActionContants(String name) {
        // For ACTION_SECURITY_FACE_VERIFY this yields ".security.FaceVerifyConfirmActivity";
        // MODULE_NAME is a compile-time constant, so the enum constructor may read it.
        actionName= new StringBuffer().append(".").append(MODULE_NAME).append(".").append(name).toString();
    }

    public String val() {
        return actionName;
    }
}
