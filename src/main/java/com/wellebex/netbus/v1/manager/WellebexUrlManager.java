/*
 * Builds endpoint URLs by treating the string from a WellebexServerManager getter as a format
 * string. The caller's path arguments fill its specifiers in order through String.format. Extra
 * arguments are ignored, and too few throw MissingFormatArgumentException, so each call must match
 * the specifier count of its resource template. When the root is unset the getter gives "", and
 * the result is "" whatever the arguments.
 */
package com.wellebex.netbus.v1.manager;

/**
 * 请求地址管理类
 * 1.接口地址组装
 * WellebexServerManager获取根地址
 * host/pathserver/pathBus
 */
public class WellebexUrlManager {

    // 获取Rest服务地址
    public static String getRestBusUrl(String pathServer, String pathBus) {
        // For example, a joined string "R/%s/%s" with ("user", "info") gives "R/user/info".
        return String.format(WellebexServerManager.getWellebexRestBusUrl(), pathServer, pathBus);
    }

    /**
     * Formats the same template as the two-argument overload. If the template holds a third
     * specifier, only this overload succeeds and the other throws.
     */
    public static String getRestBusUrl(String pathServer, String pathBus, String odmType) {
        return String.format(WellebexServerManager.getWellebexRestBusUrl(), pathServer, pathBus, odmType);
    }

    // 获取公共服务地址
    public static String getPublicRestBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexPublicRestBusUrl(), pathServer, pathBus);
    }

    public static String getPublicRestBusUrl(String pathServer, String pathBus, String odmType) {
        return String.format(WellebexServerManager.getWellebexPublicRestBusUrl(), pathServer, pathBus, odmType);
    }

    // 获取公共服务地址
    public static String getPublicRestBusUrl(String pathServer, String pathBus, String descHosId, String odmType) {
        // pathServer itself is the format string here: it is appended to the public root without
        // the resource rest template. pathBus, descHosId and odmType then fill its specifiers. A
        // null pathServer yields "".
        return String.format(WellebexServerManager.getFormattedUrl(WellebexServerManager.getWellebexPublicRestServer(), pathServer), pathBus, descHosId, odmType);
    }

    // 获取WDRest服务地址
    public static String getWdRestBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexWdRestBusUrl(), pathServer, pathBus);
    }

    // 获取QRRest服务地址
    public static String getQrRestBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexQrRestBusUrl(), pathServer, pathBus);
    }

    // 获取OssRest服务地址
    public static String getOssRestBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexOssRestBusUrl(), pathServer, pathBus);
    }

    // 获取ReferralRest服务地址
    public static String getReferralRestBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexReferralRestBusUrl(), pathServer, pathBus);
    }

    // 获取FeeRest服务地址
    public static String getFeeRestBusUrl(String pathServer, String pathBus, String odmType) {
        return String.format(WellebexServerManager.getWellebexFeeRestBusUrl(), pathServer, pathBus, odmType);
    }

    // 获取统一用户登录地址(只有Server)
    public static String getUdbAuthUrl(String pathServer) {
        // The UDB auth template is formatted with a single argument. The same template on the rest
        // root is used by getJytAuthUrl.
        return String.format(WellebexServerManager.getWellebexUdbAuthUrl(), pathServer);
    }

    // 在Rest服务器上获取登录认证地址(只有Server)
    public static String getJytAuthUrl(String pathServer) {
        return String.format(WellebexServerManager.getWellebexJytAuthUrl(), pathServer);
    }

    // 获取统一用户地址
    public static String getUdbBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexUdbBusUrl(), pathServer, pathBus);
    }

    // 获取移动支付地址
    public static String getPayBusUrl(String pathServer, String pathBus, String odmType) {
        return String.format(WellebexServerManager.getWellebexPayBusUrl(), pathServer, pathBus, odmType);
    }

    // 获取健康云日志地址
    public static String getLogBusUrl() {
        // Passes the log root through unformatted, and it may be null.
        return WellebexServerManager.getLogBusUrl();
    }

    /**
     * 获取健康云总服务地址
     */
    public static String getCommonWebBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexCommonWebBusUrl(), pathServer, pathBus);
    }

    /**
     * @return 服务安全认证
     */
    public static String getSecurityBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getSecurityBusUrl(), pathServer, pathBus);
    }

    /**
     * @return 互联网医院
     */
    public static String getHsytMedBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexHsytMedBusUrl(), pathServer, pathBus);
    }

    /**
     * @return 互联网医院推送服务地址
     */
    public static String getHsytMedRestBusUrl(String pathServer, String pathBus,String odmType) {
        return String.format(WellebexServerManager.getWellebexHsytMedRestBusUrl(), pathServer, pathBus,odmType);
    }

    // 获取IM服务地址
    public static String getIMBusUrl(String pathServer, String pathBus) {
        return String.format(WellebexServerManager.getWellebexIMBusUrl(), pathServer, pathBus);
    }

    public static String getJsVideoBusUrl(String pathServer) {
        // Only one argument is supplied, so the video template can hold at most one specifier.
        return String.format(WellebexServerManager.getWellebexJsVideoBusUrl(), pathServer);
    }

    public static String getNurseBusUrl(String pathServer, String pathBus){
        // Formats the nurse template with two arguments. Unlike the rest templates, it is not
        // shared with any other root.
        return String.format(WellebexServerManager.getWellebexNurseBusUrl(),pathServer,pathBus);
    }
}
