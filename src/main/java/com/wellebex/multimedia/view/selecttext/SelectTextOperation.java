/*
 * Immutable pair of a menu label and a numeric type; SelectableTextView turns each one into a
 * long-press menu entry.
 */
package com.wellebex.multimedia.view.selecttext;

/**
 * 长按文字弹出的菜单项：显示名称和菜单类型(1 复制、4 保存为常用语、5 撤回)
 */
public class SelectTextOperation {

    public final String name;
    public final int menuType;

    public SelectTextOperation(String name, int menuType) {
        this.name = name;
        this.menuType = menuType;
    }
}
