/*
 * Wraps a single htmlStr string, read and written through one getter and one setter.
 */
package com.wellebex.bridge.response.report;

public class ReportDetailRes {

    private String htmlStr;

    public String getHtmlStr() {
        return this.htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
