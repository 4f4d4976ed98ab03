/*
 * Holds one HTML template string, stored and returned unchanged with no parsing or escaping.
 */
package com.wellebex.bridge.response.patient;

public class PatRecordDetailVO {

    private String htmlTemplate;

    public String getHtmlTemplate() {
        return htmlTemplate;
    }

    public void setHtmlTemplate(String htmlTemplate) {
        this.htmlTemplate = htmlTemplate;
    }
}
