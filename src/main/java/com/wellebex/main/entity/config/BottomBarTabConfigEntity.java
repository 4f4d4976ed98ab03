/*
 * Holds the settings of one bottom-bar tab as a plain bean with only the default constructor and a
 * getter and setter per field, so any field never set keeps its Java default: 0 for the int
 * fields, false for the flags and null for fragmentClass.
 */
package com.wellebex.main.entity.config;

public class BottomBarTabConfigEntity {

    /**
     * tabLogo, tabName and toolBarTitle are stored as int values rather than text; nothing in this
     * class checks their range.
     */
    private int tabLogo;
    private boolean selected;
    private boolean needLogined;
    /**
     * fragmentClass is a class name kept as text, and nothing here checks that it names a class
     * that can be loaded.
     */
    private String fragmentClass;
    private int tabCode;
    private int tabName;

    private int toolBarTitle;
    private boolean showToolBar;
    private boolean canSlide;

    public String getFragmentClass() {
        return fragmentClass;
    }

    public int getTabCode() {
        return tabCode;
    }

    public int getTabLogo() {
        return tabLogo;
    }

    public int getTabName() {
        return tabName;
    }

    public int getToolBarTitle() {
        return toolBarTitle;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    public boolean isNeedLogined() {
        return needLogined;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowToolBar() {
        return showToolBar;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public void setFragmentClass(String fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setNeedLogined(boolean needLogined) {
        this.needLogined = needLogined;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    public void setTabCode(int tabCode) {
        this.tabCode = tabCode;
    }

    public void setTabLogo(int tabLogo) {
        this.tabLogo = tabLogo;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public void setToolBarTitle(int toolBarTitle) {
        this.toolBarTitle = toolBarTitle;
    }
}
