/*
 * Thin wrappers that forward list and mobile-number checks to InputValidator.
 */
package com.wellebex.core.util;

import java.util.List;

public class ValidateUtil {

	public static boolean isEmpty(List<?> list) {
		return InputValidator.isListEmpty(list);
	}

	/** 是否为11位手机号码 */
	public static boolean isMobile(String phone) {
		return InputValidator.isPhoneNumber(phone);
	}
}
