/*
 * Groups the three drug lookup lists (frequencies, usages and use remarks) into one response
 * object. Each list is null until its setter is called. Setters keep the list they are given, so
 * later changes to that list show through the getters.
 */
package com.wellebex.bridge.response.drug;

import java.util.List;

/**
 * 典型药品信息状态
 */
public class DrugInfoVo {
    private List<DrugFrequencyVo> drugFrequencies;
    private List<DrugUsageVo> drugUsages;
    private List<DrugUseRemarkVo> drugUseRemarks;

    public List<DrugFrequencyVo> getDrugFrequencies() {
        return drugFrequencies;
    }

    public List<DrugUsageVo> getDrugUsages() {
        return drugUsages;
    }

    public List<DrugUseRemarkVo> getDrugUseRemarks() {
        return drugUseRemarks;
    }

    public void setDrugFrequencies(List<DrugFrequencyVo> drugFrequencies) {
        this.drugFrequencies = drugFrequencies;
    }

    public void setDrugUsages(List<DrugUsageVo> drugUsages) {
        this.drugUsages = drugUsages;
    }

    public void setDrugUseRemarks(List<DrugUseRemarkVo> drugUseRemarks) {
        this.drugUseRemarks = drugUseRemarks;
    }
}
