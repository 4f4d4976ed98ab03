package com.wellebex.bridge.event;

/**
 * 关闭转诊流程页面的事件
 */
public class ReferralCloseEvent {
}
