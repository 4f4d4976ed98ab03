/*
 * Builds an account provider from a class named in a string resource, falling back to one that
 * reports a null account.
 */
package com.wellebex.multimedia.callback2;

import android.content.Context;

import com.wellebex.multimedia.R;

/**
 * IM 账号信息
 */
public abstract class AccountCallback {

    public static AccountCallback create(Context context) {
        try {
            // Any exception, such as an unknown class or a class of the wrong type, silently
            // selects the fallback below.
            return (AccountCallback) Class.forName(context.getString(R.string.hs_multimedia_im_account_callback)).newInstance();
        } catch (Exception ignored) {
        }
        return new AccountCallback() {
            @Override
            public void fetchAccount(ImAccountCallback accountCallback) {
                accountCallback.onAccount(null);
            }
        };
    }


    public abstract void fetchAccount(ImAccountCallback accountCallback);

}
