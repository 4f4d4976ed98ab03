package com.wellebex.bridge.event;

/**
 * 结束转诊流程的事件
 */
public class ReferralFinishEvent {
}
