/*
 * Receives the result of the common-phrase request started from a chat bubble's menu. Either
 * outcome closes the progress dialog opened before the request and then shows a save success or
 * failure toast.
 */
package com.wellebex.onlinetreat.fragment;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.onlinetreat.R;

import java.util.List;

class SaveResultListener implements IHttpRequestListener<CommonPhrasePageListRes> {

    final ChatRoomActionListener listener;

    SaveResultListener(ChatRoomActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommonPhrasePageListRes result, List<CommonPhrasePageListRes> resultList, String responseStr) {
        // The dialog is closed before the toast, so it never stays on screen whatever the
        // response.
        listener.fragment.mParent.cancelProgressDialog();
        ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_save_success);
    }

    @Override
    public void onFail(String kind, String errorMsg) {
        listener.fragment.mParent.cancelProgressDialog();
        ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_save_failed);
    }
}
