/*
 * Price option bean that sorts by its key read as a decimal number.
 */
package com.wellebex.doctor.entity;

import java.math.BigDecimal;

/**
 * 会诊价格选项：key 为价格，value 为显示文字。按价格从低到高排序
 */
public class CooperationPriceRes implements Comparable<CooperationPriceRes> {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(CooperationPriceRes other) {
        try {
            // Numeric comparison sorts "9" before "10". If either key is null or not a number, it
            // falls back to comparing text, where a null key becomes "null".
            return new BigDecimal(key).compareTo(new BigDecimal(other.key));
        } catch (Exception e) {
            return String.valueOf(key).compareTo(String.valueOf(other.key));
        }
    }
}
