package com.wellebex.bridge.event;

/**
 * 主界面关闭的事件
 */
public class MainFinishEvent {
}
