package com.wellebex.multimedia.entity.im;

public class DiscoverMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
