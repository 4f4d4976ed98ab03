/*
 * Describes one question tied to a consId: a questionId, an Integer questionAimCode with its
 * questionAimDesc text, a questionDesc and the uploadPics string list.
 */
package com.wellebex.bridge.response.consult;

import java.util.List;

public class SupplementQuestionRes {
    private Long questionId;

    private Long consId;

    /**
     * questionAimCode and questionAimDesc are set separately, and no method maps the code to its
     * text, so a caller must keep them in step.
     */
    private Integer questionAimCode;

    private String questionAimDesc;

    private String questionDesc;

    private List<String> uploadPics;

    public Long getConsId() {
        return consId;
    }

    public Integer getQuestionAimCode() {
        return questionAimCode;
    }

    public String getQuestionAimDesc() {
        return questionAimDesc;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public List<String> getUploadPics() {
        return uploadPics;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public void setQuestionAimCode(Integer questionAimCode) {
        this.questionAimCode = questionAimCode;
    }

    public void setQuestionAimDesc(String questionAimDesc) {
        this.questionAimDesc = questionAimDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * Stores the list reference itself, and null is accepted and returned as is by getUploadPics.
     */
    public void setUploadPics(List<String> uploadPics) {
        this.uploadPics = uploadPics;
    }
}
