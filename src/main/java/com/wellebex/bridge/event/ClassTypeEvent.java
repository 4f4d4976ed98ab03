/*
 * Event that carries which message class changed and, optionally, the conversation it came from.
 * The shorter constructors set only the class type, or the class type and key. The others then
 * keep their defaults: consId null, messageTime 0 and received false. Receivers should check those
 * defaults before they treat a field as real data.
 */
package com.wellebex.bridge.event;

import com.wellebex.multimedia.contants.MessageClassType;

/**
 * 某一消息大类有变化（新消息、已读等）的事件，用于刷新角标和列表。
 * key 为个性化服务id（dcbId），consId 为收到消息的问诊id，messageTime 为消息时间，received 为是否收到了未读的新消息。
 */
public class ClassTypeEvent {
    private MessageClassType classType;
    private String key;
    private String consId;
    private long messageTime;
    private boolean received;

    public ClassTypeEvent() {
    }

    public ClassTypeEvent(MessageClassType classType) {
        this.classType = classType;
    }

    public ClassTypeEvent(MessageClassType classType, String key) {
        this.classType = classType;
        this.key = key;
    }

    /**
     * @param received 是否收到未读的新消息
     * @param first    是否为该问诊的第一条消息
     */
    public ClassTypeEvent(MessageClassType classType, String key, String consId, long messageTime, boolean received, boolean first) {
        // Delegates to the two-argument constructor, so classType and key are set the same way on
        // every path.
        this(classType, key);
        this.consId = consId;
        this.messageTime = messageTime;
        this.received = received;
    }

    public MessageClassType getClassType() {
        return classType;
    }

    public String getKey() {
        return key;
    }

    public String getConsId() {
        return consId;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public boolean isReceived() {
        return received;
    }
}
