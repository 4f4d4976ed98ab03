package com.wellebex.multimedia.entity.im;

public class PatientMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
