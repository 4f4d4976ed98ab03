/*
 * Carries one prescription key string; the field is protected, so subclasses can read it without
 * the getter.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 生成合理用药警示表获取的反参
 */
public class PrescriptionResultRes {
    protected String prescriptionKey;

    public String getPrescriptionKey() {
        return prescriptionKey;
    }

    public void setPrescriptionKey(String prescriptionKey) {
        this.prescriptionKey = prescriptionKey;
    }
}
