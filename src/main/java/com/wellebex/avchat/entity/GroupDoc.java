/*
 * Describes one doctor taking part in a group video call. Instances travel as JSON inside
 * group-call notifications and are read back by fastjson, which relies on the no-argument
 * constructor and the setters.
 */
package com.wellebex.avchat.entity;

import java.io.Serializable;

/**
 * 群视频中的医生：id、姓名、头像、IM 账号，connected 为 "Y" 表示已接通
 */
public class GroupDoc implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getter and setter names set the JSON keys (docId, docName, headPhoto, imAccount,
     * connected), so renaming one breaks exchange with a side that still uses the old key.
     */
    private Long docId;
    private String docName;
    private String headPhoto;
    private String imAccount;
    private String connected;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getConnected() {
        return connected;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }
}
