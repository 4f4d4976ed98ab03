/*
 * Holds one entry of the province, city and district lists as a code string and a display name,
 * both unchecked.
 */
package com.wellebex.bridge.response.identity;

/**
 * 省市区字典项
 */
public class CityRes {
    private String dictCode;
    private String dictName;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
