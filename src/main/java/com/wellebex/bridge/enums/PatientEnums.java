/*
 * Groups patient-related enums. Some take their code from the constant name, and others carry
 * explicit values. IdCardType and MenuType return name() as their code, so renaming a constant
 * changes the value that is sent. IdCardSide returns the lowercase "face", not "FACE". DegreeType
 * pairs codes 1 to 3 with display names. No enum here offers a reverse lookup from a code.
 */
package com.wellebex.bridge.enums;

/**
 * 患者相关的枚举
 */
public class PatientEnums {

    /**
     * 证件类型
     */
    public enum IdCardType {
        ID_CARD;

        public String getCode() {
            return name();
        }
    }

    /**
     * 身份证照片面：人像面
     */
    public enum IdCardSide {
        /**
         * The stored lowercase string, not name(), is what getName returns.
         */
        FACE("face");

        private final String name;

        IdCardSide(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 患者详情页的菜单
     */
    public enum MenuType {
        ONLINE_RECORD, // 互联网记录
        ELECTRONIC_RECORD, // 病历夹
        PRP_RECORD, // 处方记录
        REFERRAL_RECORD, // 转诊记录
        FOLLOWUP_RECORD, // 随访记录
        MEDICINE_RECORD; // 用药记录

        public String getCode() {
            return name();
        }
    }

    /**
     * 病情程度
     */
    public enum DegreeType {
        NORMAL(1, "普通"), SERIOUS(2, "严重"), CRITICAL(3, "危重");

        private final int code;
        private final String name;

        DegreeType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
