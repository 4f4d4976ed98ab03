package com.wellebex.bridge.event;

/**
 * 群发消息已发送的事件
 */
public class GroupMsgSentEvent {
}
