package com.wellebex.bridge.event;

/**
 * 群发消息已发送的事件：群发消息列表据此刷新
 */
public class GroupMsgSentEvent extends GroupMsgRefreshEvent {
}
