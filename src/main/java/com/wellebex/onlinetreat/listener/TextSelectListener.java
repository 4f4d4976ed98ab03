/*
 * Single callback receiving the selected text as a string.
 */
package com.wellebex.onlinetreat.listener;

/**
 * 选中文字
 */
public interface TextSelectListener {

    void onTextSelected(String text);
}
