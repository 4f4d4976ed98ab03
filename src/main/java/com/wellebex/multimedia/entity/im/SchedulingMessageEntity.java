package com.wellebex.multimedia.entity.im;

public class SchedulingMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
