package com.wellebex.multimedia.entity.im;

public class PrescriptionMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
