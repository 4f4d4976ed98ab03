/*
 * Immutable holder for one String given to either constructor; getValue returns it unchanged,
 * including null.
 */
package com.wellebex.bridge.event;

/**
 * 
 * @Description: (保存字符串的类)
 */
public class StringHolder {
    private String value;

    public StringHolder(String value){
        this.value=value;

    }

    public String getValue() {
        return value;
    }

    // 布尔参数不被使用
    public StringHolder(String value, boolean flag){
        this.value=value;
    }
}
