package com.wellebex.multimedia.entity.im;

public class PrescriptionDemoMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
