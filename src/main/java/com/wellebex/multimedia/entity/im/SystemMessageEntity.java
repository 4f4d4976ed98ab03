package com.wellebex.multimedia.entity.im;

public class SystemMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
