package com.wellebex.bridge.event;

/**
 * 打开转诊详情的事件
 */
public class ReferralDetailOpenEvent {
}
