package com.wellebex.multimedia.entity.im;

public class TreatmentEndingMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
