package com.wellebex.bridge.event;

/**
 * 关闭会诊选医生页面的事件
 */
public class ConsultCloseEvent {
}
