/*
 * Common mutable state for custom chat messages, including message ids, status, patient fields,
 * push options and an extension map. It also holds the event and classType pair that every
 * subclass shown writes first in its JSON. Subclasses add their own fields and override
 * toJsonString to build their payload. Every field is a plain bean property with no validation in
 * its getter or setter.
 */
package com.wellebex.multimedia.entity.im.base;

import com.wellebex.multimedia.contants.MessageSourceType;
import com.wellebex.multimedia.enums.ChatMsgStatusEnum;

import java.util.Map;

/**
 * Not Serializable itself, so Java serialization of a Serializable subclass skips every field
 * declared here. On read, Java runs the no-arg constructor, which sets only showNotification to
 * true and leaves the rest at defaults.
 */
public class BaseCustomMessageEntity {

    protected int chatType;
    protected String classType;
    protected String content;
    protected String dcbId;
    /**
     * Boxed, so it can be null, unlike the int and long fields that default to 0.
     */
    protected Integer deprecated;
    protected String msgId;

    protected boolean showNotification;
    protected ChatMsgStatusEnum msgStatus;
    protected boolean isSend;
    protected String orderId;
    /**
     * The primitive patId defaults to 0 and patIdStr is a separate string; the setters do not keep
     * the two in sync.
     */
    protected long patId;
    protected String patIdStr;
    protected String patName;
    protected String pushTitle;
    /**
     * The setter stores the caller's map reference and the getter returns that same reference, so
     * changes made through either are shared.
     */
    protected Map<String, Object> remoteExtension;

    protected String revokeId;
    protected String sessionId;

    protected MessageSourceType messageSourceType;

    /**
     * Every subclass toJsonString shown writes this as the top-level event key; it defaults to 0.
     */
    protected int event;
    protected long time;

    /**
     * showNotification is the only field given a non-default starting value.
     */
    public BaseCustomMessageEntity() {
        this.showNotification = true;
    }

    public int getChatType() {
        return this.chatType;
    }

    public String getClassType() {
        return this.classType;
    }

    public String getContent() {
        return this.content;
    }

    public String getDcbId() {
        return this.dcbId;
    }

    public Integer getDeprecated() {
        return this.deprecated;
    }

    public int getEvent() {
        return this.event;
    }

    /**
     * Bean-style getter named getIsSend, not isSend, for the boolean isSend field.
     */
    public boolean getIsSend() {
        return this.isSend;
    }

    public MessageSourceType getMessageSourceType() {
        return this.messageSourceType;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public ChatMsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public long getPatId() {
        return this.patId;
    }

    public String getPatIdStr() {
        return this.patIdStr;
    }

    public String getPatName() {
        return this.patName;
    }

    public String getPushTitle() {
        return this.pushTitle;
    }

    public Map<String, Object> getRemoteExtension() {
        return this.remoteExtension;
    }

    public String getRevokeId() {
        return this.revokeId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public long getTime() {
        return time;
    }

    public boolean isShowNotification() {
        return this.showNotification;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setDeprecated(Integer deprecated) {
        this.deprecated = deprecated;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public void setMessageSourceType(MessageSourceType messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgStatus(ChatMsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPatId(long patId) {
        this.patId = patId;
    }

    public void setPatIdStr(String patIdStr) {
        this.patIdStr = patIdStr;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public void setRevokeId(String revokeId) {
        this.revokeId = revokeId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns null here, and every subclass shown overrides it. A plain base instance therefore
     * yields null rather than a JSON string.
     */
    public String toJsonString() {
        return null;
    }
}
