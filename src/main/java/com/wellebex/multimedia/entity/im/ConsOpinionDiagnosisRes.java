/*
 * Serializable value object holding a single diagnosis name. It does not extend the custom message
 * base, so it serves as nested data, not as a message.
 */
package com.wellebex.multimedia.entity.im;

import java.io.Serializable;

/**
 * 会诊意见/报告中的诊断
 */
public class ConsOpinionDiagnosisRes implements Serializable {

    private static final long serialVersionUID = 1L;

    private String icdName;

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }
}
