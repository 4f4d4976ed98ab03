/*
 * Static string helpers for emptiness checks, number formatting, HTML stripping and URL scheme
 * tests.
 */
package com.wellebex.core.util;

import android.text.Html;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

	/** null或长度为0 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	/** null、长度为0或只含空白字符 */
	public static boolean isBlank(CharSequence str) {
		return isEmpty(str) || str.toString().trim().length() == 0;
	}

	/** 补足两位，如5得到"05" */
	public static String padTwoDigits(int value) {
		// Negative values are left unpadded, so -5 gives "-5", and 12 gives "12".
		return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
	}

	/** 四舍五入保留scale位小数，如(3.5, 2)得到"3.50" */
	public static String formatDecimal(double value, int scale) {
		// BigDecimal.valueOf uses the double's shortest decimal string, so (2.675, 2) rounds to
		// "2.68".
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/** 去掉html标签，转换字符实体 */
	public static String stripHtml(String html) {
		return Html.fromHtml(html).toString().trim();
	}

	/** 是否javascript:地址 */
	public static boolean isJavascript(String url) {
		// Trims and lower-cases first, so " JavaScript:void(0)" matches.
		return url != null && url.trim().toLowerCase().startsWith("javascript:");
	}

	/** 网页中不应作为页面加载的地址：javascript:、tel:、mailto:、sms: */
	public static boolean isSpecialUrl(String url) {
		if (url == null) {
			return false;
		}
		String lower = url.trim().toLowerCase();
		// lower is already trimmed and lower-cased, so the checks compare it directly.
		return isJavascript(lower) || lower.startsWith("tel:") || lower.startsWith("mailto:") || lower.startsWith("sms:");
	}
}
