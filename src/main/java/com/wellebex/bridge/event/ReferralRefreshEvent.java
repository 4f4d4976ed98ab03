package com.wellebex.bridge.event;

/**
 * 刷新转诊详情的事件
 */
public class ReferralRefreshEvent {
}
