/*
 * Signature save result. success defaults to false when it is never set.
 */
package com.wellebex.bridge.response.casign;

/**
 * 保存医生签名图片的返回
 */
public class SaveDocBase64ImageVo {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
