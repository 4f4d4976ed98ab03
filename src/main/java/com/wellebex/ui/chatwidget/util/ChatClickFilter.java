/*
 * Flags a click as rapid when it comes less than 500 ms after the previous call.
 */
package com.wellebex.ui.chatwidget.util;

/**
 * 聊天面板的防连续点击：与上一次点击相隔不足500毫秒视为连击。
 */
public class ChatClickFilter {

	private static long lastClickTime;

	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long gap = time - lastClickTime;
		// The time is recorded even for a rejected click, so steady rapid tapping keeps being
		// filtered.
		lastClickTime = time;
		return 0 < gap && gap < 500;
	}
}
