package com.wellebex.referral.enums;

/**
 * 转出状态枚举类<br>
 * 0.进行中<br>
 * 1.成功<br>
 * 2.已取消<br>
 * 3.接收人拒绝<br>
 * 4.已超时<br>
 * 6.会诊成功
 */
public enum ReferralEnums$OutStatus {
    /**
     * Code 5 is unused, and the waiting states use negative codes.
     */
    PROCESS(0, "进行中"),
    SUCCESS(1, "转诊成功"),
    CANCEL(2, "已取消"),
    REFUSE(3, "接收人拒绝"),
    OVERTIME(4, "已超时"),
    CONSULT_SUCCESS(6, "会诊成功"),
    WAIT_PAY(-1, "待支付"),
    WAIT_SUBMIT(-2, "待提交");

    private int code;
    private String codeName;

    ReferralEnums$OutStatus(int code, String codeName){
        this.code = code;
        this.codeName = codeName;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the first match, or an empty string for an unknown code such as 5.
     */
    public String getNameByCode(int code){
        for (ReferralEnums$OutStatus item : ReferralEnums$OutStatus.values()){
            if (item.getCode() == code){
                return item.codeName;
            }
        }
        return "";
    }
}
