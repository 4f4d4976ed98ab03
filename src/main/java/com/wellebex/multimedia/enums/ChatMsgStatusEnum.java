/*
 * Send states of a chat message, from in progress to success or failure, plus OTHER and UNKNOWN.
 */
package com.wellebex.multimedia.enums;

/**
 * 消息发送状态
 */
public enum ChatMsgStatusEnum {
    SENDING, SUCCESS, FAIL, OTHER, UNKNOWN
}
