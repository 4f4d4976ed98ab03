package com.wellebex.netbus.v1.contants;

/**
 * 用户模块常量集合
 * 登陆、账号管理等会出现的常量
 */
public class UserModuleContants {

    /**
     * 请求图形密码密钥错误
     */
    public static final String BUS_60037="60037";
    /**
     * 重新刷新SessionCode
     */
    public static final String BUS_19500="19500";
    /**
     * 更新社保联网信息表 其他操作失败
     */
    public static final String BUS_60290="60290";
    /**
     * 私有数字证书注册绑定 绑定新设备失败
     */
    public static final String BUS_80290="80290";
    /**
     * 快捷登录校验
     */
    public static final String BUS_10001="10001";
    /**
     * 快捷登录确认
     */
    public static final String BUS_10002="10002";
    /**
     * 普通登录校验
     */
    public static final String BUS_10003="10003";
    /**
     * 设备授权申请
     */
    public static final String BUS_10004="10004";
    /**
     * 设备授权校验
     */
    public static final String BUS_10005="10005";
    /**
     * 查询设备状态
     */
    public static final String BUS_10006="10006";
    /**
     * 设备授权审核
     */
    public static final String BUS_10007="10007";
    /**
     * 普通密码重置
     */
    public static final String BUS_10008="10008";
    /**
     * 设备重置
     */
    public static final String BUS_10009="10009";
}
