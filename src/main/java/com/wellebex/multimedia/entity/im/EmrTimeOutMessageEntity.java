package com.wellebex.multimedia.entity.im;

public class EmrTimeOutMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
