// Stand-in for the NetEase IM SDK (not served by any registry): entry point, services and login state kept in memory.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private static SDKOptions options = new SDKOptions();
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.options = options != null ? options : new SDKOptions();
    }

    /** One instance per service class, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getSdkStorageDirPath() {
        return options.sdkStorageRootPath;
    }

    /** The account logged in, or null. */
    public static String getCurrentAccount() {
        return account;
    }

    /** Kept by the auth service as it logs in and out. */
    public static void setLoginState(StatusCode status, String account) {
        NIMClient.status = status;
        NIMClient.account = account;
    }
}
