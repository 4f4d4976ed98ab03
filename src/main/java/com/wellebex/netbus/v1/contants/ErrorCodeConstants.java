/*
 * Holds error identifiers as constants: thirteen consecutive int codes, string key names, and
 * string codes, most of them fifteen digits long, grouped as general interception codes and codes
 * for the dispensing and delivery interfaces. The short codes and the long codes are separate
 * values and must match exactly as text.
 */
package com.wellebex.netbus.v1.contants;

/**
 * Only static constants; nothing here keeps state.
 */
public class ErrorCodeConstants {

    /**
     * The int codes run 4101 through 4113 in steps of one, thirteen values; each name carries its
     * own value.
     */
    public static final int ERROR_CODE_4101 = 4101;
    public static final int ERROR_CODE_4102 = 4102;
    public static final int ERROR_CODE_4103 = 4103;
    public static final int ERROR_CODE_4104 = 4104;
    public static final int ERROR_CODE_4105 = 4105;
    public static final int ERROR_CODE_4106 = 4106;
    public static final int ERROR_CODE_4107 = 4107;
    public static final int ERROR_CODE_4108 = 4108;
    public static final int ERROR_CODE_4109 = 4109;
    public static final int ERROR_CODE_4110 = 4110;
    public static final int ERROR_CODE_4111 = 4111;
    public static final int ERROR_CODE_4112 = 4112;
    public static final int ERROR_CODE_4113 = 4113;

    /**
     * Plain string key names; each value is the literal key text, with no prefix added.
     */
    public static final String VERIFY_SLIDER_URL = "VerifySliderUrl";
    public static final String VERIFY_ERROR_KEY_URL = "VerifyErrorKeyUrl";
    public static final String SESSION_CODE = "sessionCode";
    public static final String ERROR_KIND = "kind";
    public static final String VERIFY_ERROR_KEY_TYPE = "VerifyErrorKeyType";
    public static final String VERIFY_ERROR_VAL_BIZ = "VerifyErrorValBiz";
    public static final String VERIFY_ERROR_VAL_LOGIN = "VerifyErrorValLogin";
    public static final String VERIFY_ERROR_VAL_COMMON = "VerifyErrorValCommon";

    /** 各接口错误枚举码 **/
    public static final String ERROR_CODE_INTERCEPT_610011111100002="610011111100002";// 用户未登录
    /**
     * Fifteen-digit codes exceed the int range of 2147483647, so they are held as text and must be
     * compared with equals, not parsed.
     */
    public static final String ERROR_CODE_INTERCEPT_610011111100003="610011111100003";// 用户已在另一设备登陆，即别处登入
    /**
     * Names of this form keep only the last six digits of the code, e.g.
     * ERROR_CODE_INTERCEPT_100007 holds 610010000100007, so the suffix is not the full code.
     */
    public static final String ERROR_CODE_INTERCEPT_100007="610010000100007";// 用户sessionCode已过期
    public static final String ERROR_CODE_INTERCEPT_610011111100008="610011111100008";// 用户被注销
    public static final String ERROR_CODE_INTERCEPT_100036="600010000100036";// 接口token不对
    public static final String ERROR_CODE_INTERCEPT_100025="610010000100025";// 系统曾出现未定义错误
    public static final String ERROR_CODE_INTERCEPT_100010="600010000100010";// 系统幂等性验证失败
    public static final String ERROR_CODE_INTERCEPT_100009="610010000100009";// 权限未授予，需要用户授权
    public static final String ERROR_CODE_INTERCEPT_100035="600010000100035";// 强制请求用户者授权
    public static final String ERROR_CODE_INTERCEPT_601="601";//用户请求过于频繁--图形验证码
    public static final String ERROR_CODE_INTERCEPT_100003="610010000100003";//uc验证失败，请重新登录
    public static final String ERROR_CODE_INTERCEPT_100004="610010000100004";
    public static final String ERROR_CODE_INTERCEPT_610100000000001="610100000000001";// 接口缺少必输参数
    public static final String ERROR_CODE_INTERCEPT_610011111100014="610011111100014";// 用户鉴权错误
    /**
     * The two-digit and one-digit codes are whole values matched by equality; "60" does not match
     * a longer code that starts with 60.
     */
    public static final String ERROR_CODE_INTERCEPT_60="60";
    public static final String ERROR_CODE_INTERCEPT_61="61";
    public static final String ERROR_CODE_INTERCEPT_4="4";

    public static final String ERROR_CODE_INTERCEPT_600010000100040="600010000100040";// 手机号无效
    public static final String ERROR_CODE_INTERCEPT_100017="610010000100017";// 金额不合法

    /**
     * These three codes share the 611011111100 prefix and differ only in the last two digits, 11,
     * 12 and 13.
     */
    public static final String ERROR_CODE_INTERCEPT_611011111100011="611011111100011";// 用户账号被冻结
    public static final String ERROR_CODE_INTERCEPT_611011111100012="611011111100012";// 用户账号被暂停
    public static final String ERROR_CODE_INTERCEPT_611011111100013="611011111100013";// 用户账号被注销

    /** 配药/配送接口错误码**/
    public static final String ERROR_CODE_INTERCEPT_100021 = "610010000100021";// 参数非法
    public static final String ERROR_CODE_INTERCEPT_100024 = "610010000100024";// 该操作未通过验证
    public static final String ERROR_CODE_INTERCEPT_100028 = "610010000100028";
    public static final String ERROR_CODE_INTERCEPT_100033 = "610010000100033";// 收件人不能为空
    public static final String ERROR_CODE_INTERCEPT_100034 = "610010000100034";// 优惠券不可用
    /**
     * A three-digit code, separate from the fifteen-digit codes that begin with 600.
     */
    public static final String ERROR_CODE_INTERCEPT_600 = "600"; //请求处理过程中的其他错误
    /**
     * Names in this group end with the last six digits of the code; the values begin with either
     * 600 or 610.
     */
    public static final String ERROR_CODE_INTERCEPT_001001 = "600390030001001"; //选择的处方信息未获取，请重新选择
    public static final String ERROR_CODE_INTERCEPT_001002 = "610390030001002";//收件信息未完善，无法提交订单
    public static final String ERROR_CODE_INTERCEPT_001003 = "600390030001003";//物料信息不存在或已下架|免配送费配送期限限制，不满足订单要求
    public static final String ERROR_CODE_INTERCEPT_001004 = "600390030001004";//可用的物料项包含禁售项，无法提交订单
    public static final String ERROR_CODE_INTERCEPT_6100004 = "610060000000004";//添加处方{处方编号}失败，原因：{描述}
}
