/*
 * Context helpers that find the Activity behind a context and check whether it is still usable.
 */
package com.wellebex.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

	/** 页面是否仍可使用（未结束、未销毁） */
	public static boolean isAvailable(Activity activity) {
		return ActivityUtils.isActivityValid(activity);
	}

	/** context所属的Activity，逐层取包装的context，找不到时为null */
	public static Activity getActivity(Context context) {
		// Unwraps ContextWrapper layers until an Activity appears. Reaching a context that is not
		// a wrapper ends the loop and returns null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
