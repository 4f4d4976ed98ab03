package com.wellebex.multimedia.listener;

import com.wellebex.multimedia.callback2.HistoryMessageCallback;

/**
 * 历史消息回调
 */
public interface OnGetHistoryMessageListener extends HistoryMessageCallback {
}
