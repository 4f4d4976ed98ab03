/*
 * Single callback receiving a message time as a long.
 */
package com.wellebex.onlinetreat.listener;

/**
 * 新消息时间通知
 */
public interface MsgTimeListener {

    void onGetMsgTime(long msgTime);
}
