package com.wellebex.multimedia.entity.im;

public class RegInfoMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
