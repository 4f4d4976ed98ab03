/*
 * Passes a click on to onViewClick only when the shared ChatClickFilter does not flag it as a
 * rapid repeat.
 */
package com.wellebex.ui.chatwidget.listener;

import android.view.View;

import com.wellebex.ui.chatwidget.util.ChatClickFilter;

/**
 * 过滤连击的点击监听。
 */
public abstract class ChatClickListener implements View.OnClickListener {

	public abstract void onViewClick(View v);

	@Override
	public void onClick(View v) {
		if (!ChatClickFilter.isFastClick()) {
			onViewClick(v);
		}
	}
}
