/*
 * Holds the root addresses and path templates of the backend services in static fields, so every
 * instance and caller sees the same values through static getters. initServer must run before the
 * getters return anything useful. It reads the area id, HosId and path templates from resources,
 * then fills the server roots either from the "wellebexServer" preferences or from the bundled
 * wellebex_hos_servers XML. Root getters turn an unset root into "". The *BusUrl getters join a
 * root with a path template through getFormattedUrl, and WellebexUrlManager then fills the format
 * specifiers in the joined string.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.wellebex.http.ServerManager;
import com.wellebex.netbus.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.URL;

/**
 * 服务管理类
 * 1.服务器地址组装
 *
 * 从本地获取AreaId，HosId，服务地址路径，组装后的服务地址 http/https://ip or domain:port/path
 */
public class WellebexServerManager extends ServerManager {

    /**
     * Server roots: each holds a scheme, host and optional port, plus any path the XML or the
     * preferences give it. They stay null until loadServerConfig or parserServerConfig assigns
     * them.
     */
    private static String wellebexRestServer;

    private static String wellebexWdRestServer;

    private static String wellebexQrRestServer;

    private static String wellebexOssRestServer;

    private static String wellebexReferralRestServer;

    private static String wellebexFeeRestServer;

    private static String wellebexUdbAuthServer;

    private static String wellebexUdbServer;

    private static String wellebexSecurityServer;

    private static String wellebexLogServer;

    private static String wellebexPushServer;

    private static String wellebexCommonWebServer;

    private static String wellebexPayServer;

    // 省市保等公共服务域名
    private static String wellebexPublicRestServer;

    // 互联网医院
    private static String wellebexHsytMedServer;

    // IM服务器地址
    private static String wellebexImServer;

    // 视频服务地址
    private static String wellebexJsVideoServer;

    // 护理服务地址
    private static String wellebexNurseServer;

    /**
     * Path templates read from string resources in initServer. Each is appended unchanged to its
     * root, and some are shared between roots (see getWellebexPublicRestBusUrl).
     */
    private static String wellebexUdbAuthUrl;
    private static String wellebexUdbUrl;
    private static String wellebexRestUrl;

    private static String wellebexWdRestUrl;

    private static String wellebexQrRestUrl;

    private static String wellebexOssRestUrl;

    private static String wellebexRestReferralUrl;

    // 健康云支付服务地址
    private static String wellebexPayUrl;

    private static String wellebexHsytMedUrl;

    private static String wellebexImUrl;

    private static String wellebexNurseUrl;

    private static String wellebexJsVideoUrl;

    private static String wellebexSecurityUrl;

    private static String wellebexCommonWebUrl;

    /**
     * Read from an integer resource. It stays 0 if initServer never runs or fails before this
     * assignment.
     */
    private static long wellebexAreaId;
    /**
     * Kept as a String. getWellebexHosDigital parses it on demand, so a non-numeric value is
     * allowed here.
     */
    private static String wellebexHosId;

