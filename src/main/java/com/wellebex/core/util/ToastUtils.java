/*
 * Shows one toast at a time, built on the Application from AppManager when available, and cancels
 * it after a fixed delay through a shared Handler; toast and isShowing are the shared state.
 */
package com.wellebex.core.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.wellebex.app.AppManager;

public class ToastUtils {

	/**
	 * Created at class load, it posts to the looper of that thread.
	 */
	private static Handler handler = new Handler();

	private static Toast toast;
	private static boolean isShowing;

	// 到时隐藏toast
	private static Runnable dismissTask = new Runnable() {

		@Override
		public void run() {
			hideToast();
		}
	};

	private static void hideToast() {
		isShowing = false;
		if (toast == null) {
			return;
		}
		toast.cancel();
	}

	private static void showToast(final Context context, final CharSequence msg, int duration) {
		// 取消待执行的隐藏任务
		handler.removeCallbacks(dismissTask);
		// A toast still on screen is cancelled and discarded so a fresh one is made; a dismissed
		// one is reused through setText.
		if (isShowing) {
			hideToast();
			toast = null;
		}
		isShowing = true;
		// 初始化Toast对象，判断是使用哪个Context
		if (toast != null) {
			toast.setText(msg);
		} else {
			final Application application = AppManager.getInstance().getApplication();
			toast = Toast.makeText(application != null ? application : context, msg, duration);
		}
		toast.setDuration(duration);

		// LENGTH_SHORT is dismissed after 1000 ms, any other duration after 3000 ms.
		duration = duration == Toast.LENGTH_SHORT ? 1000 : 3000;
		// 计算出显示toast的最后时间，然后执行runnable对象，隐藏toast
		handler.postDelayed(dismissTask, duration);
		toast.show();

	}

	public static void show(final Context ctx, final CharSequence msg, final int duration) {
		if (ctx == null) {
			return;
		}
		showToast(ctx, msg, duration < 0 ? Toast.LENGTH_SHORT : duration);
	}
	
	
}
