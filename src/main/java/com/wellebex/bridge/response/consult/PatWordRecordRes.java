/*
 * Holds a patPwId, docName, the patWords and docWords texts, two string lists and a triageId, with
 * plain accessors and no logic.
 */
package com.wellebex.bridge.response.consult;

import java.util.List;

public class PatWordRecordRes {
    private Long patPwId;
    private String docName;
    /**
     * patWords and docWords are independent strings, so setting one leaves the other untouched.
     */
    private String patWords;
    private String docWords;
    /**
     * Both lists here are stored and returned by reference without copying, so an element added
     * through a getter result changes this object. Either list may be null.
     */
    private List<String> patUploadPics;
    private List<String> consPurposes;

    /**
     * triageId is a nullable Long independent of patPwId, and nothing here links the two ids.
     */
    private Long triageId;

    public List<String> getConsPurposes() {
        return consPurposes;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocWords() {
        return docWords;
    }

    public Long getPatPwId() {
        return patPwId;
    }

    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public String getPatWords() {
        return patWords;
    }

    public Long getTriageId() {
        return triageId;
    }

    public void setConsPurposes(List<String> consPurposes) {
        this.consPurposes = consPurposes;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocWords(String docWords) {
        this.docWords = docWords;
    }

    public void setPatPwId(Long patPwId) {
        this.patPwId = patPwId;
    }

    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public void setTriageId(Long triageId) {
        this.triageId = triageId;
    }
}
