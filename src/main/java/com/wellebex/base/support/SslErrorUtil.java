/*
 * Maps an SslError primary error code to the string resource that explains it to the user. For
 * example, SSL_EXPIRED gives wellebex_webview_ssl_expired. Any other code gives 0, which is not a
 * usable resource id, so callers must check for 0 before they resolve the text.
 */
package com.wellebex.base.support;

import android.net.http.SslError;

import com.wellebex.bridge.R;

public class SslErrorUtil {

	/**
	 * 网页证书错误对应的提示文案
	 * @param primaryError SslError.getPrimaryError()
	 * @return 字符串资源id，未知错误返回0
	 */
	public static int getErrorMessageRes(int primaryError) {
		switch (primaryError) {
			case SslError.SSL_NOTYETVALID:
				return R.string.wellebex_webview_ssl_notyetvalid;
			case SslError.SSL_EXPIRED:
				return R.string.wellebex_webview_ssl_expired;
			case SslError.SSL_IDMISMATCH:
				return R.string.wellebex_webview_ssl_idmismatch;
			case SslError.SSL_UNTRUSTED:
				return R.string.wellebex_webview_ssl_untrusted;
			case SslError.SSL_DATE_INVALID:
				return R.string.wellebex_webview_ssl_date_invalid;
			case SslError.SSL_INVALID:
				return R.string.wellebex_webview_ssl_invalid;
			default:
				return 0;
		}
	}
}
