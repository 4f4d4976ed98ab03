package com.wellebex.multimedia.entity.im;

public class VideoBreakMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
