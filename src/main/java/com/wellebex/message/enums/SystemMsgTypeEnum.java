/*
 * Maps each system message type to a fixed integer code, running from 6 through 9.
 */
package com.wellebex.message.enums;

/**
 * 系统消息类型定义
 *
 */
public enum SystemMsgTypeEnum {
    SYSTEM_MSG_TYPE_PAT(6),
    SYSTEM_MSG_TYPE_ACCOUNT(7),
    SYSTEM_MSG_TYPE_PRESCRIPTION(8),
    SYSTEM_MSG_TYPE_SERVICE(9);

    private int code;
    SystemMsgTypeEnum(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
