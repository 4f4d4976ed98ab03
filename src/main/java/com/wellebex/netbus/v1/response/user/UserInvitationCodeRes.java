package com.wellebex.netbus.v1.response.user;

/**
 * 邀请码（应用未读取其中字段）
 */
public class UserInvitationCodeRes {
}
