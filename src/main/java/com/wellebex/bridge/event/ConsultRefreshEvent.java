package com.wellebex.bridge.event;

/**
 * 刷新问诊列表的事件
 */
public class ConsultRefreshEvent {
}
