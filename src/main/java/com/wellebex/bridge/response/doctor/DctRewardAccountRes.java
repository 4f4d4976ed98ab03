/*
 * One reward-account transfer record. amount and type are boxed, so either can be null and must be
 * checked before they are unboxed. createTime is kept as the raw string the server sent.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 奖励金转入转出记录
 */
public class DctRewardAccountRes {
    private String name;
    private String createTime;
    private Double amount;
    private Integer type; // 0 转入，1 转出

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
