package com.wellebex.bridge.event;

/**
 * 聊天界面关闭的事件
 */
public class ChatRoomFinishEvent {
}
