/*
 * Wraps a single doctor signature string, which stays null until it is set.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生详情
 */
public class DocVo {

    private String docSignature;

    public String getDocSignature() {
        return docSignature;
    }

    public void setDocSignature(String docSignature) {
        this.docSignature = docSignature;
    }
}
