/*
 * Pairs a consultation type with its default price; the price is a String here, so numeric use
 * requires the caller to parse it.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生默认参数列表的POJO
 */
public class DocDefaultParamRes {
    private String consType;
    private String defaultConsPrice;

    public String getConsType() {
        return consType;
    }

    public String getDefaultConsPrice() {
        return defaultConsPrice;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public void setDefaultConsPrice(String defaultConsPrice) {
        this.defaultConsPrice = defaultConsPrice;
    }
}
