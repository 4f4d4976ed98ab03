/*
 * Names the patient message push types, each carrying a string name identical to its constant
 * identifier.
 */
package com.wellebex.onlinetreat.contants;

/**
 * 患者消息推送类型
 */
public enum OnlinetreatMsgPushType {

    ASK("ASK"),

    FREE("FREE"),

    FRIEND ("FRIEND");




    private String name;

    OnlinetreatMsgPushType(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
