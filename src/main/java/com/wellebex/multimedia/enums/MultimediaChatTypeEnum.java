/*
 * Conversation kind, either one-to-one or team chat, with no attached values.
 */
package com.wellebex.multimedia.enums;

/**
 * 会话类型：单聊、群聊
 */
public enum MultimediaChatTypeEnum {
    SINGLE, TEAM
}
