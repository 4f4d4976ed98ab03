/*
 * Carries one consultation price option as a single string key with a plain getter and setter.
 */
package com.wellebex.user.entity;

/**
 * 咨询价格选项：key 为价格，"-1" 表示自定义
 */
public class UserAdvicePriceRes {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
