/*
 * Tip row, such as a recall notice, that records in realSourceType which side the recall came
 * from.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 提示消息(撤回提示)，realSourceType 为撤回者一侧
 */
public class MultimediaChatTipEntity extends BaseCustomMessageEntity {

    private MessageSourceType realSourceType;

    public MessageSourceType getRealSourceType() {
        return realSourceType;
    }

    public void setRealSourceType(MessageSourceType realSourceType) {
        this.realSourceType = realSourceType;
    }
}
