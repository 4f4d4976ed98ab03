package com.wellebex.bridge.event;

/**
 * 刷新列表的事件
 */
public class ListRefreshEvent {
}
