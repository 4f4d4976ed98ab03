package com.wellebex.bridge.event;

/**
 * 转诊已创建的事件
 */
public class ReferralCreateEvent {
}
