package com.wellebex.bridge.event;

/**
 * 问诊状态变化的事件
 */
public class ConsultationChangedEvent {
}
