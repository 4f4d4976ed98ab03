package com.wellebex.netbus.v1.response.user;

/**
 * 密保问题开关（应用未读取其中字段）
 */
public class SecurityQuestionSwitchRes {
}
