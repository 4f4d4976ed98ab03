/*
 * Dictionary entry base class. Subclasses provide key and value, and selected starts out false.
 */
package com.wellebex.bridge.response.base;

/**
 * 常量字典基类：子类给出键和显示值，列表用 selected 标记选中项
 */
public abstract class DictionaryBaseRes {
    private boolean selected;

    public abstract String getKey();

    public abstract String getValue();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
