/*
 * Builds, in its constructor, an intent filter for system-dialog closing, screen on and off, and
 * two actions named after the app package.
 */
package com.wellebex.core.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class OnHomeListener {
	private IntentFilter intentFilter;

	public OnHomeListener(Context context) {
		intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		try {
			// Actions take the form <package>.BACK.HOME and <package>.FIRST.MAIN, and a failure
			// here is swallowed.
			intentFilter.addAction(String.format("%s.BACK.HOME", context.getPackageName()));
			intentFilter.addAction(String.format("%s.FIRST.MAIN", context.getPackageName()));
		} catch (Exception e) {
		}
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
	}
}
