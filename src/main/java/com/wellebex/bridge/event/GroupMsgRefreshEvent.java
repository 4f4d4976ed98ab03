package com.wellebex.bridge.event;

/**
 * 刷新群发消息列表的事件
 */
public class GroupMsgRefreshEvent {
}
