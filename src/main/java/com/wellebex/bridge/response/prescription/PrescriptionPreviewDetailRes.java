/*
 * Holds a prescription preview either as inline HTML or as a page address. The two fields are
 * independent, and either one may be null.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 处方预览：html 内容或页面地址
 */
public class PrescriptionPreviewDetailRes {
    private String html;
    private String url;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
