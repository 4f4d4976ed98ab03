/*
 * Groups the enums for referral records: UI field keys with labels, outgoing and request status
 * codes, payment status, referral direction, attachment type and ticket type. The status and
 * payment enums turn a stored integer into a display label by scanning values(), and FiledName
 * turns a display label back into a field key. Input these tables don't cover yields the empty
 * string rather than null or an exception.
 */
package com.wellebex.referral.enums;

public final class ReferralEnums {

    /**
     * 标记的ui字段
     */
    public enum FiledName {
        CONDITION_DESC("conditionDesc", "病情描述"),
        REFERRAL_REASON("referralReason", "转诊原因"),
        EXPECT_ADMISSION_TIME("expectAdmissionTime", "期望入院时间"),
        REQUIRED_FLAG("requiredFlag", "入院时间必要性"),
        REMARK("remark", "补充说明"),
        TREATPLAN("treatPlan", "治疗方案"),
        TREATSUMMARY("treatSummary", "治疗概况"),
        CRITICALITY("criticality","急危程度"),
        CTPURPOSE("ctPurpose","会诊目的"),
        ILLSTABILITY("illStability","稳定程度");


        /**
         * code holds the field key and name its Chinese label; getCodeForName matches on name with
         * equals, so the label must match exactly.
         */
        private String code;
        private String name;

        FiledName(String code,String name){
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Only the first five constants are checked, so the labels of TREATPLAN through
         * ILLSTABILITY, or a null name, fall through and return the empty string. Example: 转诊原因
         * gives referralReason.
         */
        public static String getCodeForName(String name){
            String serviceCode = "";
            if (CONDITION_DESC.getName().equals(name)){
                serviceCode = CONDITION_DESC.getCode();
            }else if (REFERRAL_REASON.getName().equals(name)){
                serviceCode = REFERRAL_REASON.getCode();
            }else if (EXPECT_ADMISSION_TIME.getName().equals(name)){
                serviceCode = EXPECT_ADMISSION_TIME.getCode();
            }else if (REQUIRED_FLAG.getName().equals(name)){
                serviceCode = REQUIRED_FLAG.getCode();
            }else if (REMARK.getName().equals(name)){
                serviceCode = REMARK.getCode();
            }
            return serviceCode;
        }
    }

    /**
     * 转出状态枚举类<br>
     * 0.进行中<br>
     * 1.成功<br>
     * 2.已取消<br>
     * 3.接收人拒绝<br>
     * 4.已超时<br>
     * 6.会诊成功
     */
    public enum OutStatus {
        /**
         * Code 5 is skipped, and the unpaid and unsubmitted states use negative codes, so
         * getNameByCode(5) returns the empty string while -1 gives 待支付.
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

        OutStatus(int code, String codeName){
            this.code = code;
            this.codeName = codeName;
        }

        public int getCode() {
            return code;
        }

        public String getNameByCode(int code){
            for (OutStatus item : OutStatus.values()){
                if (item.getCode() == code){
                    return item.codeName;
                }
            }
            return "";
        }
    }

    /**
     * 支付状态，0等待支付，1已支付
     */
    public enum PayStatus {
        NOT_PAY(0, "待支付"),
        PAYED(1, "已支付");

        private int code;
        private String codeName;

        PayStatus(int code, String codeName){
            this.code = code;
            this.codeName = codeName;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns on the first match. Example: 1 gives 已支付, and any value other than 0 or 1, such
         * as 2, gives the empty string.
         */
        public String getNameByCode(int code){
            for (PayStatus item : PayStatus.values()){
                if (item.getCode() == code){
                    return item.codeName;
                }
            }
            return "";
        }
    }

    /**
     * 转诊类型
     */
    public enum ReferralType {
        /**
         * 转入
         */
        IN,
        /**
         * 转出
         */
        OUT
    }

    /**
     *  文件类型
     0.病例
     1.检验报告
     2.检查报告
     3.其他
     */
    public enum ReportType {
        /**
         * The codes equal the declaration order, but they are stored explicitly, so reordering the
         * constants changes ordinal() without changing getCode().
         */
        MED(0), INSPECT(1), CHECK(2), OTHER(3);
        private int code;

        ReportType(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 0. 进行中
     1. 转诊成功
     2. 已取消
     3. 接收人拒绝（转出）/已拒绝（转入）
     4. 已超时
     5. 已接单
     6. 会诊成功
     */
    public enum ReqStatus {
        /**
         * RECEIVE (5) has no counterpart in ReferralEnums.OutStatus, where 5 is unused.
         */
        PROCESS(0), SUCCESS(1), CANCEL(2), REFUSE(3),
        /**
         * PROCESS through OVERTIME and CONSULT_SUCCESS carry the same numbers as the matching
         * constants of ReferralEnums.OutStatus.
         */
        OVERTIME(4), RECEIVE(5), CONSULT_SUCCESS(6);
        private int code;

        ReqStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     *  号源类型枚举类<br>
     *  0.全天，1.单时间段
     */
    public enum TicketType {
        /** 全天 */
        ALL(0),
        /** 单时间段 */
        SINGLE(1);
        private int code;

        TicketType(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
