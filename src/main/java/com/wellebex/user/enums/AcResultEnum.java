/*
 * Fixes each identity-audit result to the int code that getCode() returns: 0, 1 or 2.
 */
package com.wellebex.user.enums;

/**
 * 身份认证审核结果
 */
public enum AcResultEnum {

    /** 审核中 */
    AUDIT_ING(0),
    /** 审核通过 */
    AUDIT_SUCESS(1),
    /** 审核不通过 */
    AUDIT_FAIL(2);

    private final int code;

    AcResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
