// Stand-in for the NetEase IM SDK (not served by any registry): login and logout against an in-memory IM server.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthService {

    /**
     * Logs in with the account the backend gave; the observers see LOGINING, LOGINED and the data
     * sync. A login without an account fails with 302 (wrong account or token).
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return AbortableFuture.failure(302);
        }
        AuthServiceObserver observers = NIMClient.getService(AuthServiceObserver.class);
        setStatus(observers, StatusCode.LOGINING, info.getAccount());
        setStatus(observers, StatusCode.LOGINED, info.getAccount());
        // the data sync follows the login answer, as the server sends it after the login: posted
        // behind the answer, which the caller's setCallback posts once this returns
        final AuthServiceObserver sync = observers;
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        sync.syncStatus.notify(LoginSyncStatus.BEGIN_SYNC);
                        sync.syncStatus.notify(LoginSyncStatus.SYNC_COMPLETED);
                    }
                });
            }
        });
        return AbortableFuture.success(info);
    }

    public void logout() {
        setStatus(NIMClient.getService(AuthServiceObserver.class), StatusCode.UNLOGIN, null);
    }

    private static void setStatus(AuthServiceObserver observers, StatusCode status, String account) {
        NIMClient.setLoginState(status, account);
        observers.onlineStatus.notify(status);
    }
}
