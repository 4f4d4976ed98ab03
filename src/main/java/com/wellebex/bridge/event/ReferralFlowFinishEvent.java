package com.wellebex.bridge.event;

/**
 * 结束会诊流程的事件
 */
public class ReferralFlowFinishEvent {
}
