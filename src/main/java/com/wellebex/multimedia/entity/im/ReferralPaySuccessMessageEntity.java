/*
 * Referral payment result message that adds no fields and relies only on the inherited base entity
 * state.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 名医转诊支付结果
 */
public class ReferralPaySuccessMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
