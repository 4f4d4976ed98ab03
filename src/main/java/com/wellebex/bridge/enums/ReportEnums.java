/*
 * Groups report and medical-record enums whose codes are fixed in the constructor and do not
 * follow declaration order. YZType maps CHECK to "JC" and INSPECT to "JY". DiseaseCaseType uses 1
 * to 3. ReportSheetType uses 1 and 2. ReportModuleSrcType has a single constant with code 3.
 */
package com.wellebex.bridge.enums;

/**
 * 报告与病历相关的枚举
 */
public class ReportEnums {

    /**
     * 医嘱类型：检查、检验
     */
    public enum YZType {
        CHECK("JC"), INSPECT("JY");

        private final String value;

        YZType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 病历类型：门诊、住院、出院小结
     */
    public enum DiseaseCaseType {
        MENZHENG(1), ZHUYUAN(2), CHUYUAN(3);

        private final int code;

        DiseaseCaseType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 报告单类型，与 ChatMsgEnums.ReportType 的编码一致：1 检查，2 检验
     */
    public enum ReportSheetType {
        SHEET_JC(1), SHEET_JY(2);

        private final int code;

        ReportSheetType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 报告来源，与 ChatMsgEnums.ReportModuleSrcType 的编码一致
     */
    public enum ReportModuleSrcType {
        /**
         * Its code is 3 even though this is the first and only constant, whose ordinal is 0.
         */
        HosCloudDisk(3);

        private final int code;

        ReportModuleSrcType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
