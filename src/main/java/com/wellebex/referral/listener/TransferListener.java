/*
 * Callback that passes opinion text together with the referral transfer it concerns.
 */
package com.wellebex.referral.listener;

import com.wellebex.bridge.response.referral.ReferralTransfer;

public interface TransferListener {
    void onTransfer(String opinion, ReferralTransfer referralTransfer);
}
