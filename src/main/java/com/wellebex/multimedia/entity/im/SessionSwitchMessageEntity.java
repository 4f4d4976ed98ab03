package com.wellebex.multimedia.entity.im;

public class SessionSwitchMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
