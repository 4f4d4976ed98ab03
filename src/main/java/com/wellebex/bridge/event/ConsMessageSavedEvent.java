package com.wellebex.bridge.event;

/**
 * 问诊消息已保存到本地的事件
 */
public class ConsMessageSavedEvent {
}
