package com.wellebex.bridge.event;

/**
 * 一条收到的消息处理完毕的事件
 */
public class MessageHandledEvent {
}
