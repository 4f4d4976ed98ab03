/*
 * Wraps one message entity for posting as an event; the message is stored and returned by
 * reference, not copied.
 */
package com.wellebex.onlinetreat.model;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 事件：消息发送失败
 */
public class CustomMessageHolder {

    private final BaseCustomMessageEntity message;

    public CustomMessageHolder(BaseCustomMessageEntity message) {
        this.message = message;
    }

    public BaseCustomMessageEntity getMessage() {
        return message;
    }
}
