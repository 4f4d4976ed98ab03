package com.wellebex.multimedia.entity.im;

public class TreatmentEndingResponseEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
