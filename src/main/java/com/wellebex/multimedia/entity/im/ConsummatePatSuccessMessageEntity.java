package com.wellebex.multimedia.entity.im;

public class ConsummatePatSuccessMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
