package com.wellebex.netbus.v1.response.user;

/**
 * 校验结果（应用未读取其中字段）
 */
public class UserResultRes {
}
