package com.wellebex.bridge.event;

/**
 * 关闭页面的事件
 */
public class FinishPageEvent {
}
