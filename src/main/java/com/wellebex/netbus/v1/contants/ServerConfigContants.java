/*
 * Collects shared names: SharedPreferences file names and keys for app, server and user settings,
 * the element and attribute names of the debug server XML, and the DebugEnv enum that maps
 * environments to ints. SHAREDPREFERENCES_SERVER_XML is the file DebugConfig opens, and
 * SHAREDPREFERENCES_XML_DEBUG_ENV and SHAREDPREFERENCES_SERVER_ISDEBUG are keys DebugConfig writes
 * into it. Only static constants and one nested enum; nothing here keeps state.
 */
package com.wellebex.netbus.v1.contants;

/**
 * 配置常量
 */

public class ServerConfigContants {
    /**
     * Values are the literal preference names; renaming one leaves data saved under the old name
     * unread.
     */
    public static final String SHAREDPREFERENCES_DEBUG_ENV_FLAG = "wellebexDebugEnvFlag";
    public static final String SHAREDPREFERENCES_PUSH_KEYSTONE = "wellebexPushKeyStone";
    /**
     * Unlike most keys here, this value has no wellebex prefix, so it must be matched exactly as
     * "timelag".
     */
    public static final String SHAREDPREFERENCES_APP_TIMELAG = "timelag";
    public static final String SHAREDPREFERENCES_APP_XML = "wellebexApp";
    public static final String SHAREDPREFERENCES_MAINPAGE_TITLE = "wellebexMainPageTitle";
    public static final String SHAREDPREFERENCES_APP_UNICODE = "wellebexUniCode";
    /**
     * Dotted values such as "com.wellebex" and "com.yun.config" differ in form from the other
     * names in this group.
     */
    public static final String SHAREDPREFERENCES_APP_DIR = "com.wellebex";
    public static final String SHAREDPREFERENCES_APP_EXT_XML = "ucdata";
    public static final String SHAREDPREFERENCES_APP_EXT_DIR = "com.yun.config";
    /**
     * Key for the int saved by DebugConfig.saveDebugEnvConfig.
     */
    public static final String SHAREDPREFERENCES_XML_DEBUG_ENV = "debugEnv";
    /**
     * Key for the boolean saved by DebugConfig.saveDebugServer and read by isDebugServer.
     */
    public static final String SHAREDPREFERENCES_SERVER_ISDEBUG = "wellebexServerDebug";
    /**
     * The file name DebugConfig passes to getSharedPreferences with MODE_PRIVATE.
     */
    public static final String SHAREDPREFERENCES_SERVER_XML = "wellebexServer";
    public static final String SHAREDPREFERENCES_DB_NAME = "wellebexCache";
    public static final String SHAREDPREFERENCES_SERVER_HOSID = "wellebexServerHosId";
    public static final String SHAREDPREFERENCES_SERVER_PROCODE = "wellebexServerProCode";
    public static final String SHAREDPREFERENCES_SERVER_CLIENTID = "wellebexServerClientId";
    public static final String SHAREDPREFERENCES_SERVER_CLIENTSECRET = "wellebexServerClientSecret";
    public static final String SHAREDPREFERENCES_SERVER_RSAPUBLIC = "wellebexServerRsaPublicKey";
    public static final String SHAREDPREFERENCES_SERVER_RSAPRIVATE = "wellebexServerRsaPrivateKey";
    /**
     * From here the values are keys under which server addresses can be stored;
     * DebugConfig.saveServerConfig takes any such key as its key argument.
     */
    public static final String SHAREDPREFERENCES_SERVER_REST = "wellebexServerRest";
    /**
     * 病历接口公共地址
     */
    public static final String SHAREDPREFERENCES_SERVER_RESTPUBLIC = "wellebexServerPublicRest";
    /**
     * 缴费
     */
    public static final String SHAREDPREFERENCES_SERVER_FEE = "wellebexServerFeeRest";
    /**
     * The auth and plain udb keys differ only by the Auth part, wellebexServerAuthUdb against
     * wellebexServerUdb.
     */
    public static final String SHAREDPREFERENCES_SERVER_AUTHUDB = "wellebexServerAuthUdb";
    public static final String SHAREDPREFERENCES_SERVER_UDB = "wellebexServerUdb";
    public static final String SHAREDPREFERENCES_SERVER_PUSH = "wellebexServerPush";
    public static final String SHAREDPREFERENCES_SERVER_PAY = "wellebexServerPay";
    /**
     * Same value as SHAREDPREFERENCES_LOGSERVER_CONFIG below, so both constants address one key.
     */
    public static final String SHAREDPREFERENCES_SERVER_LOG = "wellebexServerLog";
    /**
     * 问道后台地址
     */
    public static final String SHAREDPREFERENCES_SERVER_WD_REST = "wellebexServerWdRest";
    /**
     * 公共前缀
     */
    public static final String SHAREDPREFERENCES_SERVER_COMMON_WEB = "wellebexServerCommonWeb";
    /**
     * 二维码后台
     */
    public static final String SHAREDPREFERENCES_SERVER_QR_REST = "wellebexServerQrRest";
    /**
     * 打印后台
     */
    public static final String SHAREDPREFERENCES_SERVER_OSS_REST = "wellebexServerOssRest";
    /**
     * 精准支持后台
     */
    public static final String SHAREDPREFERENCES_SERVER_REFERRAL = "wellebexServerReferralRest";
    /**
     * 重塑云环后台
     */
    public static final String SHAREDPREFERENCES_SERVER_SECURITY = "wellebexServerSecurity";
    /**
     * 医疗后台地址
     */
    public static final String SHAREDPREFERENCES_SERVER_HSYT_MED = "hsytMed";
    /**
            医联接口地址
     */
    public static final String SHAREDPREFERENCES_SERVER_IM = "wellebexIm";
    /**
            护联接口地址
     */
    public static final String SHAREDPREFERENCES_SERVER_NURSE = "wellebexNurse";
    /**
     *       全开放接口地址
     */
    public static final String SHAREDPREFERENCES_SERVER_JS_VIDEO = "wellebexJsVideo";

