/*
 * Pairs one prescription and its patient with the medication detail rows on it. The items list is
 * stored by setItems and returned by getItems as the same reference, so changes made through
 * either side are shared.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

/**
 * 方法简述：
 * 方法简述：
 * 获取交易的开处方列表
 */
public class PscriptVo {

    //处方ID
    private Long pscriptId;

    //患者ID
    private Long patId;

    private String patName;

    //处方药品明细
    private List<OltPrescriptionMedDetailDto> items;


    public List<OltPrescriptionMedDetailDto> getItems() {
        return items;
    }


    public Long getPatId() {
        return patId;
    }


    public String getPatName() {
        return patName;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public void setItems(List<OltPrescriptionMedDetailDto> items) {
        this.items = items;
    }


    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

}
