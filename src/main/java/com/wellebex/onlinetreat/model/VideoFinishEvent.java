package com.wellebex.onlinetreat.model;

/**
 * 事件：结束群视频
 */
public class VideoFinishEvent {
}
