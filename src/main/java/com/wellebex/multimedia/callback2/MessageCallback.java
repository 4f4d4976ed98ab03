/*
 * Has one method per received message kind, each typed to its own local entity, so a receiver
 * handles text, image, location, audio, tip, call, custom and emoji messages separately.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;

public interface MessageCallback {

    void onGetTextMessage(MultimediaChatTextEntity entity);

    void onGetImageMessage(MultimediaChatPicEntity entity);

    void onGetLocationMessage(MultimediaChatLocationEntity entity);

    void onGetAudioMessage(MultimediaChatAudioEntity entity);

    void onGetTipMessage(MultimediaChatTipEntity entity);

    void onGetAVChatMessage(MultimediaChatAVChatEntity entity);

    /**
     * Unlike the other methods, custom messages arrive as the IM-layer base entity rather than as
     * a local Multimedia entity type.
     */
    void onGetCustomMessage(BaseCustomMessageEntity entity);

    void onGetEmojiMessage(MultimediaChatEmojiEntity entity);
}
