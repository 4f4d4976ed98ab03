package com.wellebex.bridge.event;

/**
 * 转诊患者信息已保存的事件
 */
public class ReferralPatInfoEvent {
}
