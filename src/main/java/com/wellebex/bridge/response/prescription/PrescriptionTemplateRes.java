/*
 * Describes one prescription template by id and display name. Unlike the other prescription
 * responses here, the id is a String rather than a Long, so callers treat it as text.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 获取处方模板列表反参：PrescriptionTemplateRes
 */
public class PrescriptionTemplateRes {
    //模板id
    private String pscriptId;
    //模板名称
    private String templateName;

    public String getPscriptId() {
        return pscriptId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setPscriptId(String pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
