package com.wellebex.onlinetreat.fragment;

import com.wellebex.bridge.callback.ProgressListener;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.util.List;

class RevokeMenuCallback implements ProgressListener {

    final ChatRoomActionListener listener;
    final String text;
    final List items;
    final BaseCustomMessageEntity entity;
    final MessageDetailType type;

    RevokeMenuCallback(ChatRoomActionListener listener, String text, List items, BaseCustomMessageEntity entity, MessageDetailType type) {
        this.listener = listener;
        this.text = text;
        this.items = items;
        this.entity = entity;
        this.type = type;
    }

    /**
     * progress is the tapped menu index. Revoke runs only when that item's label equals the revoke
     * text. An index outside items throws.
     */
    @Override
    public void onProgress(int progress) {
        if (text.equals(items.get(progress))) {
            listener.revokeMessage(entity, type);
        }
    }
}
