/*
 * Fetches the logged-in doctor's IM credentials from the server and reports them through the given
 * callback. It reads the user id from WellebexUserManager and the doctor id from DocInfoManager,
 * and sends both with the role marker "D". A result is built only when both accid and token are
 * non-empty. Each listener path ends in exactly one onAccount call, with null meaning that no
 * usable account was obtained, whether because of failure, a null result or a missing field.
 */
package com.wellebex.bridge.manager;

import android.text.TextUtils;

import com.wellebex.app.AppManager;
import com.wellebex.bridge.request.UserIMAccountRequest;
import com.wellebex.multimedia.callback2.AccountCallback;
import com.wellebex.multimedia.callback2.ImAccountCallback;
import com.wellebex.multimedia.entity.IMAccountEntity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import java.util.List;

/**
 * 获取已登录医生的IM账号（本地没有保存时）
 * The class named by string resource hs_multimedia_im_account_callback.
 */
public class DocImAccountCallback extends AccountCallback {

    @Override
    public void fetchAccount(final ImAccountCallback accountCallback) {
        String usId = WellebexUserManager.getInstance().getUsId();
        // A null usId becomes 0L. A non-numeric usId would make Long.parseLong throw before the
        // request is sent.
        UserIMAccountRequest.getUserIMAccountRes(AppManager.getInstance().getApplication(), usId == null ? 0L : Long.parseLong(usId),
                DocInfoManager.getInstance().getDocId(), "D", new IHttpRequestListener<UserIMAccountRes>() {
                    @Override
                    public void onSuccess(UserIMAccountRes result, List<UserIMAccountRes> list, String response) {
                        // An account needs both values, so having only one of them counts the same
                        // as having none.
                        if (result == null || TextUtils.isEmpty(result.getAccid()) || TextUtils.isEmpty(result.getToken())) {
                            accountCallback.onAccount(null);
                            return;
                        }
                        IMAccountEntity account = new IMAccountEntity();
                        account.setAccount(result.getAccid());
                        account.setToken(result.getToken());
                        accountCallback.onAccount(account);
                    }

                    @Override
                    public void onFail(String errorNo, String errorMessage) {
                        accountCallback.onAccount(null);
                    }
                });
    }
}
