package com.wellebex.bridge.event;

/**
 * 付款码页面完成的事件
 */
public class PayCodeFinishEvent {
}
