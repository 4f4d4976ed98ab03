/*
 * Carries one menu entry of code, name and image URL text, built either empty and filled through
 * setters or in one step through the three-argument constructor.
 */
package com.wellebex.bridge.response.patient;

public class PatInfoMenuRes {

    private String menuCode;
    private String menuName;
    private String menuImgUrl;

    public PatInfoMenuRes() {}

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuImgUrl() {
        return menuImgUrl;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuImgUrl(String menuImgUrl) {
        this.menuImgUrl = menuImgUrl;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * Arguments go in code, name, image URL order. All three are Strings, so swapping two still
     * compiles.
     */
    public PatInfoMenuRes(String menuCode, String menuName, String menuImgUrl) {
        this.menuCode = menuCode;
        this.menuName = menuName;
        this.menuImgUrl = menuImgUrl;
    }
}
