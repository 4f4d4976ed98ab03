/*
 * Triage recommendation message made of a title, a coupon-tip flag, consultation and triage ids,
 * and a list of TriageDoctorEntity entries. setDocs keeps the given list by reference, so later
 * changes to that list show through getDocs.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 分诊推荐医生
 */
public class TriageMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Primitive boolean, so an absent flag reads as false.
     */
    private boolean couponTips;
    private Long consId;
    private Long triageId;
    /**
     * Stays null until setDocs is called, so anything iterating it must check for null first.
     */
    private java.util.List<TriageDoctorEntity> docs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCouponTips() {
        return couponTips;
    }

    public void setCouponTips(boolean couponTips) {
        this.couponTips = couponTips;
    }

    public Long getConsId() {
        return consId;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public Long getTriageId() {
        return triageId;
    }

    public void setTriageId(Long triageId) {
        this.triageId = triageId;
    }

    public java.util.List<TriageDoctorEntity> getDocs() {
        return docs;
    }

    public void setDocs(java.util.List<TriageDoctorEntity> docs) {
        this.docs = docs;
    }
}
