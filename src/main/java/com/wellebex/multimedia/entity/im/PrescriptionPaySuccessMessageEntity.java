package com.wellebex.multimedia.entity.im;

public class PrescriptionPaySuccessMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
