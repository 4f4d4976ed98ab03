package com.wellebex.bridge.event;

/**
 * 分诊已提交的事件
 */
public class TriageSubmittedEvent {
}
