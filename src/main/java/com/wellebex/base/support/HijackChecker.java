/*
 * Reports whether the given package is in front, using two strategies chosen by API level. From
 * Lollipop on, it walks the running processes and returns true as soon as a process marked
 * IMPORTANCE_FOREGROUND lists packageName in its pkgList. Below Lollipop, it fetches only the
 * single most recent task and compares its top activity's package. A missing ActivityManager, a
 * null process list, or an empty or null task gives false.
 */
package com.wellebex.base.support;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * 防界面劫持：检查当前最上层的页面是否属于本应用。
 */
public class HijackChecker {

	/** 最上层任务的顶部Activity属于packageName时返回true */
	public static boolean verify(Context context, String packageName) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
			if (processes == null) {
				return false;
			}
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// Background processes and processes without a package list are skipped, so only a
				// foreground process can produce a match.
				if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						|| process.pkgList == null) {
					continue;
				}
				for (String pkg : process.pkgList) {
					if (pkg.equals(packageName)) {
						return true;
					}
				}
			}
			return false;
		}
		// Asking for one task is enough because only the first entry's top activity is compared.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& tasks.get(0).topActivity.getPackageName().equals(packageName);
	}
}
