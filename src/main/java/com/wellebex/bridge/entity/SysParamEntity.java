/*
 * Holds one code and text pair plus a boolean tag, built empty or from code and text.
 */
package com.wellebex.bridge.entity;

public class SysParamEntity {
    private String enumCode;
    private String enumText;
    /**
     * The two-argument constructor does not touch this, so it stays false until setTag is called.
     */
    private boolean tag;

    public SysParamEntity() {

    }

    public String getEnumCode() {
        return enumCode;
    }

    public String getEnumText() {
        return enumText;
    }

    public boolean isTag() {
        return tag;
    }

    public void setEnumCode(String enumCode) {
        this.enumCode = enumCode;
    }

    public void setEnumText(String enumText) {
        this.enumText = enumText;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public SysParamEntity(String enumCode, String enumText) {
        this.enumCode = enumCode;
        this.enumText = enumText;
    }

}
