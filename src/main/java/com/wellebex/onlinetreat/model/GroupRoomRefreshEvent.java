package com.wellebex.onlinetreat.model;

/**
 * 事件：会诊房间需要刷新
 */
public class GroupRoomRefreshEvent {
}
