/*
 * Holds one reason a prescription review can fail, as a key plus its display text, both filled
 * through setters.
 */
package com.wellebex.prescription.entity;

/**
 * 处方审核不通过原因：枚举键和显示文字
 */
public class PrescriptionReviewFailReasonRes {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
