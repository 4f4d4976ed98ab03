/*
 * Carries the resend outcome as a nullable Integer, so a status that was never set reads as null
 * rather than zero.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 处方短信重发结果
 */
public class PrescriptionSMSSendResult {
    private Integer sendStatus; // 1 表示已发送

    public Integer getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }
}
