package com.wellebex.base.contants;

/** 返回键退出模式，见BaseActivity.setBackAwayMode */
public enum BackAwayContants {
	/** 双击退出 */
	Double,
	/** 返回键退出 */
	Click,
	/** 返回键最小化 */
	Minimize,
	/** 自定义钩子方法 */
	Confirm
}
