/*
 * Holds three-digit sub-code strings as public constants: a small tradeclient group starting at
 * 001 and a netbus group from 100 to 114. The netbus group covers connection, data, sending, login
 * and token outcomes. The values are strings, so callers compare them as text.
 */
package com.wellebex.netbus.v1.contants;

/**
 * subCode常量集
 */
public class SubCodeConstants {
    //tradeclient错误码
    public static final String SUB_CODE_001 = "001";
    /**
     * 设备特征丢失错误
     */
    public static final String SUB_CODE_002 = "002";
    /**
     * Belongs to the tradeclient group with 001 and 002; no constants exist for 003 to 005.
     */
    public static final String SUB_CODE_006 = "006";

    /**
     * netbus连接失败
     */
    public static final String SUB_CODE_100 = "100";
    /**
     * netbus连接错误
     */
    public static final String SUB_CODE_101 = "101";
    /**
     * 数据获取失败
     */
    public static final String SUB_CODE_102 = "102";
    /**
     * 数据解析错误
     */
    public static final String SUB_CODE_103 = "103";
    /**
     * 发送成功
     */
    public static final String SUB_CODE_104 = "104";
    /**
     * 发送失败
     */
    public static final String SUB_CODE_105 = "105";
    /**
     * 发送异常
     */
    public static final String SUB_CODE_106 = "106";
    /**
     * 未登陆
     */
    public static final String SUB_CODE_107 = "107";
    /**
     * 网络错误
     */
    public static final String SUB_CODE_108 = "108";
    /**
     * 重复登陆
     */
    public static final String SUB_CODE_109 = "109";
    /**
     * 事件异常
     */
    public static final String SUB_CODE_110 = "110";
    /**
     * token失效
     */
    public static final String SUB_CODE_111 = "111";
    /**
     * 重置密码
     */
    public static final String SUB_CODE_112 = "112";
    /**
    * 登陆兼容错误信息
    */
    public static final String SUB_CODE_113 = "113";
    /**
    * 主stream连接失败
    */
    public static final String SUB_CODE_114 = "114";
}
