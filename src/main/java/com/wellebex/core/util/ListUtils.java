/*
 * Both methods delegate to InputValidator.isListEmpty and so always give the same answer.
 */
package com.wellebex.core.util;

import java.util.List;

public class ListUtils {

	public static boolean isEmpty(List<?> list) {
		return InputValidator.isListEmpty(list);
	}

	public static boolean isListEmpty(List<?> list) {
		return InputValidator.isListEmpty(list);
	}
}
