package com.wellebex.user.event;

/**
 * 事件：执业资料已提交。是 DocInfoRefreshEvent 的子类，个人中心据此刷新医生资料
 */
public class LicenceSubmitEvent extends DocInfoRefreshEvent {
}
