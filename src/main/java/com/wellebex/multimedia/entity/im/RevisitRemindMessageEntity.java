package com.wellebex.multimedia.entity.im;

public class RevisitRemindMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
