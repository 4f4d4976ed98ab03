package com.wellebex.bridge.event;

/**
 * 返回主界面的事件
 */
public class BackToMainEvent {
}
