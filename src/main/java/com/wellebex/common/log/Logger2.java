/*
 * Sends messages to logcat under one fixed tag. The debug-level methods all go through logDebug
 * and print only after setDebug(true). The info, warn and error methods print regardless, and the
 * Throwable overloads go through logException, which logs the exception's text with its stack
 * trace.
 */
package com.wellebex.common.log;

import android.util.Log;

/**
 * 应用日志，写入logcat。调试级别的信息只在debug模式下输出，警告与错误总是输出。
 * 调用方使用了多种方法名，同级别的方法作用相同。
 */
public class Logger2 {

	private static final String TAG = "wellebex";

	/**
	 * Starts out false, so debug output stays silent until setDebug is called on this instance.
	 */
	private boolean debug;

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/** 调试信息 */
	public void logDebug(String msg) {
		if (debug) {
			// String.valueOf turns a null message into text instead of throwing.
			Log.d(TAG, String.valueOf(msg));
		}
	}

	public void d(String msg) {
		logDebug(msg);
	}

	public void logMessage(String msg) {
		logDebug(msg);
	}

	public void log(String msg) {
		logDebug(msg);
	}

	public void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public void warn(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public void warn(Throwable e) {
		Log.w(TAG, e);
	}

	/** 错误信息 */
	public void logError(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public void error(String msg) {
		logError(msg);
	}

	/** 异常及其堆栈 */
	public void logException(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public void logError(Throwable e) {
		logException(e);
	}

	public void error(Throwable e) {
		logException(e);
	}

	public void log(Throwable e) {
		logException(e);
	}

	public void exception(Throwable e) {
		logException(e);
	}

	public void logThrowable(Throwable e) {
		logException(e);
	}

	public void printException(Throwable e) {
		logException(e);
	}

	/** 输出调用堆栈 */
	public void logStackTrace(StackTraceElement[] trace) {
		for (StackTraceElement element : trace) {
			// Each frame is logged as a separate error entry, so a long trace produces many lines.
			Log.e(TAG, "\tat " + element);
		}
	}

	public void printStackTrace(StackTraceElement[] trace) {
		logStackTrace(trace);
	}
}
