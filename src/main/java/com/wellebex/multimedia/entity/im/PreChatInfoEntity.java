package com.wellebex.multimedia.entity.im;

public class PreChatInfoEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
