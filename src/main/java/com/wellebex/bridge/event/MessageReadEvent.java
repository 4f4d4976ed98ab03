package com.wellebex.bridge.event;

/**
 * 消息已读的事件
 */
public class MessageReadEvent {
}
