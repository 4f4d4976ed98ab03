/*
 * Holds one expertise label as a numeric id and a display name, both set and read without any
 * checks.
 */
package com.wellebex.bridge.response.goodat;

/**
 * 擅长标签
 */
public class GoodAtLabelRes {
    private Long labelId;
    private String labelName;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
