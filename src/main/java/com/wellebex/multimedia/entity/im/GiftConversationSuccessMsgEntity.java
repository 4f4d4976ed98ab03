package com.wellebex.multimedia.entity.im;

public class GiftConversationSuccessMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
