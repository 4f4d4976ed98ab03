/*
 * Stateless type whose only constructor takes a FrameLayout and a boolean.
 */
package com.wellebex.bridge.event;

import android.widget.FrameLayout;

/**
 * 占位构造
 */
public class WebLayoutHolder {
	public WebLayoutHolder(FrameLayout fLayout, boolean isJump) {

	}
}
