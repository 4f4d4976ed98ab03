/*
 * Holds one finding from a rational drug use check: the drug it concerns, a message, and a
 * severity given both as text and as a number. The two severity fields are set separately, so
 * nothing keeps them in agreement.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 合理用药审查明细
 */
public class RationalUseInfosRes {
    private String drugName;
    private String message;
    private String severity;
    /**
     * This is a nullable Integer, so a missing rating reads as null rather than 0.
     */
    private Integer severityValue;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public Integer getSeverityValue() {
        return severityValue;
    }

    public void setSeverityValue(Integer severityValue) {
        this.severityValue = severityValue;
    }
}
