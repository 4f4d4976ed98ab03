package com.wellebex.multimedia.entity.im;

public class PreChatConsummatePatEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
