package com.wellebex.multimedia.entity.im;

public class PrescriptionOldMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
