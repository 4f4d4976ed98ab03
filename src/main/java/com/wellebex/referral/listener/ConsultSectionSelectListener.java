package com.wellebex.referral.listener;

import com.wellebex.referral.entity.ReferralSectionEntity;

/**
 * 关注科室选择监听
 */
public interface ConsultSectionSelectListener {
    /** 当关注科室选择完毕 */
    void onConsultSectionSelect(ReferralSectionEntity section);
}
