/*
 * Closes a resource such as a cursor, ignoring null and swallowing anything thrown, so cleanup
 * code can call it unconditionally.
 */
package com.wellebex.core.db.sqlite;

import java.io.Closeable;

public class IOUtils {

	/** 关闭Cursor等资源，忽略null与关闭时的异常 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable e) {
			}
		}
	}
}
