/*
 * Holds one price configuration: a default price, a list of further selectable prices and an
 * integer mode, each set and read through plain accessors with no checks.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 图文、视频、电话价格设置的POJO
 */
public class ConsPriceSetVo {
    private Double defaultPrice;//默认价格
    /**
     * Stored by reference as given; a null list stays null.
     */
    private List<Double> priceList;//其他可选价格
    private Integer setMode;//设置方式

    public Double getDefaultPrice() {
        return defaultPrice;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public Integer getSetMode() {
        return setMode;
    }

    public void setDefaultPrice(Double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }

    public void setSetMode(Integer setMode) {
        this.setMode = setMode;
    }
}
