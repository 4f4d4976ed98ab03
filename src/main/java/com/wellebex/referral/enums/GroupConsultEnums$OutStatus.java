package com.wellebex.referral.enums;

/**
 * Codes run from 0 to 5 with no gaps, in declaration order.
 */
public enum GroupConsultEnums$OutStatus {
    WAIT_SUBMIT(0, "待提交"),
    WAIT_PAY(1, "待支付"),
    ONGOING(2, "进行中"),
    CONSULT_SUCCESS(3, "会诊成功"),
    REFUSE(4, "接收人拒绝"),
    OVERTIME(5, "已超时");

    private int code;
    private String codeName;

    GroupConsultEnums$OutStatus(int code, String codeName){
        this.code = code;
        this.codeName = codeName;
    }

    public int getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * Uses only the argument. A code outside 0 to 5, such as 6, yields an empty string.
     */
    public String getNameByCode(int code){
        String invoiceStateName = "";
        for (GroupConsultEnums$OutStatus inStatus : GroupConsultEnums$OutStatus.values()){
            if (inStatus.getCode() == code){
                invoiceStateName = inStatus.codeName;
            }
        }
        return invoiceStateName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }
}
