/*
 * Lazily builds one shared SdkInitializer by reflection from the class name in imManagerName. A
 * class-wide lock makes sure concurrent first calls create only one instance.
 */
package com.wellebex.common.im;

import android.content.Context;

import com.wellebex.sdk.init.SdkInitializer;

/**
 * 即时通讯的初始化入口。实现类的类名须在首次getInstance之前设置到imManagerName，
 * 该类继承SdkInitializer并有无参构造方法；创建失败时使用不做处理的实现。
 */
public class IMManager {

	public static String imManagerName;

	private static SdkInitializer instance;

	public static synchronized SdkInitializer getInstance() {
		if (instance == null) {
			try {
				instance = (SdkInitializer) Class.forName(imManagerName).newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including a null or unknown name, caches this do-nothing
				// initializer, so later calls never try again.
				instance = new SdkInitializer() {
					@Override
					public void init(Context context) {
					}
				};
			}
		}
		return instance;
	}
}
