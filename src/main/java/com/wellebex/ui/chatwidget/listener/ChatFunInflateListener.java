/*
 * Receives each function cell after its default binding, together with the entry that the cell
 * shows.
 */
package com.wellebex.ui.chatwidget.listener;

import android.view.View;

import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 其它功能面板每一项绑定数据后的回调，可再调整该项的显示。
 */
public interface ChatFunInflateListener {

	void onFunInflated(View itemView, ChatFunctionRes function);
}
