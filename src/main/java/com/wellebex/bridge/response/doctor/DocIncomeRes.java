/*
 * Carries a doctor's income summary: cumulative income, account balance, a string doctor id and a
 * numeric WeChat id, all held as nullable boxed values behind paired getters and setters.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生收入概况
 */

public class DocIncomeRes {
    /**累计收入*/
    private Double totalIncome;
    /**账户余额*/
    private Double balance;
    /**医生id-32位*/
    private String docId32;
    /**微信id*/
    private Long weChatId;

    /**
     * balance and totalIncome are independent fields; nothing here derives one from the other or
     * keeps balance at or below totalIncome.
     */
    public Double getBalance() {
        return balance;
    }

    public String getDocId32() {
        return docId32;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public Long getWeChatId() {
        return weChatId;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setWeChatId(Long weChatId) {
        this.weChatId = weChatId;
    }
}