    /**
     * Loads the path templates from string resources first, then the server roots. The roots come
     * from the "wellebexServer" preferences when the debug flag is set, and from the bundled XML
     * otherwise. Any exception ends loading silently. Fields not yet assigned keep their earlier
     * values (null on a first run), and their getters then return "".
     */
    @Override
    public void initServer(Context context) {
        try {
            // Assignments run in order inside one try. A missing resource stops every later step,
            // so the roots keep whatever they held before.
            wellebexAreaId = context.getResources().getInteger(R.integer.wellebex_app_areaid);
            // This resource HosId is replaced by "wellebexServerHosId" when the debug preferences
            // are applied, and by any later call to setWellebexHosId.
            wellebexHosId = context.getString(R.string.wellebex_app_hosid);
            wellebexUdbAuthUrl = context.getString(R.string.wellebex_app_udb_auth_url);
            wellebexUdbUrl = context.getString(R.string.wellebex_app_udb_url);
            wellebexRestUrl = context.getString(R.string.wellebex_app_rest_url);
            wellebexWdRestUrl = context.getString(R.string.wellebex_app_wd_rest_url);
            wellebexQrRestUrl = context.getString(R.string.wellebex_app_qr_rest_url);
            wellebexOssRestUrl = context.getString(R.string.wellebex_app_oss_rest_url);
            wellebexRestReferralUrl = context.getString(R.string.wellebex_app_rest_referral_url);
            wellebexPayUrl = context.getString(R.string.wellebex_app_pay_url);
            wellebexCommonWebUrl = context.getString(R.string.wellebex_app_common_web_url);
            wellebexSecurityUrl = context.getString(R.string.wellebex_app_security_url);
            wellebexHsytMedUrl = context.getString(R.string.wellebex_app_hsyt_med_url);
            wellebexImUrl = context.getResources().getString(R.string.wellebex_app_im_url);
            wellebexJsVideoUrl = context.getResources().getString(R.string.wellebex_app_js_video_url);
            wellebexNurseUrl = context.getResources().getString(R.string.wellebex_app_nurse_url);
            // The debug branch can still end in parserServerConfig when required preference keys
            // are missing.
            if (isDebugServer(context)) {
                loadServerConfig(context);
            } else {
                parserServerConfig(context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置HosId
     */
    public static void setWellebexHosId(String hosId) {
        // The value lasts until initServer runs again, which resets it from the resource or the
        // preferences.
        wellebexHosId = hosId;
    }

    /**
     * 获取完整Url
     */
    public static String getFormattedUrl(String host, String url) {
        // If either half is null the result is "" rather than a partial URL. Because of this, a
        // service whose root was never loaded yields "" from every *BusUrl getter.
        if (host == null || url == null) {
            return "";
        }
        return new StringBuffer(host).append(url).toString();
    }

    // 获取AreaId
    public static long getWellebexAreaId() {
        return wellebexAreaId;
    }

    // 获取IMServer
    public static String getWellebexImServer() {
        return wellebexImServer == null ? "" : wellebexImServer;
    }

    // 获取rest服务器地址
    public static String getWellebexRestServer() {
        return wellebexRestServer == null ? "" : wellebexRestServer;
    }

    // 获取wd rest服务器地址
    public static String getWellebexWdRestServer() {
        return wellebexWdRestServer == null ? "" : wellebexWdRestServer;
    }

    // 获取qr rest服务器地址
    public static String getWellebexQrRestServer() {
        return wellebexQrRestServer == null ? "" : wellebexQrRestServer;
    }

    // 获取oss rest服务器地址
    public static String getWellebexOssRestServer() {
        return wellebexOssRestServer == null ? "" : wellebexOssRestServer;
    }

    // 获取转诊rest服务器地址
    public static String getWellebexReferralRestServer() {
        return wellebexReferralRestServer == null ? "" : wellebexReferralRestServer;
    }

    /**
     * Fee, public and HsytMed have roots but no template of their own. Their *BusUrl getters use
     * the shared rest template.
     */
    public static String getWellebexFeeRestServer() {
        return wellebexFeeRestServer == null ? "" : wellebexFeeRestServer;
    }

    // 获取统一用户服务器地址
    public static String getWellebexUdbAuthServer() {
        return wellebexUdbAuthServer == null ? "" : wellebexUdbAuthServer;
    }

    // 获取HosIdDigital
    public static Long getWellebexHosDigital() {
        Long hosLong = null;
        try {
            // Long.parseLong throws NumberFormatException on null or non-digit text. The exception
            // is caught, so the method returns null. For example, "1024" gives 1024L, while "" or
            // "H1" gives null.
            hosLong = Long.parseLong(wellebexHosId);
        } catch (Exception e) {
        }
        return hosLong;
    }

    // 获取HosId
    public static String getWellebexHosId() {
        // Can return a HosId from the resource, the debug preferences or setWellebexHosId,
        // whichever was written last.
        return wellebexHosId == null ? "" : wellebexHosId;
    }

    // 获取健康云统一用户服务器地址
    public static String getWellebexUdbServer() {
        return wellebexUdbServer == null ? "" : wellebexUdbServer;
    }

    // 获取健康云推送服务器地址
    public static String getWellebexPushServer() {
        return wellebexPushServer == null ? "" : wellebexPushServer;
    }
    // 获取健康云日志服务器地址
    public static String getWellebexLogServer() {
        return wellebexLogServer == null ? "" : wellebexLogServer;
    }

    // 获取健康云支付服务地址
    public static String getWellebexPayServer() {
        return wellebexPayServer == null ? "" : wellebexPayServer;
    }

    public static String getWellebexCommonWebServer() {
        return wellebexCommonWebServer == null ? "" : wellebexCommonWebServer;
    }

    public static String getWellebexPublicRestServer() {
        return wellebexPublicRestServer == null ? "" : wellebexPublicRestServer;
    }

    public static String getWellebexOssRestBusUrl() {
        return getFormattedUrl(wellebexOssRestServer, wellebexOssRestUrl);
    }

    public static String getWellebexReferralRestBusUrl() {
        return getFormattedUrl(wellebexReferralRestServer, wellebexRestReferralUrl);
    }

    /**
     * Uses the rest server with the UDB auth path. getWellebexUdbAuthUrl combines the same path
     * with the UDB auth server instead.
     */
    public static String getWellebexJytAuthUrl() {
        // Reuses the UDB auth template on the rest root, so editing wellebex_app_udb_auth_url
        // changes both auth URLs.
        return getFormattedUrl(wellebexRestServer, wellebexUdbAuthUrl);
    }

    public static String getWellebexRestBusUrl() {
        return getFormattedUrl(wellebexRestServer, wellebexRestUrl);
    }

    // 获取wd rest url地址
    public static String getWellebexWdRestBusUrl() {
        return getFormattedUrl(wellebexWdRestServer, wellebexWdRestUrl);
    }

    // 获取qr rest url地址
    public static String getWellebexQrRestBusUrl() {
        return getFormattedUrl(wellebexQrRestServer, wellebexQrRestUrl);
    }

    /**
     * @return 获取健康云互联网医院消息推送服务地址
     */
    public static String getWellebexHsytMedServer() {
        return wellebexHsytMedServer == null ? "" : wellebexHsytMedServer;
    }

    public static String getWellebexUdbAuthUrl() {
        return getFormattedUrl(wellebexUdbAuthServer, wellebexUdbAuthUrl);
    }

    public static String getWellebexUdbBusUrl() {
        return getFormattedUrl(wellebexUdbServer, wellebexUdbUrl);
    }

    public static String getWellebexPayBusUrl() {
        return getFormattedUrl(wellebexPayServer, wellebexPayUrl);
    }

    public static String getWellebexCommonWebBusUrl() {
        return getFormattedUrl(wellebexCommonWebServer, wellebexCommonWebUrl);
    }

    public static String getWellebexPublicRestBusUrl() {
        // Pairs the public root with the general rest template. Changing wellebex_app_rest_url
        // changes this URL, the fee URL, the HsytMed rest URL and the main rest URL together.
        return getFormattedUrl(wellebexPublicRestServer, wellebexRestUrl);
    }

    public static String getWellebexFeeRestBusUrl() {
        // Same shared rest template as above, on the fee root.
        return getFormattedUrl(wellebexFeeRestServer, wellebexRestUrl);
    }

    /**
     * @return 健康云服务安全认证
     */
    public static String getSecurityBusUrl() {
        return getFormattedUrl(wellebexSecurityServer, wellebexSecurityUrl);
    }

    /**
     * @return 健康云安全认证
     */
    public static String getWellebexSecurityServer() {
        return wellebexSecurityServer == null ? "" : wellebexSecurityServer;
    }

    /**
     * @return 互联网医院
     */
    public static String getWellebexHsytMedBusUrl() {
        return getFormattedUrl(wellebexHsytMedServer, wellebexHsytMedUrl);
    }

    /**
     * @return 健康云互联网医院消息推送服务地址
     */
    public static String getWellebexHsytMedRestBusUrl() {
        // Unlike getWellebexHsytMedBusUrl, which uses the HsytMed template, this uses the general
        // rest template.
        return getFormattedUrl(wellebexHsytMedServer, wellebexRestUrl);
    }

    // 获取IM服务地址
    public static String getWellebexIMBusUrl() {
        return getFormattedUrl(wellebexImServer, wellebexImUrl);
    }

    // 获取视频服务器地址
    public static String getWellebexJsVideoBusUrl() {
        return getFormattedUrl(wellebexJsVideoServer, wellebexJsVideoUrl);
    }

    // 获取视频服务器地址
    public static String getWellebexJsVideoServer() {
        return wellebexJsVideoServer == null ? "" : wellebexJsVideoServer;
    }

    // 获取护理后台地址
    public static String getWellebexNurseBusUrl() {
        return getFormattedUrl(wellebexNurseServer, wellebexNurseUrl);
    }

    // 获取护理服务器地址
    public static String getWellebexNurseServer() {
        return wellebexNurseServer == null ? "" : wellebexNurseServer;
    }

    /**
     * 获取日志服务地址
     */
    public static String getLogBusUrl() {
        // Returns the field itself with no path joined and no null check. The result is null until
        // a log root is loaded.
        return wellebexLogServer;
    }

    private static SharedPreferences getServerSharedPreferences(Context context) {
        // Both getServerConfig and isDebugServer read this single private preferences file.
        // Writing to it takes effect only on the next initServer call.
        return context.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE);
    }

    /**
     * Reads the debug roots from preferences. Only four keys are required: the rest root, the UDB
     * root, the UDB auth root and HosId. The other keys are optional.
     */
    private void loadServerConfig(Context context) throws XmlPullParserException, IOException {

        // Each key is read on its own. A missing key gives null instead of throwing.
        String wellebexServerRest = getServerConfig(context, "wellebexServerRest");
        String wellebexServerWdRest = getServerConfig(context, "wellebexServerWdRest");
        String wellebexServerQrRest = getServerConfig(context, "wellebexServerQrRest");
        String wellebexServerOssRest = getServerConfig(context, "wellebexServerOssRest");
        String wellebexServerPublicRest = getServerConfig(context, "wellebexServerPublicRest");
        String wellebexServerReferralRest = getServerConfig(context, "wellebexServerReferralRest");
        String wellebexServerFeeRest = getServerConfig(context, "wellebexServerFeeRest");
        String wellebexServerAuthUdb = getServerConfig(context, "wellebexServerAuthUdb");
        String wellebexServerUdb = getServerConfig(context, "wellebexServerUdb");
        String wellebexServerPush = getServerConfig(context, "wellebexServerPush");
        String wellebexServerCommonWeb = getServerConfig(context, "wellebexServerCommonWeb");
        String wellebexServerPay = getServerConfig(context, "wellebexServerPay");
        String wellebexServerLog = getServerConfig(context, "wellebexServerLog");
        String wellebexServerSecurity = getServerConfig(context, "wellebexServerSecurity");

        String hsytMedServer = getServerConfig(context, "hsytMed");
        String wellebexIMServer = getServerConfig(context, "wellebexIm");
        String wellebexServerNurse = getServerConfig(context, "wellebexNurse");
        String wellebexServerJsVideo = getServerConfig(context, "wellebexJsVideo");

        String wellebexServerHosId = getServerConfig(context, "wellebexServerHosId");

        // If any one of the four required keys is missing, none of the preference values is used.
        if (wellebexServerRest != null && wellebexServerUdb != null && wellebexServerAuthUdb != null && wellebexServerHosId != null) {
            wellebexRestServer = wellebexServerRest;
            // Optional roots are assigned even when null. A root set by an earlier load is cleared
            // this way, and its getter then returns "".
            wellebexWdRestServer = wellebexServerWdRest;
            wellebexQrRestServer = wellebexServerQrRest;
            wellebexOssRestServer = wellebexServerOssRest;
            wellebexPublicRestServer = wellebexServerPublicRest;
            wellebexReferralRestServer = wellebexServerReferralRest;
            wellebexFeeRestServer = wellebexServerFeeRest;
            wellebexUdbAuthServer = wellebexServerAuthUdb;
            wellebexUdbServer = wellebexServerUdb;
            wellebexPushServer = wellebexServerPush;
            wellebexPayServer = wellebexServerPay;
            wellebexCommonWebServer = wellebexServerCommonWeb;
            wellebexLogServer = wellebexServerLog;
            // 安全服务地址
            wellebexSecurityServer = wellebexServerSecurity;
            // 互联网医院
            wellebexHsytMedServer = hsytMedServer;
            // IM服务地址
            wellebexImServer = wellebexIMServer;
            wellebexJsVideoServer = wellebexServerJsVideo;
            // 护理服务地址
            wellebexNurseServer = wellebexServerNurse;
            // Replaces the resource HosId only on this branch. The fallback below keeps the
            // resource value.
            wellebexHosId = wellebexServerHosId;
        } else {
            // Falls back to the bundled XML, so a partial debug setup behaves like a release
            // build.
            parserServerConfig(context);
        }
    }

    /**
     *
     * @param context Context
     * @param key key
     * @return 取sharedPreferences中的数据
     */
    public static String getServerConfig(Context context, String key) {
        String ret = null;
        try {
            // A null default separates a missing key from a stored value. A value stored with
            // another type makes getString throw ClassCastException, which is caught, so the
            // method returns null.
            ret = getServerSharedPreferences(context).getString(key, null);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 获取Debug模式
     */
    public static boolean isDebugServer(Context context) {
        boolean ret = false;
        try {
            // Defaults to false, so a missing key or an unreadable value selects the bundled XML.
            ret = getServerSharedPreferences(context).getBoolean("wellebexServerDebug", false);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Walks the bundled XML one event at a time. Each start tag with usable attributes becomes a
     * URL, stored in the field that matches the tag name. Exceptions propagate to initServer's
     * catch.
     */
    private void parserServerConfig(Context context) throws XmlPullParserException, IOException {
        // 解析配置文件
        XmlResourceParser xmlParser = context.getResources().getXml(R.xml.wellebex_hos_servers);
        try {
        // The parser begins at START_DOCUMENT. The loop advances with next() until END_DOCUMENT,
        // and only START_TAG events do any work.
        int event = xmlParser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            String protocal, host, path;
            int port;
            URL tmpUrl;
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    protocal = xmlParser.getAttributeValue(null, "protocal");
                    host = xmlParser.getAttributeValue(null, "host");
                    // Port is -1 (the protocol default) when the attribute is missing.
                    port = xmlParser.getAttributeIntValue(null, "port", -1);
                    path = xmlParser.getAttributeValue(null, "path");

                    // Elements with none of these three attributes, such as a container element,
                    // are skipped. One attribute is enough to attempt a URL.
                    if (protocal != null || host != null || path != null) {
                        // The URL constructor throws MalformedURLException when the protocol is
                        // null or unknown. That leaves initServer, so no later tag in the file is
                        // read.
                        tmpUrl = new URL(protocal, host, port, path);
                        // The first fifteen names match case-sensitively and the last three ignore
                        // case. An unknown name builds a URL that is then discarded. A repeated
                        // tag overwrites the earlier value.
                        if (tagName.equals("restServer")) {
                            wellebexRestServer = tmpUrl.toString();
                        } else if (tagName.equals("wdRestServer")) {
                            wellebexWdRestServer = tmpUrl.toString();
                        } else if (tagName.equals("qrRestServer")) {
                            wellebexQrRestServer = tmpUrl.toString();
                        } else if (tagName.equals("ossRestServer")) {
                            wellebexOssRestServer = tmpUrl.toString();
                        } else if (tagName.equals("restPublicServer")) {
                            wellebexPublicRestServer = tmpUrl.toString();
                        } else if (tagName.equals("restReferralServer")) {
                            wellebexReferralRestServer = tmpUrl.toString();
                        } else if (tagName.equals("restFeeServer")) {
                            wellebexFeeRestServer = tmpUrl.toString();
                        } else if (tagName.equals("udbAuthServer")) {
                            wellebexUdbAuthServer = tmpUrl.toString();
                        } else if (tagName.equals("udbServer")) {
                            wellebexUdbServer = tmpUrl.toString();
                        } else if (tagName.equals("pushServer")) {
                            wellebexPushServer = tmpUrl.toString();
                        } else if (tagName.equals("payServer")) {
                            wellebexPayServer = tmpUrl.toString();
                        } else if (tagName.equals("commonWebServer")) {
                            wellebexCommonWebServer = tmpUrl.toString();
                        } else if (tagName.equals("logServer")) {
                            wellebexLogServer = tmpUrl.toString();
                        } else if (tagName.equals("securityServer")) {
                            wellebexSecurityServer = tmpUrl.toString();
                        } else if (tagName.equals("hsytMedServer")) {
                            wellebexHsytMedServer = tmpUrl.toString();
                        } else if (tagName.equalsIgnoreCase("imServer")) {
                            wellebexImServer = tmpUrl.toString();
                        } else if (tagName.equalsIgnoreCase("nurseServer")) {
                            wellebexNurseServer = tmpUrl.toString();
                        } else if (tagName.equalsIgnoreCase("jsVideoServer")) {
                            wellebexJsVideoServer = tmpUrl.toString();
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
                default:
                    break;
            }
            // next() can throw. The finally block below still releases the parser in that case.
            event = xmlParser.next();
        }
        } finally {
            xmlParser.close();
        }
    }
}
