package com.wellebex.multimedia.entity.im;

public class ServiceBagMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
