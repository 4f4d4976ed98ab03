/*
 * Plain mutable record of one message row. It holds hosId, userId, uuId and consId alongside the
 * content, summary, sysType, date and two int flags, isRead and isPlay. Getters and setters copy
 * values straight through with no validation, and unset fields read as 0 or null.
 */
package com.wellebex.bridge.db.entity;

import com.wellebex.core.db.annotation.Id;

/**
 * [MessageResBean]
 */
public class MessageResDB {

    private int identityId;
    private long hosId;
    private String userId;
    private String uuId;
    private String consId;
    private String content;
    private int isRead;
    private int isPlay;
    @Id
    private int messageId;
    private String summary;
    private int sysType;
    private long date;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public long getHosId() {
        return hosId;
    }

    public void setHosId(long hosId) {
        this.hosId = hosId;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * isRead and isPlay are ints rather than booleans, and this class gives no meaning to
     * particular values; callers decide which numbers count as set.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
