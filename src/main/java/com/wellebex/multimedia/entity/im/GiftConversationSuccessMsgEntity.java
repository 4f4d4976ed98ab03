/*
 * Custom message confirming that the gifted sessions were granted. It holds the remaining message
 * count and the start and end of the period in which messages may be sent.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 赠送会话成功：剩余条数和可发送时间段
 */
public class GiftConversationSuccessMsgEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer; null means the count was not supplied.
     */
    private Integer remainMsgCount;
    /**
     * Boxed Long, so null is possible. This class does not state the time unit.
     */
    private Long msgStartTime;
    /**
     * Pairs with msgStartTime to bound the sending period.
     */
    private Long msgEndTime;

    public Integer getRemainMsgCount() {
        return remainMsgCount;
    }

    public void setRemainMsgCount(Integer remainMsgCount) {
        this.remainMsgCount = remainMsgCount;
    }

    public Long getMsgStartTime() {
        return msgStartTime;
    }

    public void setMsgStartTime(Long msgStartTime) {
        this.msgStartTime = msgStartTime;
    }

    public Long getMsgEndTime() {
        return msgEndTime;
    }

    public void setMsgEndTime(Long msgEndTime) {
        this.msgEndTime = msgEndTime;
    }
}
