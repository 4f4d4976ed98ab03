package com.wellebex.multimedia.entity.im;

public class PrescriptionReviewMsgEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
