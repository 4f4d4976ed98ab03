package com.wellebex.referral.listener;

import com.wellebex.bridge.entity.ReferralRefuseReasonEntity;

/**
 * 拒绝理由选择监听
 */
public interface RefuseReasonSelectListener {
    /* 当拒绝理由选择 */
    void onSelected(ReferralRefuseReasonEntity referralRefuseReasonEntity);
}
