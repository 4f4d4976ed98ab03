package com.wellebex.bridge.event;

/**
 * 刷新群组列表的事件
 */
public class GroupListRefreshEvent {
}
