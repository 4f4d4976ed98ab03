package com.wellebex.multimedia.entity.im;

public class VideoCancelMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
