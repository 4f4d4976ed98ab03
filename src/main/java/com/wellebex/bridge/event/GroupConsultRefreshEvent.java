package com.wellebex.bridge.event;

/**
 * 会诊信息变化后刷新的事件
 */
public class GroupConsultRefreshEvent {
}
