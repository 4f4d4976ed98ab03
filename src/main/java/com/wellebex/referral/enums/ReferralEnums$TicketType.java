package com.wellebex.referral.enums;

/**
 *  号源类型枚举类<br>
 *  0.全天，1.单时间段
 */
public enum ReferralEnums$TicketType {
    /** 全天 */
    ALL(0),
    /** 单时间段 */
    SINGLE(1);
    private int code;

    /**
     * Each code is fixed per constant; no code-to-constant lookup exists here.
     */
    ReferralEnums$TicketType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
