/*
 * Carries one String of question HTML as given; nothing here escapes, checks or renders it.
 */
package com.wellebex.bridge.response.patient;

public class PatPreviewDetailVO {

    private String questionHtml;

    public String getQuestionHtml() {
        return questionHtml;
    }

    public void setQuestionHtml(String questionHtml) {
        this.questionHtml = questionHtml;
    }
}
