package com.wellebex.bridge.event;

/**
 * 会诊邀请成功后返回首页的事件
 */
public class BackHomeEvent {
}
