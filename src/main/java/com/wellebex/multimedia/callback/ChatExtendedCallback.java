package com.wellebex.multimedia.callback;

import android.view.View;

import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.im.PreviewExaMineMsgEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * Adds actions to ChatMessageCallback. Implementers must also supply every method of that
 * interface.
 */
public interface ChatExtendedCallback extends ChatMessageCallback {

    void onFlagChanged(Long id, boolean checked);

	void onPairCancel(Long patId, Long docId);

    void onClose(Long id);

    void onCancel(Long id);

    /**
     * All parameters are boxed and may be null. Their generic names leave each caller to fix what
     * they mean.
     */
    void onExtendedAction(Long id1, Long id2, Integer status, String param1, Integer msgBatchIndex);

    void onStringAction(Long id, String flag, String direction, String afterId, String beforeId);

    void onCallbackInfo(Integer type, Long id, String data1, String data2, String data3);

    void onLongCallback(Long id);

	void onPreviewExamine(PreviewExaMineMsgEntity preExamine);

    void onRefresh();

    void onMessageViewAction(View view, String action, BaseCustomMessageEntity customMessageEntity, MessageDetailType messageDetailType);

}
