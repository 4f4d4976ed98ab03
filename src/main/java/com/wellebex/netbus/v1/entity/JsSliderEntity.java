/*
 * Wraps one slider check result, which stays null until set.
 */
package com.wellebex.netbus.v1.entity;

/**
 * 滑块校验实体类
 */
public class JsSliderEntity {

    /**
     * 校验结果
     */
    private JsSliderResultEntity validResult;

    public JsSliderResultEntity getValidResult() {
        return validResult;
    }

    public void setValidResult(JsSliderResultEntity validResult) {
        this.validResult = validResult;
    }
}
