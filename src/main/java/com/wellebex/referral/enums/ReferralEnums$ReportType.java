package com.wellebex.referral.enums;

/**
 *  文件类型
 0.病例
 1.检验报告
 2.检查报告
 3.其他
 */
public enum ReferralEnums$ReportType {
    /**
     * Codes are set explicitly, so reordering the constants keeps them unchanged.
     */
    MED(0), INSPECT(1), CHECK(2), OTHER(3);
    private int code;

    ReferralEnums$ReportType(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
