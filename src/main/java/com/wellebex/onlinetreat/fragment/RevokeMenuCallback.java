package com.wellebex.onlinetreat.fragment;

import com.wellebex.bridge.callback.ProgressListener;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.util.List;

/**
 * Bubble menu result. Index i is matched against the revoke label, so revoke runs only when that
 * entry is chosen.
 * The single chat passes its ChatRoomActionListener, the group chat its ChatMessageActionListener;
 * the listener the other constructor takes stays null.
 */
class RevokeMenuCallback implements ProgressListener {

    final ChatRoomActionListener listener;
    final ChatMessageActionListener groupListener;
    final String text;
    final List items;
    final BaseCustomMessageEntity entity;
    final MessageDetailType type;

    RevokeMenuCallback(ChatRoomActionListener listener, String text, List items, BaseCustomMessageEntity entity, MessageDetailType type) {
        this.listener = listener;
        this.groupListener = null;
        this.text = text;
        this.items = items;
        this.entity = entity;
        this.type = type;
    }

    RevokeMenuCallback(ChatMessageActionListener listener, String label, List labels, BaseCustomMessageEntity messageEntity, MessageDetailType msgDetailType) {
        this.listener = null;
        this.groupListener = listener;
        this.text = label;
        this.items = labels;
        this.entity = messageEntity;
        this.type = msgDetailType;
    }

    /**
     * position is the tapped menu index. Revoke runs only when that item's label equals the revoke
     * text. An index outside items throws.
     */
    @Override
    public void onMenuItemClick(int position) {
        if (text.equals(items.get(position))) {
            if (listener != null) {
                listener.revokeMessage(entity, type);
            } else {
                groupListener.revokeMessage(entity,type);
            }
        }
    }
}
