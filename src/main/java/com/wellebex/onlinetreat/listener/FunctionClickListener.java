/*
 * Single callback receiving the clicked view and the chat function it represents.
 */
package com.wellebex.onlinetreat.listener;

import android.view.View;

import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 聊天功能菜单点击
 */
public interface FunctionClickListener {

    void onFunctionClick(View v, ChatFunctionRes function);
}
