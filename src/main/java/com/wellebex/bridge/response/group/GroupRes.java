/*
 * Holds one group message: its text content, a description, a numeric message id and a creation
 * time.
 */
package com.wellebex.bridge.response.group;

public class GroupRes {

    private String content;
    /**
     * Kept as a Long, unlike the string times in the follow-up responses, so callers must format
     * it themselves.
     */
    private Long createTime;
    private String describe;
    private Long msgId;

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }
}
