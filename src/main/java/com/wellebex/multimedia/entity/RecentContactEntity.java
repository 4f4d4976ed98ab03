/*
 * Plain holder for one recent conversation and the item type of the list that
 * RecentContactCallback delivers; every field has a matching getter and setter with no checks.
 */
package com.wellebex.multimedia.entity;

/**
 * 最近会话信息
 */
public class RecentContactEntity {

    private String uuId; // 消息id
    private String contactId; // 聊天对象
    private String content; // 显示内容
    /**
     * Primitive, so an unset count reads as 0 rather than null.
     */
    private int unReadCount; // 未读消息数量
    /**
     * Also defaults to 0 when never set; its unit is whatever the caller of the setter supplies.
     */
    private long time; // 最近消息时间

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public String getUuId() {
        return uuId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
