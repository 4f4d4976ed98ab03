/*
 * Holds the texts of a dialog requested from page script: a title, a body and the labels of the
 * confirm and cancel buttons. Each is set and read through plain accessors with no checks, so any
 * of them may stay null.
 */
package com.wellebex.article.web.entity.request;

/**
 * JS 弹框请求：标题、内容、确定/取消按钮文字
 */
public class JsAlertEntity {

    private String title;
    private String content;
    private String okButton;
    private String cancelButton;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOkButton() {
        return okButton;
    }

    public void setOkButton(String okButton) {
        this.okButton = okButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }
}
