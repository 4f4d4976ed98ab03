/*
 * Gives each order state its numeric status code. The codes are sparse, 0, 2, 3 and 6, so compare
 * with getCode rather than ordinal.
 */
package com.wellebex.doctor.enums;

/**
 * 在线门诊订单状态(与订单列表的 status 一致)
 */
public enum DocOnlineUserStatus {

    /** 已取消 */
    END_EXCEPTION(0),
    /** 已完成 */
    END(2),
    /** 未接单 */
    WAITTING(3),
    /** 已退单 */
    END_REFUSE(6);

    private final int code;

    DocOnlineUserStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
