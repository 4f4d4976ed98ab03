/*
 * Shows the "msg" string extra of a received broadcast as a toast through ToastHelper, using the
 * application context so the receiver's short-lived context is not held; a null intent is ignored.
 */
package com.wellebex.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.base.support.ToastHelper;

public class ToastReceiver extends BroadcastReceiver {
    private static final String EXTRA_MESSAGE = "msg";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String msg = intent.getStringExtra(EXTRA_MESSAGE);
        ToastHelper.show(context.getApplicationContext(), msg);
    }
}
