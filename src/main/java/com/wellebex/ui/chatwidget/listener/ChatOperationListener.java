package com.wellebex.ui.chatwidget.listener;

import android.view.View;

import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

/**
 * 聊天输入框的操作回调。
 */
public interface ChatOperationListener {

	/** 发送文字 */
	void onSendText(String text);

	/** 按下说话按钮，请求开始录音 */
	void onStartRecord();

	/** 录音结束，duration为录音毫秒数，0表示取消 */
	void onStopRecord(long duration);

	/** 选中常用语(true, 常用语)，或没有常用语(false, 提示) */
	void onPhraseResult(boolean success, String text);

	/** 点击其它功能 */
	void onFunctionClick(View view, ChatFunctionRes function);
}
