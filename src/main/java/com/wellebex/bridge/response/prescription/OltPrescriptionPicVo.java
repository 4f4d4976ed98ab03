/*
 * Holds the address of one prescription picture as a plain string, with no checks.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 复诊处方图片
 */
public class OltPrescriptionPicVo {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
