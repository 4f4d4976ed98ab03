package com.wellebex.user.event;

/**
 * 事件：个性化服务列表需要刷新
 */
public class IndividualityRefreshEvent {
}
