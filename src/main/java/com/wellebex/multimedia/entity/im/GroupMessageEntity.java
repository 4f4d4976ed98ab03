package com.wellebex.multimedia.entity.im;

public class GroupMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
