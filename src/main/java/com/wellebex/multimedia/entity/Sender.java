/*
 * Serializable description of a message sender (doctor id, name, photo, hospital, group-creator
 * uid and flag); toJson copies every field into a RequestParams2 under a key equal to the field
 * name.
 */
package com.wellebex.multimedia.entity;

import com.wellebex.json.RequestParams2;

import java.io.Serializable;

public class Sender implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized Sender objects readable as long as
     * field changes stay compatible.
     */
    private static final long serialVersionUID = -8328137982965276636L;

    private String creatorFlag;    //创建者标志（大群组专用）

    private Long docId;
    private String docName;
    private String headPhoto;
    private String hosName;

    /**
     * Boxed, so it can be absent; unlike getDocId in IMUserInfoEntity, getUid and getDocId here
     * return null as it is.
     */
    private Integer uid;//群创建者UID
    private String docMidiLevel;

    public String getCreatorFlag() {
        return creatorFlag;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public String getDocName() {
        return docName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getHosName() {
        return hosName;
    }

    public Integer getUid() {
        return uid;
    }

    public void setCreatorFlag(String creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * Builds a new RequestParams2 on each call with all seven keys; null fields are handed to put
     * unchanged.
     */
    public RequestParams2 toJson() {
        RequestParams2 p = new RequestParams2();
        p.put("docId", docId);
        p.put("docName", docName);
        p.put("headPhoto", headPhoto);
        p.put("hosName", hosName);
        p.put("uid", uid);
        p.put("creatorFlag", creatorFlag);
        p.put("docMidiLevel", docMidiLevel);
        return p;
    }
}
