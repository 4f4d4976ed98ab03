package com.wellebex.multimedia.entity.im;

public class TriageDoctorEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
