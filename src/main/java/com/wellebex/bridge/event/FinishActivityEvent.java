package com.wellebex.bridge.event;

/**
 * 关闭当前页面的事件
 */
public class FinishActivityEvent {
}
