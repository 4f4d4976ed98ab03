package com.wellebex.bridge.event;

/**
 * 刷新消息的事件
 */
public class MessageRefreshEvent {
}
