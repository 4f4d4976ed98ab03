package com.wellebex.multimedia.enums;

/**
 * Each code is set explicitly, so reordering the constants leaves the codes unchanged.
 */
public enum ChatMsgEnums$ReportModuleSrcType {

    OnlineTreat(1), MyCloudDisk(2), HosCloudDisk(3);

    private int code;

    ChatMsgEnums$ReportModuleSrcType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
