/*
 * Receives the server's answer to a revoke started in ChatMessageActionListener.revokeMessage and
 * reports it through the fragment's activity. Failures show a dialog or a toast, and success saves
 * a local tip message for the revoked one.
 */
package com.wellebex.onlinetreat.fragment;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.onlinetreat.R;

class RevokeResultCallback implements UploadCallback {

    /**
     * Used only to reach the fragment's activity for dialogs and toasts.
     */
    final ChatMessageActionListener listener;
    final BaseCustomMessageEntity entity;

    RevokeResultCallback(ChatMessageActionListener listener, BaseCustomMessageEntity messageEntity) {
        this.listener = listener;
        this.entity = messageEntity;
    }

    /**
     * Code 508 shows the over-time dialog; any other failure code shows the generic revoke-failed
     * toast.
     */
    @Override
    public void onFailed(int code) {
        //撤销失败
        if (code == 508) {
            //已超过时限
            DialogUtils.showMessageDialog(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_over_time);
        } else {
            ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
        }
    }

    @Override
    public void onException(Throwable t) {
        ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_exception);
    }

    /**
     * On success, a local tip message is saved with the revoked message's session, time, id,
     * patient and order. chatType 0 selects SINGLE; any other value selects TEAM.
     */
    @Override
    public void onSuccess() {
        //撤销成功
        ChatManager.getInstance().saveTipMessage(entity.getSessionId(),
                false, Long.valueOf(entity.getTime()), entity.getMsgId(), Long.valueOf(entity.getPatId()), null, null, entity.getClassType(), entity.getOrderId(), entity.getDcbId(), true, entity.getChatType() == 0 ? MultimediaChatTypeEnum.SINGLE : MultimediaChatTypeEnum.TEAM);
    }
}
