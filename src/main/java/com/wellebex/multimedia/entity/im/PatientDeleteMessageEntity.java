package com.wellebex.multimedia.entity.im;

public class PatientDeleteMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
