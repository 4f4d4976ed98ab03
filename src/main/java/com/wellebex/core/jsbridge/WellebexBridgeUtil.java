/*
 * String helpers that take function names and data out of bridge URLs by removing a fixed prefix
 * and splitting at the first slash.
 */
package com.wellebex.core.jsbridge;

/**
 * 页面与原生的返回数据约定：原生执行 "javascript:WellebexBridge.&lt;方法名&gt;();"，
 * 页面以加载 "wellebex://return/&lt;方法名&gt;/&lt;数据&gt;" 的方式返回结果。
 */
public class WellebexBridgeUtil {

	private static final String JS_PREFIX = "javascript:WellebexBridge.";
	private static final String RETURN_PREFIX = "wellebex://return/";

	/** "javascript:WellebexBridge.fetchQueue();" 得到 "fetchQueue" */
	public static String parseFunctionName(String jsUrl) {
		// Removes the prefix wherever it appears, then cuts from the first "(" that starts a match
		// through a closing ")" and an optional ";" at the end.
		return jsUrl.replace(JS_PREFIX, "").replaceAll("\\(.*\\);?$", "");
	}

	/** "wellebex://return/fetchQueue/[...]" 得到 "fetchQueue" */
	public static String getFunctionFromReturnUrl(String url) {
		String temp = url.replace(RETURN_PREFIX, "");
		int index = temp.indexOf('/');
		return index < 0 ? temp : temp.substring(0, index);
	}

	/** "wellebex://return/fetchQueue/[...]" 得到 "[...]"，没有数据时为null */
	public static String getDataFromReturnUrl(String url) {
		String temp = url.replace(RETURN_PREFIX, "");
		int index = temp.indexOf('/');
		// The data keeps any further slashes; for example, "fetchQueue/a/b" gives "a/b".
		return index < 0 ? null : temp.substring(index + 1);
	}
}
