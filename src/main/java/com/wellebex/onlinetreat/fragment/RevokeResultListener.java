package com.wellebex.onlinetreat.fragment;

import com.wellebex.base.support.ToastHelper;
import com.wellebex.bridge.utils.DialogUtils;
import com.wellebex.multimedia.contants.MessageDetailType;
import com.wellebex.multimedia.callback2.UploadCallback;
import com.wellebex.multimedia.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.onlinetreat.R;

/**
 * Receives the revoke result for one message. In onFailed, 508 gets a dialog and every other
 * code a toast.
 */
class RevokeResultListener implements UploadCallback {

    final ChatRoomActionListener listener;
    final BaseCustomMessageEntity message;
    final MessageDetailType type;

    RevokeResultListener(ChatRoomActionListener listener, BaseCustomMessageEntity message, MessageDetailType type) {
        this.listener = listener;
        this.message = message;
        this.type = type;
    }

    @Override
    public void onFailed(int code) {
        // 508为超过可撤回时间，不可撤回
        if (code == 508) {
            DialogUtils.showMessageDialog(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_over_time);
        } else {
            ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_failed);
        }
    }

    @Override
    public void onException(Throwable error) {
        ToastHelper.show(listener.fragment.mParent, R.string.wellebex_onlinechat_revoke_exception);
    }

    /**
     * On success a local tip message is saved for the same session, time and message id with the
     * flag true, as TEAM chat unless chatType is 0. A revoked prescription picture is also deleted.
     */
    @Override
    public void onSuccess() {
        // 撤回成功
        ChatManager.getInstance().saveTipMessage(
                message.getSessionId(), false, message.getTime(), message.getMsgId(),
                message.getPatId(), null, null,
                message.getClassType(),
                message.getOrderId(), message.getDcbId(), true,
                message.getChatType() == 0 ? MultimediaChatTypeEnum.SINGLE : MultimediaChatTypeEnum.TEAM
        );

        // 删除对应处方图片
        if (type == MessageDetailType.PRESCRIPTION_PIC) {
            // The cast holds only while every PRESCRIPTION_PIC message is a
            // PrescriptionOldMessageEntity; any other type throws ClassCastException here.
            PrescriptionOldMessageEntity messageEntity = (PrescriptionOldMessageEntity) message;
            listener.fragment.deletePrescriptionPic(messageEntity.getUrl());
        }
    }
}
