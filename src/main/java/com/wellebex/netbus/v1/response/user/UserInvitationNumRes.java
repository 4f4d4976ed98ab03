package com.wellebex.netbus.v1.response.user;

/**
 * 邀请数量（应用未读取其中字段）
 */
public class UserInvitationNumRes {
}
