/*
 * Immutable code and message pair. The code-only constructor leaves message null, so callers of
 * getMessage must allow for null.
 */
package com.wellebex.bridge.event;

/**
 * 传递代码和信息
 */
public class IntStringPair {
	private int code;
	private String message;

	public IntStringPair(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public IntStringPair(int code) {
		super();
		this.code = code;
	}

}
