// Stand-in for the Alibaba OSS SDK (not served by any registry): metadata of an uploaded object.
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {

    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
