/*
 * Gives subclasses the application Context and a debug flag, both read once from AppManager when
 * the class is initialized. Token, user id and head photo return null here unless a subclass
 * overrides them.
 */
package com.wellebex.core.base;

import android.content.Context;

import com.wellebex.app.AppManager;

/**
 * 管理类基类：提供应用上下文与调试标记，子类加载时AppManager须已初始化。
 */
public class BaseContextManager {

	protected static Context context = AppManager.getInstance().getApplication();

	protected static boolean isDebug = AppManager.getInstance().isDebug();

	/** 当前用户的访问令牌，由用户管理类提供 */
	public String getToken() {
		return null;
	}

	/** 当前用户id，由用户管理类提供 */
	public String getUsId() {
		return null;
	}

	/** 当前用户头像，由用户管理类提供 */
	public String getHeadPhoto() {
		return null;
	}
}
