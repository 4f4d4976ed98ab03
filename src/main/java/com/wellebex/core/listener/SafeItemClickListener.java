/*
 * Applies the same 500 ms click filter as the plain click listener to adapter item clicks.
 */
package com.wellebex.core.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防连续点击事件
 */
public abstract class SafeItemClickListener implements AdapterView.OnItemClickListener {

	public abstract void onSingleItemClick(AdapterView<?> parent, View view, int position, long id);

	/**
	 * Shared by all item listeners, but separate from the one in SafeClickListener.
	 */
	private static long lastClickTime;

	private boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Dropped clicks also update the time, so taps at 0, 300 and 600 ms pass only the first,
		// since each gap is 300 ms.
		lastClickTime = time;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (isFastClick()) {
			return;
		}
		onSingleItemClick(parent, view, position, id);
	}

}
