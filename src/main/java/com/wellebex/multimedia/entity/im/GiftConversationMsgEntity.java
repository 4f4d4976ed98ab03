package com.wellebex.multimedia.entity.im;

public class GiftConversationMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
