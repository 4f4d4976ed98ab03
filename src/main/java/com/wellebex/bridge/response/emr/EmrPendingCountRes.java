/*
 * Wraps one Integer count that stays null when not supplied, which is distinct from an explicit 0.
 */
package com.wellebex.bridge.response.emr;

/**
 * 待处理次数
 */
public class EmrPendingCountRes {
    /**
     * 待处理检验单数量
     */
    private Integer pendingCount;

    public Integer getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(Integer pendingCount) {
        this.pendingCount = pendingCount;
    }
}
