/*
 * Callback that hands back the referral hospital the user selected.
 */
package com.wellebex.referral.listener;

import com.wellebex.bridge.response.referral.ReferralHosRes;

public interface HosSelectListener {
    void onSelectHos(ReferralHosRes hos);
}
