/*
 * Dialog button callback that, when the user confirms with the positive button, calls poolInHttps
 * on the chat room activity it was constructed with.
 */
package com.wellebex.onlinetreat.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;

class PoolInHttpsConfirmListener extends MaterialDialog.ButtonCallback {
    final OnlineChatRoomActivity activity;

    PoolInHttpsConfirmListener(OnlineChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.activity.poolInHttps();
    }
}
