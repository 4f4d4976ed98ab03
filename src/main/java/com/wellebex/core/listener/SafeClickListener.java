/*
 * Passes a click to onSingleClick unless it came within 500 ms of the previous one.
 */
package com.wellebex.core.listener;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

	public abstract void onSingleClick(View v);

	/**
	 * Static, so every instance shares the timing, and a tap on one button can suppress a quick
	 * tap on another.
	 */
	private static long lastClickTime;

	private boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		lastClickTime = time;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (isFastClick()) {
			return;
		}
		onSingleClick(v);
	}

}
