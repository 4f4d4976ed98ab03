/*
 * Maps group-consultation status codes to Chinese labels, with InStatus for the receiving side and
 * OutStatus for the requesting side. getNameByCode scans values() and ignores the constant it is
 * called on, so any constant of the enum can serve. The setters rewrite a constant in place, and
 * because each constant is a single shared instance, every later lookup in the same JVM sees the
 * change.
 */
package com.wellebex.referral.enums;

public final class GroupConsultEnums {

    public enum InStatus {
        /**
         * Codes start at 2, so 0 and 1 have no receiving-side entry and getNameByCode(1) returns
         * the empty string.
         */
        NOT_ACCEPT(2, "未接单"),
        CONSULT_SUCCESS(3, "会诊成功"),
        REFUSE(4, "已拒绝"),
        OVERTIME(5, "已超时"),
        ACCEPTED(6, "已接单");

        private int code;
        private String codeName;

        InStatus(int code, String codeName){
            this.code = code;
            this.codeName = codeName;
        }

        public int getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }

        public String getNameByCode(int code){
            String invoiceStateName = "";
            // The loop has no break, so if setCode has left two constants with the same code, the
            // one declared last wins; with no match the empty string is returned.
            for (InStatus inStatus : InStatus.values()){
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

    public enum OutStatus {
        /**
         * Codes 3 to 5 carry the same numbers as in InStatus, so a bare code does not tell which
         * side it belongs to.
         */
        WAIT_SUBMIT(0, "待提交"),
        WAIT_PAY(1, "待支付"),
        ONGOING(2, "进行中"),
        CONSULT_SUCCESS(3, "会诊成功"),
        REFUSE(4, "接收人拒绝"),
        OVERTIME(5, "已超时");

        private int code;
        private String codeName;

        OutStatus(int code, String codeName){
            this.code = code;
            this.codeName = codeName;
        }

        public int getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }

        public String getNameByCode(int code){
            String invoiceStateName = "";
            for (OutStatus inStatus : OutStatus.values()){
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
}
