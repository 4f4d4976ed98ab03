package com.wellebex.bridge.event;

/**
 * 转诊提交后回到首页的事件
 */
public class GoHomeEvent {
}
