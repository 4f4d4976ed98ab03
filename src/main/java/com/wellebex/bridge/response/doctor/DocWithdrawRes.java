/*
 * Describes one withdrawal: its id, its amount, a bank card id kept as a string, the creation and
 * withdrawal times as unparsed strings, and the card number.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生提现
 */

public class DocWithdrawRes {

    /**提现id*/
    private Long withdrawId;
    /**提现金额 */
    private Double withdrawAmount;
    /**银行卡id*/
    private String ddaId;
    /**创建时间*/
    private String createTime;
    /**提现时间*/
    private String withdrawTime;
    /**银行卡号*/
    private String bankCardNo;

    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * createTime and withdrawTime are separate strings with no ordering check, so nothing here
     * guarantees that the withdrawal time falls at or after creation.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDdaId() {
        return ddaId;
    }

    /**
     * withdrawAmount is a Double with no unit or sign check here, and it is null until set.
     */
    public Double getWithdrawAmount() {
        return withdrawAmount;
    }

    public Long getWithdrawId() {
        return withdrawId;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDdaId(String ddaId) {
        this.ddaId = ddaId;
    }

    public void setWithdrawAmount(Double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawId(Long withdrawId) {
        this.withdrawId = withdrawId;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
