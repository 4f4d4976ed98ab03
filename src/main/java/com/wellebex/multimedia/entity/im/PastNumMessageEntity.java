package com.wellebex.multimedia.entity.im;

public class PastNumMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
