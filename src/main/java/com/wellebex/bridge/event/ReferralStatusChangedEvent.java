package com.wellebex.bridge.event;

/**
 * 转诊状态变化的事件
 */
public class ReferralStatusChangedEvent {
}
