/*
 * Passes an item click on to onItemClicked unless ChatClickFilter flags it as rapid. The filter's
 * static timestamp is shared with ChatClickListener, so a click of either kind counts against the
 * next one.
 */
package com.wellebex.ui.chatwidget.listener;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.ui.chatwidget.util.ChatClickFilter;

/**
 * 过滤连击的列表项点击监听。
 */
public abstract class ChatItemClickListener implements AdapterView.OnItemClickListener {

	public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!ChatClickFilter.isFastClick()) {
			onItemClicked(parent, view, position, id);
		}
	}
}
