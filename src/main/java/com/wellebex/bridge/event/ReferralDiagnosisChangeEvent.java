package com.wellebex.bridge.event;

/**
 * 转诊诊断变化的事件
 */
public class ReferralDiagnosisChangeEvent {
}
