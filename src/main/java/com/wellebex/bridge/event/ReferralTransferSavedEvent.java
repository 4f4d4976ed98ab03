package com.wellebex.bridge.event;

/**
 * 转诊转出信息已保存的事件
 */
public class ReferralTransferSavedEvent {
}
