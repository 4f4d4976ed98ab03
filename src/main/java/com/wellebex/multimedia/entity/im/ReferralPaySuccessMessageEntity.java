package com.wellebex.multimedia.entity.im;

public class ReferralPaySuccessMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
