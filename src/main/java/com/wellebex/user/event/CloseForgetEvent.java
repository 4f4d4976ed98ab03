package com.wellebex.user.event;

/**
 * 事件：关闭找回密码页
 */
public class CloseForgetEvent {
}
