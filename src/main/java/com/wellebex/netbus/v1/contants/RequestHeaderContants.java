/*
 * Collects the header names and fixed header values used for requests, including the image
 * verification data, user and client identity, terminal type and tracing headers. Some values are
 * names and some are values to send with them, such as application/json for Accept and no-cache
 * for Cache-Control.
 */
package com.wellebex.netbus.v1.contants;

/**
 * 请求头常量
 */

public class RequestHeaderContants {
    public static final String HEADER_KEY_IMAGE_AUTH_INFO = "image_auth_info"; // 图形验证码返回数据json
    public static final String HEADER_KEY_SIGNATURE = "signature"; // 图形验证码返回数据类型为簇时的签名
    /**
     * Standard HTTP header name; its value constant is HEADER_VAL_NOCACHE below.
     */
    public static final String HEADER_KEY_CACHE = "Cache-Control"; //缓存装态设置
    /**
     * Standard HTTP header name; its value constant is HEADER_VAL_ACCEPT below.
     */
    public static final String HEADER_KEY_ACCEPT = "Accept"; //请求服务格式设置
    public static final String HEADER_KEY_USERID = "usId"; //用户唯一标识
    public static final String HEADER_KEY_VERSION = "version"; //版本
    public static final String HEADER_KEY_CLIENTID = "client_id";
    public static final String HEADER_KEY_HOS_ID = "hosId";
    public static final String HEADER_KEY_PRDCODE = "prdCode";
    public static final String HEADER_KEY_TERMINAL_TYPE = "terminalType";
    public static final String HEADER_KEY_UNICODE = "unicode";
    public static final String HEADER_KEY_SIGNAL = "signal";
    public static final String HEADER_KEY_TOKEN = "access_token";
    public static final String HEADER_KEY_PHONE = "phoneNo";
    public static final String HEADER_KEY_YUN_ID = "yunId";
    public static final String HEADER_VAL_ACCEPT = "application/json"; //默认都用json去请求
    public static final String HEADER_VAL_NOCACHE = "no-cache";
    /**
     * The terminal type value for Android, sent as the string "1".
     */
    public static final String TERMINAL_TYPE_ANDROID = "1";
    public static final String REQUEST_KEY_BEGIN = "isAppNativeBegin";    //请求header中的新生标识符
    public static final String REQUEST_KEY_MSG = "isInterceptMsg";    //请求header中的拦截信息显示标识符

    //网医header
    public static final String HEADER_KEY_NETHOS_TERMINAL_TYPE = "terminal_type";    //终端类型
    /**
     * Underscore spellings differ from prdCode and usId above, so these are distinct header names
     * that a server matches exactly.
     */
    public static final String HEADER_KEY_NETHOS_PRDCODE = "prd_code";    //渠道号
    public static final String HEADER_KEY_NETHOS_USERID = "us_Id";    //用户标识

    /** 手机端请求参数 **/
    public static final String HEADER_KEY_USER_IP = "user_ip";    // 用户IP
    /**
     * Lower-case names with underscores, sent as request parameters from the phone side.
     */
    public static final String HEADER_KEY_USER_GEO = "user_geo";    // 地理位置
    public static final String HEADER_KEY_TRACER_ID = "tracer_id";    // 链路追踪
    public static final String HEADER_KEY_YIDUNSLIDE = "yidunSlide";    // 易盾滑动验证结果

}
