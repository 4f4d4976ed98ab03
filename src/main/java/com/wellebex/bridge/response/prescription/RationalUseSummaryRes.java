/*
 * Summarises the automatic review of one prescription: a review id, a result code, the list of
 * individual warning entries and a flag telling whether any drug warning was raised.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

/**
 * 方法简述：针对一次处方的审核结果提供信息描述
 * 合理用药预警信息统计
 */
public class RationalUseSummaryRes {
    // 系统审核意见ID
    private Long sysReviewId;
    // 系统审核结果，参考审核结果枚举
    private Integer sysReviewResult;
    // 系统的提示列表
    private List<RationalUseInfosRes> rationalUseInfos;
    //药品审核结果值 true 无提示 false 有提示
    private Boolean isDrugReviewSucess;

    /**
     * Because the field name starts with "is", the accessors are getDrugReviewSucess and
     * setDrugReviewSucess. Bean tools may expose the property as drugReviewSucess, not
     * isDrugReviewSucess.
     */
    public Boolean getDrugReviewSucess() {
        return isDrugReviewSucess;
    }

    public List<RationalUseInfosRes> getRationalUseInfos() {
        return rationalUseInfos;
    }

    public Long getSysReviewId() {
        return sysReviewId;
    }

    public Integer getSysReviewResult() {
        return sysReviewResult;
    }

    public void setDrugReviewSucess(Boolean drugReviewSucess) {
        isDrugReviewSucess = drugReviewSucess;
    }

    public void setRationalUseInfos(List<RationalUseInfosRes> rationalUseInfos) {
        this.rationalUseInfos = rationalUseInfos;
    }

    public void setSysReviewId(Long sysReviewId) {
        this.sysReviewId = sysReviewId;
    }

    public void setSysReviewResult(Integer sysReviewResult) {
        this.sysReviewResult = sysReviewResult;
    }
}
