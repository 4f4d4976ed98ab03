/*
 * Holds a doctor's return-visit settings: a settings id, a photo-text consultation price, an
 * on/off status, two introduction URLs and a list of DocRevisitSetRes options, each giving a visit
 * count, price and unit.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 医生复诊设置
 */

public class DocRevisitRes {

    /**复诊表id*/
    private String dcbId;
    /**图文咨询价格*/
    private Double photoTextPrice;
    /**复诊状态：0:关闭 1:开启*/
    private String dcbStatus;
    /**开启复诊介绍文字url*/
    private String openIntrUrl;
    /**复诊介绍文字url*/
    private String introductionUrl;
    /**复诊设置列表*/
    private List<DocRevisitSetRes> revisitSetList;

    public String getDcbId() {
        return dcbId;
    }

    /**
     * dcbStatus is a String, so the documented states must be compared as "0" and "1", not as
     * numbers, and nothing here rejects other values.
     */
    public String getDcbStatus() {
        return dcbStatus;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public String getOpenIntrUrl() {
        return openIntrUrl;
    }

    public Double getPhotoTextPrice() {
        return photoTextPrice;
    }

    /**
     * Returns the stored list reference, which is null if it was never set; changes made through
     * it alter this object.
     */
    public List<DocRevisitSetRes> getRevisitSetList() {
        return revisitSetList;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public void setOpenIntrUrl(String openIntrUrl) {
        this.openIntrUrl = openIntrUrl;
    }

    public void setPhotoTextPrice(Double photoTextPrice) {
        this.photoTextPrice = photoTextPrice;
    }

    public void setRevisitSetList(List<DocRevisitSetRes> revisitSetList) {
        this.revisitSetList = revisitSetList;
    }
}
