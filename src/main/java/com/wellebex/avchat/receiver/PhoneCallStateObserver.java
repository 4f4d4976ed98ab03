/*
 * Reports the device's own telephony state by querying TelephonyManager on each call, so it
 * reflects the moment of asking and keeps no listener or cached state.
 */
package com.wellebex.avchat.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.wellebex.avchat.manager.AVChatEnvironment;

/**
 * 手机本身的通话状态，用于来电时判断是否占线。
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        /** 空闲 */
        IDLE,
        /** 来电响铃 */
        INCOMING_CALL,
        /** 通话中或正在拨出 */
        OFFHOOK
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /**
     * Requires AVChatEnvironment.init to have run, since the context comes from there;
     * CALL_STATE_IDLE and any unrecognized value map to IDLE.
     */
    public PhoneCallStateEnum getPhoneCallState() {
        TelephonyManager manager = (TelephonyManager) AVChatEnvironment.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        switch (manager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                return PhoneCallStateEnum.INCOMING_CALL;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return PhoneCallStateEnum.OFFHOOK;
            default:
                return PhoneCallStateEnum.IDLE;
        }
    }
}
