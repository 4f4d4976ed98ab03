/*
 * Pairs each business case with an int value and a bizType string, both read back through getters.
 */
package com.wellebex.bridge.enums;

public enum BizTypeEnums {

    /**
     * Entries with an empty bizType can be told apart only by the constant itself, since several
     * share a value (9 appears twice).
     */
    SET_MY_SIGN(9, ""),

    SET_PRP_SIGN(8, ""),

    BIND_BANK_CARD(7, ""),

    WITHDRAW(6, ""),

    /**
     * Values repeat across constants, so getValue alone does not identify one. Here 0 and 1 mean
     * the same two sources for both FAST_PRP and FAST_GOODS, and the bizType string groups related
     * entries.
     */
    FAST_PRP_FROM_IM(0, "FAST_PRP"),
    FAST_PRP_FROM_NAVI(1, "FAST_PRP"),

    FAST_GOODS_FROM_IM(0, "FAST_GOODS"),
    FAST_GOODS_FROM_NAVI(1, "FAST_GOODS"),

    REVIST_REMIND_EDIT_AND_FINISH(3, "REVISIT"),
    REVIST_REMIND_EDIT(2, "REVISIT"),
    REVIST_REMIND_DETAIL(1, "REVISIT"),

    PRESCRIPTION_DRUG_DETAIL(1, "DRUG_PRESCRIPTION"),
    PRESCRIPTION_HISTORY_PRES(2, "DRUG_PRESCRIPTION"),
    PRESCRIPTION_TEMPLE_PRES(3, "DRUG_PRESCRIPTION"),

    REINVITE_DOC_VIDEO(1,""),

    INVITE_DOC_TO_GROUP_CONS(9,""),

    GROUP_ROOM_INTO_DETAIL(10,""),

    USAGE_FREQUENCE(1,""),

    USAGE_DRUG(2,""),

    USAGE_REMARK(3,"");


    private int value;

    private String bizType;

    BizTypeEnums(int value, String bizType) {
        this.value = value;
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public int getValue() {
        return value;
    }
}
