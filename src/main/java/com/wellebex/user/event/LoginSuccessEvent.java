package com.wellebex.user.event;

/**
 * 事件：重设密码后登录成功。是 CloseForgetEvent 的子类，找回密码页据此关闭
 */
public class LoginSuccessEvent extends CloseForgetEvent {
}
