/*
 * Mutable holder for one face check result. It carries an Integer code, a message, and three
 * flags: whether the person matched, whether the same check may still be retried, and whether an
 * error dialog should be shown. The constructor sets all five values, and each value has a plain
 * getter and setter.
 */
package com.wellebex.faceverify.entity;

/**
 * 认证结果
 */
public class FaceCertEntity {


    /**
     * 错误码
     */
    private Integer  code;
    /**
     * 错误信息
     */
    private String   msg;
    /**
     *是否是本人
     */
    private boolean  isCert;

    /**
     * 当次核验是否仍然可以继续
     */
    private boolean isCanRetry;

    /**
     * 开发者是否需要弹出错误信息
     */
    private boolean  isNeedDialog;


    public FaceCertEntity(Integer code, String msg, boolean isCert, boolean isCanRetry, boolean isNeedDialog) {
        this.code = code;
        this.msg = msg;
        this.isCert = isCert;
        this.isCanRetry = isCanRetry;
        this.isNeedDialog = isNeedDialog;
    }

    /**
     * Returns the boxed Integer as stored, so a caller that unboxes it must handle a null code
     * passed to the constructor or to setCode.
     */
    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isCanRetry() {
        return isCanRetry;
    }

    public boolean isCert() {
        return isCert;
    }

    public boolean isNeedDialog() {
        return isNeedDialog;
    }

    public void setCanRetry(boolean canRetry) {
        isCanRetry = canRetry;
    }

    public void setCert(boolean cert) {
        isCert = cert;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedDialog(boolean needDialog) {
        isNeedDialog = needDialog;
    }
}
