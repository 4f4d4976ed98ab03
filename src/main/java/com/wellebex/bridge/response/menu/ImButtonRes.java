/*
 * Describes one IM button as a mutable bean with an icon location, display name, code and
 * display-style number, all passed through the accessors unchanged.
 */
package com.wellebex.bridge.response.menu;

public class ImButtonRes {
    /**
     * 按钮图标
     */
    private String iconUrl;
    /**
     * 按钮名称
     */
    private String name;
    /**
     * 按钮编码
     */
    private String code;
    /**
     * 展现形式
     */
    private Integer showType;

    public String getCode() {
        return code;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * showType is an Integer, so an unset style reads as null; this class defines no mapping for
     * its values.
     */
    public Integer getShowType() {
        return showType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }
}
