/*
 * Supplies options objects that carry no settings; createRtcOptions ignores its context and
 * returns a new one on each call.
 */
package com.wellebex.avchat.config;

import android.content.Context;

/**
 * 开启音视频引擎时的选项；本应用使用引擎的默认设置。
 */
public class AVChatOptions {

    public static AVChatOptions createRtcOptions(Context context) {
        return new AVChatOptions();
    }
}
