package com.wellebex.bridge.event;

/**
 * 系统消息已保存到本地的事件
 */
public class SystemMessageSavedEvent {
}
