/*
 * Event that pairs a message with an int position. The one-argument constructor passes 0 to the
 * two-argument one, so a receiver cannot tell an explicit 0 from an unspecified position. Both
 * fields are final and set once.
 */
package com.wellebex.onlinetreat.model;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 事件：消息发送成功。position 为发送来源类型(如 1004/1005 图片、1008/1009 处方)，未指定时为 0
 */
public class PositionedMessageHolder {

    private final int position;
    private final BaseCustomMessageEntity message;

    public PositionedMessageHolder(BaseCustomMessageEntity message) {
        this(0, message);
    }

    public PositionedMessageHolder(int position, BaseCustomMessageEntity message) {
        this.position = position;
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public BaseCustomMessageEntity getMessage() {
        return message;
    }
}
