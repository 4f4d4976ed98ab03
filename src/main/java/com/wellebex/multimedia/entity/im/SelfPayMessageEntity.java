package com.wellebex.multimedia.entity.im;

public class SelfPayMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
