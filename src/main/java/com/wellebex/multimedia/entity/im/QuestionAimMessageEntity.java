/*
 * Custom message stating why a patient is asking: a question id, a purpose and a problem
 * description.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 咨询意向：目的和问题描述
 */
public class QuestionAimMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long; null when the payload omits it.
     */
    private Long questionId;
    private String purpose;
    /**
     * Free text, stored as received with no length limit.
     */
    private String problemDesc;

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }
}
