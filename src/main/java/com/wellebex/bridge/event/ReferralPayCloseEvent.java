package com.wellebex.bridge.event;

/**
 * 关闭转诊付款页面的事件
 */
public class ReferralPayCloseEvent {
}
