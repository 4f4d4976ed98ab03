package com.wellebex.netbus.v1.event;

/**
 * 关闭当前Activity的事件
 */
public class FinishActivityEvent {
}
