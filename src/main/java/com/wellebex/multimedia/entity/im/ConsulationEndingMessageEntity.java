package com.wellebex.multimedia.entity.im;

public class ConsulationEndingMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
