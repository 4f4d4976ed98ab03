/*
 * Checks whether an Activity can still be used. isDestroyed is queried only on API 17 and later,
 * where it exists.
 */
package com.wellebex.core.util;

import android.app.Activity;
import android.os.Build;

public class ActivityUtils {

	/** Activity存在且未结束、未销毁 */
	public static boolean isActivityValid(Activity activity) {
		return activity != null && !activity.isFinishing()
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
	}
}
