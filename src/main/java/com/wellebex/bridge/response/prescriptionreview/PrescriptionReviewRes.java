/*
 * Extends OltPrescriptionOIVo with the latest system review result and its text, and redeclares
 * the three review status fields with accessors of its own. The overriding getters and setters use
 * this class's private fields and never call super. So values written through them are read back
 * from here, not from any state the parent keeps.
 */
package com.wellebex.bridge.response.prescriptionreview;

import com.wellebex.bridge.response.prescription.OltPrescriptionOIVo;

/**
 * 审方信息RES
 *
 */

public class PrescriptionReviewRes extends OltPrescriptionOIVo {

    /**
     * 系统审方结果
     */
    private Integer lastSysReviewResult;

    /**
     * 系统审方结果文字描述
     */
    private String lastSysReviewResultDesc;

    /**
     * 审方状态
     */
    private Integer reviewStatus;

    /**
     * 审方状态描述
     */
    private String reviewStatusDesc;

    /**
     * 审方状态描述2
     */
    private String reviewStatusSubDesc;

    public Integer getLastSysReviewResult() {
        return lastSysReviewResult;
    }

    public String getLastSysReviewResultDesc() {
        return lastSysReviewResultDesc;
    }

    /**
     * A caller holding this object as an OltPrescriptionOIVo still reaches this override through
     * dynamic dispatch, so it reads the field declared in this class.
     */
    @Override
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    @Override
    public String getReviewStatusDesc() {
        return reviewStatusDesc;
    }

    @Override
    public String getReviewStatusSubDesc() {
        return reviewStatusSubDesc;
    }

    public void setLastSysReviewResult(Integer lastSysReviewResult) {
        this.lastSysReviewResult = lastSysReviewResult;
    }

    public void setLastSysReviewResultDesc(String lastSysReviewResultDesc) {
        this.lastSysReviewResultDesc = lastSysReviewResultDesc;
    }

    @Override
    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    @Override
    public void setReviewStatusDesc(String reviewStatusDesc) {
        this.reviewStatusDesc = reviewStatusDesc;
    }

    @Override
    public void setReviewStatusSubDesc(String reviewStatusSubDesc) {
        this.reviewStatusSubDesc = reviewStatusSubDesc;
    }
}
