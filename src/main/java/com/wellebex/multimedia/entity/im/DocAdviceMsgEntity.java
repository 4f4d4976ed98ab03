package com.wellebex.multimedia.entity.im;

public class DocAdviceMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
