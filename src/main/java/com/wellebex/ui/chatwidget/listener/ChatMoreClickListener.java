/*
 * Callback with a single method, onMoreClick, which takes no arguments.
 */
package com.wellebex.ui.chatwidget.listener;

/**
 * 点击“更多”按钮。
 */
public interface ChatMoreClickListener {

	void onMoreClick();
}
