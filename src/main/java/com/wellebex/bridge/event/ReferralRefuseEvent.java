package com.wellebex.bridge.event;

/**
 * 转诊已拒绝的事件
 */
public class ReferralRefuseEvent {
}
