/*
 * Wraps the single prescription id from a save; the Long stays null until set.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 方法简述：
 * 保存处方列表反参：PrescriptionSaveRes
 */
public class PrescriptionSaveRes {
    private Long pscriptId;

    public Long getPscriptId() {
        return pscriptId;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }
}
