/*
 * Result of binding a bank card: holds the full card number, a separate masked form, the bank and
 * doctor names, and a record id, each set and read independently.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生绑定银行卡返回的Data的的POJO
 */
public class DocBindCardRes {
    private String bankCardNo;
    private String bankName;
    private String docName;
    /**
     * Kept alongside bankCardNo rather than computed from it, so the two can disagree if only one
     * is set.
     */
    private String hideBankCardNo;
    private Long recordId;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDocName() {
        return docName;
    }

    public String getHideBankCardNo() {
        return hideBankCardNo;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHideBankCardNo(String hideBankCardNo) {
        this.hideBankCardNo = hideBankCardNo;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
