/*
 * Pairs each message category with a class code and a consultation code. Several categories have
 * an empty consultation code. Some class codes differ from the constant name (INTERNET maps to
 * "INTERNET_TREATMENT", EMR_PENDING_COUNT to "EMR_MANAGE"), so matching on a string must use
 * getClassType, not name().
 */
package com.wellebex.multimedia.contants;

/**
 * 针对大类
 */
public enum MessageClassType {

    /**
     * OLT
     */
    OLT("OLT", "OLT"),
    /**
     * NML
     */
    NML("NML", "PHOTO_TEXT"),
    /**
     * MYP
     */
    MYP("MYP", ""),
    /**
     * 分诊
     */
    TRIAGE("TRIAGE", "TRIAGE_CONSULT"),
    /**
     * 转诊
     */
    GREAT("GREAT", "GREAT_PAT"),
    /**
     * 诊间聊病历
     */
    MEDICINE("MEDICINE", "MEDICINE"),
    /**
     * 我的医生
     */
    MYDOC("MYDOC", ""),
    /**
     * 个人信息
     */
    SYS("SYS", ""),
    /**
     * 聊天记录
     */
    CHA("CHA", ""),
    /**
     * 群组
     */
    DOC_GROUP("DOC_GROUP", ""),
    /**
     * 与药师的聊天
     */
    PHA_NML("PHA_NML", "PHA_PHOTO_TEXT"),

    /**
     * 会诊申请
     */
    REFERRAL("REFERRAL", "COOPERATION"),

    /**
     * 会诊进度和落实
     */
    CONS("CONS", ""),

    /**
     * 会诊的动态消息
     */
    CONS_DYNAMIC("CONS_DYNAMIC", "COOPERATION"),

    /**
     * 我的闪电通知
     */
    MYP_NOTIFY("MYP_NOTIFY", ""),

    /**
     * 聊天中的开处方流程
     */
    PRESCRIPTION("PRESCRIPTION", ""),

    /**
     * 推荐添加好友
     */
    ADDFRIEND("ADDFRIEND", ""),

    /**
     * 会话中的处方审核
     */
    PHA_REVIEW("PHA_REVIEW","PRESCRIPTION_REVIEW"),

    /**
     * 互联网诊疗
     */
    INTERNET("INTERNET_TREATMENT", "INTERNET_TREATMENT"),
    /**
     * 随访业务
     */
    FOLLOW_UP("FOLLOW_UP", "FOLLOW_UP"),



    /**
     * 心电返回未读条数
     */
    EMR_PENDING_COUNT("EMR_MANAGE", "EMR_MANAGE")


    ;

    /**
     * Category code used for matching; usually equals the constant name, but not always.
     */
    private String classType;

    /**
     * Empty for several categories. REFERRAL and CONS_DYNAMIC both use "COOPERATION", so this
     * value does not map back to a unique category.
     */
    private String consType;

    MessageClassType(String classType, String consType) {
        this.classType = classType;
        this.consType = consType;
    }

    public String getClassType() {
        return classType;
    }

    public String getConsType() {
        return consType;
    }
}