    /**
     *  身份认证信息
     */
    public static final String SHAREDPREFERENCES_USER_XML = "wellebexUser";
    /**
     * 用户名
     */
    public static final String SHAREDPREFERENCES_USER_NICKNAME = "wellebexUserNickName";
    /**
     * 手机号
     */
    public static final String SHAREDPREFERENCES_USER_PHONE = "wellebexUserPhone";
    /**
     * User keys like this one share the wellebexUser prefix; the user file name constant is
     * wellebexUser.
     */
    public static final String SHAREDPREFERENCES_USER_PHOTO = "wellebexUserPhoto";
    /**
     * 唯一指定
     */
    public static final String SHAREDPREFERENCES_USER_UID = "wellebexUserId";
    public static final String SHAREDPREFERENCES_USER_TOKEN = "wellebexUserToken";
    /**
     * Differs from SHAREDPREFERENCES_USER_TOKEN only by RefreshToken, a separate key.
     */
    public static final String SHAREDPREFERENCES_USER_REFRESHTOKEN = "wellebexUserRefreshToken";

    /**
     * Equal to SHAREDPREFERENCES_SERVER_LOG, so writing through either name changes the same
     * value.
     */
    public static final String SHAREDPREFERENCES_LOGSERVER_CONFIG = "wellebexServerLog";

    /**
     * 配置服务
     */
    public static final String XML_CONFIG_SERVER_REST = "restServer";
    /**
     * 病历接口公共地址
     */
    public static final String XML_CONFIG_SERVER_RESTPUBLIC = "restPublicServer";
    /**
     * 用户系统服务
     */
    public static final String XML_CONFIG_SERVER_AUTHUDB = "udbAuthServer";
    /**
     * The tag names in this group equal the string literals DebugConfig.getDebugServerConfigLists
     * compares element names with; the parser uses the literals, not these constants, so both must
     * change together.
     */
    public static final String XML_CONFIG_SERVER_UDB = "udbServer";
    /**
     * 本地推送服务
     */
    public static final String XML_CONFIG_SERVER_PUSH = "pushServer";
    /**
     * 本地手机充值服务
     */
    public static final String XML_CONFIG_SERVER_PAY = "payServer";
    /**
     * 缴费服务
     */
    public static final String XML_CONFIG_SERVER_RESTFEE = "restFeeServer";
    /**
     * 公共服务
     */
    public static final String XML_CONFIG_SERVER_COMMON_WEB = "commonWebServer";
    /**
     * 日志服务
     */
    public static final String XML_CONFIG_SERVER_LOG = "logServer";
    /**
     * 问道后台地址
     */
    public static final String XML_CONFIG_SERVER_WD_REST = "wdRestServer";
    /**
     * 二维码后台
     */
    public static final String XML_CONFIG_SERVER_QR_REST = "qrRestServer";
    /**
     * 打印后台
     */
    public static final String XML_CONFIG_SERVER_OSS_REST = "ossRestServer";
    /**
     * 精准支持后台
     */
    public static final String XML_CONFIG_SERVER_RESTREFERRAL = "restReferralServer";
    /**
     * 重塑云环后台
     */
    public static final String XML_CONFIG_SERVER_SECURITY = "securityServer";
    /**
     * 医疗后台地址
     */
    public static final String XML_CONFIG_SERVER_HSYT_MED = "hsytMedServer";
    /**
            医联接口地址
     */
    public static final String XML_CONFIG_SERVER_IM = "imServer";
    /**
            护联接口地址
     */
    public static final String XML_CONFIG_SERVER_NURSE = "nurseServer";
    /**
     *        全开放接口地址
     */
    public static final String XML_CONFIG_SERVER_JS_VIDEO = "jsVideoServer";
    /**
     * 属性 -- 协议
     */
    public static final String XML_CONFIG_SERVER_PROTOCAL = "protocal";
    /**
     * 属性 -- IP
     */
    public static final String XML_CONFIG_SERVER_HOST = "host";
    /**
     * 属性 -- 端口
     */
    public static final String XML_CONFIG_SERVER_PORT = "port";
    /**
     * 属性 -- 路径
     */
    public static final String XML_CONFIG_SERVER_PATH = "path";

    /**
     * 调试环境
     */
    public  enum DebugEnv{
        /**
         * The explicit values equal the ordinals here, 0, 1 and 2, but getEnvVal returns the
         * stored value, so the ints stay fixed even if constants are reordered.
         */
        PRODUCT(0),TEST(1),PRE(2);
        private int envVal;
        /**
         * Enum constructors are implicitly private, so only the three constants above exist.
         */
        DebugEnv(int val){
            envVal =val;
        }

        /**
         * Returns the int DebugConfig.saveDebugEnvConfig expects for its env argument.
         */
        public int getEnvVal() {
            return envVal;
        }
    }

}
