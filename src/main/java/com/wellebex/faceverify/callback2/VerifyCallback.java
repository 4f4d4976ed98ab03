package com.wellebex.faceverify.callback2;

import com.wellebex.faceverify.entity.FaceCertEntity;

/**
 * 验证结果回调
 */
public interface VerifyCallback {
    /**
     * 验证通过时回调
     */
    void onSuccess();

    /**
     * 验证不通过时回调
     */
    void onFailed(FaceCertEntity entity);
}
