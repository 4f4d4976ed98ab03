/*
 * Receives the history messages that RecentContactHandler requests for system-type contacts and
 * stores each one through the bridge's saveCustomMessage, using the owner's context and
 * notification manager; an empty list stores nothing.
 */
package com.wellebex.message.utils;

import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.callback2.HistoryMessageCallback;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatMsgEntity;

import java.util.List;

/**
 * Passed to loadHistoryMessagesFrom. Each returned message is saved through the owner's context and
 * notification manager.
 */
class HistoryMessageHandler implements HistoryMessageCallback {

    /**
     * Source of the context and manager for every save; the handler keeps only this reference and
     * reads the fields when the callback arrives.
     */
    final RecentContactHandler owner;

    HistoryMessageHandler(RecentContactHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onGetHistoryMessage(List<MultimediaChatMsgEntity<java.lang.Object>> messageEntityList, boolean isAccurate, long lastUpdateTime) {
        if (!InputValidator.isListEmpty(messageEntityList)) {
            for (MultimediaChatMsgEntity<java.lang.Object> messageEntity : messageEntityList) {
                // Each message's info is cast to BaseCustomMessageEntity, so an entry holding any
                // other type throws ClassCastException and the rest of the list is not saved; each
                // message is saved with the flag false.
                BaseCustomMessageEntity info = (BaseCustomMessageEntity) messageEntity.getMessageInfo();
                com.wellebex.bridge.utils.MessageUtils.saveCustomMessage(owner.context, owner.manager, info, false);
            }
        }
    }
}
