package com.wellebex.onlinetreat.fragment;

import com.wellebex.bridge.callback.ProgressListener;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.util.List;

/**
 * Bubble menu result. Index i is matched against the revoke label, so revoke runs only when that
 * entry is chosen.
 */
class RevokeMenuCallback implements ProgressListener {

    final ChatMessageActionListener listener;
    final String label;
    final List labels;
    final BaseCustomMessageEntity entity;
    final MessageDetailType type;

    RevokeMenuCallback(ChatMessageActionListener listener, String label, List labels, BaseCustomMessageEntity messageEntity, MessageDetailType msgDetailType) {
        this.listener = listener;
        this.label = label;
        this.labels = labels;
        this.entity = messageEntity;
        this.type = msgDetailType;
    }

    @Override
    public void onProgress(int i) {
        if (label.equals(labels.get(i))) {
            listener.revokeMessage(entity,type);
        }
    }
}
