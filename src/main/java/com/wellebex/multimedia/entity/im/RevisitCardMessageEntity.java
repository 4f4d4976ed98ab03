package com.wellebex.multimedia.entity.im;

public class RevisitCardMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
