package com.wellebex.bridge.event;

/**
 * 刷新消息列表的事件
 */
public class MessageListRefreshEvent {
}
