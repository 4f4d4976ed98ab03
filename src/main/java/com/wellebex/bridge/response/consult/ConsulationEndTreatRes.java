/*
 * One end-of-consultation advice option. The key is sent, and the value is what the list shows.
 */
package com.wellebex.bridge.response.consult;

/**
 * 结束会话医嘱类型：key 为结束类型编码，value 为显示文字
 */
public class ConsulationEndTreatRes {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
