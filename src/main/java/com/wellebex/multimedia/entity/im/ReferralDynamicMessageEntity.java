package com.wellebex.multimedia.entity.im;

public class ReferralDynamicMessageEntity extends com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity {
}
