package com.wellebex.bridge.event;

/**
 * 刷新订单列表的事件
 */
public class OrderListRefreshEvent {
}
