/*
 * Callback that hands back the referral doctor the user selected.
 */
package com.wellebex.referral.listener;

import com.wellebex.bridge.response.referral.ReferralDocRes;

public interface DocSelectListener {
    void onSelectDoc(ReferralDocRes doc);
}
