package com.wellebex.user.event;

/**
 * 事件：医生资料需要刷新
 */
public class DocInfoRefreshEvent {
}
