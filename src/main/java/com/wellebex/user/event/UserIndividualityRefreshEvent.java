package com.wellebex.user.event;

/**
 * 事件：个性化服务已保存或删除。是 IndividualityRefreshEvent 的子类，列表页据此刷新
 */
public class UserIndividualityRefreshEvent extends IndividualityRefreshEvent {
}
