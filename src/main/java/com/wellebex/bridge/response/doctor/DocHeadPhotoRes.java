/*
 * Wraps a single String, the head photo URL, with one getter and setter.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 上传完成后返回的头像url
 */
public class DocHeadPhotoRes {
    private String headPhotoUrl;

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }
}
