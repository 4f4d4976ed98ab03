/*
 * Validates address strings. getUrl parses without throwing, and checkUrl builds on it to require
 * an http or https scheme with a non-empty host. isUrlWithOutPro matches scheme-less host
 * addresses against a pattern.
 */
package com.wellebex.net.util;

import java.net.URL;
import java.util.regex.Pattern;

/**
 * URL工具类
 */
public class URLUtil {

	/** 不带协议头的地址，如 www.a.com/b 或 10.0.0.1:8080/b */
	private static final Pattern URL_WITHOUT_PROTOCOL = Pattern
			.compile("^([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$");

	/**
	 * 解析地址，无法解析时返回 null
	 */
	public static URL getUrl(String url) {
		try {
			return new URL(url);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 是否为带 http/https 协议头的合法地址
	 */
	public static boolean checkUrl(String url) {
		URL u = getUrl(url);
		return u != null && ("http".equalsIgnoreCase(u.getProtocol()) || "https".equalsIgnoreCase(u.getProtocol()))
				&& u.getHost() != null && u.getHost().length() > 0;
	}

	/**
	 * 是否为省略了协议头的地址
	 */
	public static boolean isUrlWithOutPro(String url) {
		return url != null && URL_WITHOUT_PROTOCOL.matcher(url.trim()).matches();
	}
}
