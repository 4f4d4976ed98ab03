/*
 * Groups a docId, docName and docHeadPhoto with a patId, patName and a list of ChatMsgRes
 * messages, all set and read through plain accessors.
 */
package com.wellebex.bridge.response.consult;

import java.util.List;

/**
 * 这个是用作给医生端做拉取离线消息用的
 * 问诊会话消息（对接前）
 */
public class OrderChatRecordRes {
    private Long docId;
    private String docName;
    private String docHeadPhoto;
    private Long patId;
    private String patName;
    /**
     * The list is held by reference: the setter does not copy it and the getter returns it as is,
     * so changes through either side are shared. It is null until set.
     */
    private List<ChatMsgRes> orderChatMsgs;

    /**
     * The constructor leaves every field null, and callers fill it in with setters.
     */
    public OrderChatRecordRes() {
    }

    public String getDocHeadPhoto() {
        return docHeadPhoto;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public List<ChatMsgRes> getOrderChatMsgs() {
        return orderChatMsgs;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setDocHeadPhoto(String docHeadPhoto) {
        this.docHeadPhoto = docHeadPhoto;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setOrderChatMsgs(List<ChatMsgRes> orderChatMsgs) {
        this.orderChatMsgs = orderChatMsgs;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }
}
