package com.wellebex.referral.enums;

/**
 * 0. 进行中
 1. 转诊成功
 2. 已取消
 3. 接收人拒绝（转出）/已拒绝（转入）
 4. 已超时
 5. 已接单
 6. 会诊成功
 */
public enum ReferralEnums$ReqStatus {
    /**
     * RECEIVE (5) has no counterpart in ReferralEnums$OutStatus, where 5 is unused.
     */
    PROCESS(0), SUCCESS(1), CANCEL(2), REFUSE(3),
    OVERTIME(4), RECEIVE(5), CONSULT_SUCCESS(6);
    private int code;

    ReferralEnums$ReqStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
