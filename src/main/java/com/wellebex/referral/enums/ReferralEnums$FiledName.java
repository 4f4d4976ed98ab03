package com.wellebex.referral.enums;

/**
 * 标记的ui字段
 */
public enum ReferralEnums$FiledName {
    /**
     * The first value is the field key. The second is the label that getCodeForName matches.
     */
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




    private String code;
    private String name;

    ReferralEnums$FiledName(String code,String name){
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
     * Only the first five constants are checked. A label like 治疗方案, or null, returns an empty
     * string.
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
