/*
 * Wraps one nullable Integer acResult behind a getter and setter.
 */
package com.wellebex.bridge.response.identity;

public class AcResultRes {
    private Integer acResult;

    public Integer getAcResult() {
        return acResult;
    }

    public void setAcResult(Integer acResult) {
        this.acResult = acResult;
    }
}
