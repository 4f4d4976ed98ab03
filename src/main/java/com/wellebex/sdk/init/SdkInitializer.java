/*
 * Abstract base class whose subclasses each implement init, which receives an Android Context.
 */
package com.wellebex.sdk.init;

import android.content.Context;

/** 第三方SDK的初始化入口 */
public abstract class SdkInitializer {

	public abstract void init(Context context);
}
