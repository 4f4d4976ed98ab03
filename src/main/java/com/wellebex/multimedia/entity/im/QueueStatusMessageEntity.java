package com.wellebex.multimedia.entity.im;

public class QueueStatusMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
