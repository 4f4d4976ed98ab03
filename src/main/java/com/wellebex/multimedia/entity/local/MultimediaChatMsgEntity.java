/*
 * Generic chat list row that pairs a payload of type T with the side it is shown on
 * (MessageSourceType) and its kind (MessageDetailType). Because T is erased at run time, the
 * payload's concrete class cannot be recovered from the row's type. A reader has to rely on
 * messageDetailType or an instanceof check to know which entity sits in messageInfo.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.contants.MessageSourceType;

/**
 * 聊天列表中的一条消息：显示位置、详细类型和消息内容
 */
public class MultimediaChatMsgEntity<T> {

    private MessageSourceType messageSourceType;
    private MessageDetailType messageDetailType;
    private T messageInfo;

    /**
     * The no-arg constructor leaves all three fields null until the setters run.
     */
    public MultimediaChatMsgEntity() {
    }

    public MultimediaChatMsgEntity(MessageSourceType messageSourceType, MessageDetailType messageDetailType, T messageInfo) {
        this.messageSourceType = messageSourceType;
        this.messageDetailType = messageDetailType;
        this.messageInfo = messageInfo;
    }

    public MessageSourceType getMessageSourceType() {
        return messageSourceType;
    }

    public void setMessageSourceType(MessageSourceType messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public MessageDetailType getMessageDetailType() {
        return messageDetailType;
    }

    public void setMessageDetailType(MessageDetailType messageDetailType) {
        this.messageDetailType = messageDetailType;
    }

    public T getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(T messageInfo) {
        this.messageInfo = messageInfo;
    }
}
