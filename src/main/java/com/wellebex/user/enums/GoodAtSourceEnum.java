/*
 * Gives the single good-at tab source, identity audit, its int code 1.
 */
package com.wellebex.user.enums;

/**
 * 擅长标签页的来源
 */
public enum GoodAtSourceEnum {

    /** 身份认证 */
    IdentityAudit(1);

    private final int code;

    GoodAtSourceEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
