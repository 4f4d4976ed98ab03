/*
 * Service package message with a name, a summary and a fee, all stored as plain strings.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 服务包消息：名称、简介和费用
 */
public class ServiceBagMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String summary;
    /**
     * The fee is a String, so it is shown as received; no numeric conversion or currency
     * formatting happens here.
     */
    private String fee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
