/*
 * Reports whether any network that ConnectivityManager lists is CONNECTED. A null context,
 * finishing Activity, missing service or null list is thrown inside the try and caught, so the
 * method returns false instead of failing.
 */
package com.wellebex.net.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatusUtil {
	private static final String TAG = "NetStatusUtil";

	/**
	 * 网络是否可用
	 * 
	 * @param context 上下文
	 * @return true=可用,false=不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;

		try {
			if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
				throw new Exception("Context Is Null");
			}

			ConnectivityManager cManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cManager == null) {
				throw new Exception("ConnectivityManager Is Null");
			}

			NetworkInfo[] info = cManager.getAllNetworkInfo();
			if (info == null) {
				throw new Exception("NetworkInfo Is Null");
			}

			// The first connected entry ends the scan; for example, Wi-Fi disconnected and mobile
			// connected gives true.
			for (int i = 0; i < info.length; i++) {
				if (info[i].getState() == NetworkInfo.State.CONNECTED) {
					result = true;
					break;
				}
			}

		} catch (Exception e) {
			e.getMessage();
		}

		return result;
	}
}
