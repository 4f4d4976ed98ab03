package com.wellebex.referral.enums;

/**
 * 支付状态，0等待支付，1已支付
 */
public enum ReferralEnums$PayStatus {
    NOT_PAY(0, "待支付"),
    PAYED(1, "已支付");

    private int code;
    private String codeName;

    ReferralEnums$PayStatus(int code, String codeName){
        this.code = code;
        this.codeName = codeName;
    }

    public int getCode() {
        return code;
    }

    /**
     * Any code other than 0 or 1 yields an empty string.
     */
    public String getNameByCode(int code){
        for (ReferralEnums$PayStatus item : ReferralEnums$PayStatus.values()){
            if (item.getCode() == code){
                return item.codeName;
            }
        }
        return "";
    }
}
