package com.wellebex.bridge.event;

/**
 * 接诊的事件
 */
public class ReceiveTreatEvent {
}
