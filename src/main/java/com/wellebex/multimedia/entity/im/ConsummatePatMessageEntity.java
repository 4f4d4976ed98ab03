package com.wellebex.multimedia.entity.im;

public class ConsummatePatMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
