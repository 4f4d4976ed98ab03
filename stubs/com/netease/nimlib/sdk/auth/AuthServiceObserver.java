// Stand-in for the NetEase IM SDK (not served by any registry): observers of the online status and of the login sync.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthServiceObserver {
    final ObserverList<StatusCode> onlineStatus = new ObserverList<StatusCode>();
    final ObserverList<LoginSyncStatus> syncStatus = new ObserverList<LoginSyncStatus>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.observe(observer, register);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        syncStatus.observe(observer, register);
    }
}
