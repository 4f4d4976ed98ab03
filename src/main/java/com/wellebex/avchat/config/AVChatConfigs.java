/*
 * Collects the server-recording settings kept in the default shared preferences into an
 * AVChatParameters object for the audio/video SDK. All reading happens once, in the constructor,
 * so later preference changes take effect only in a new instance.
 */
package com.wellebex.avchat.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.wellebex.avchat.R;

/**
 * 通话参数：读取保存在默认偏好里的服务器录制设置（音频、视频、录制模式），交给音视频SDK。
 */
public class AVChatConfigs {

    private final AVChatParameters parameters = new AVChatParameters();

    public AVChatConfigs(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String audioKey = context.getString(R.string.nrtc_setting_other_server_record_audio_key);
        String videoKey = context.getString(R.string.nrtc_setting_other_server_record_video_key);
        String modeKey = context.getString(R.string.nrtc_setting_other_server_record_mode_key);
        // Each resource string serves as both the preference key and the parameter key; unset
        // preferences fall back to false, false and "0" in turn.
        parameters.setBoolean(audioKey, preferences.getBoolean(audioKey, false));
        parameters.setBoolean(videoKey, preferences.getBoolean(videoKey, false));
        parameters.setString(modeKey, preferences.getString(modeKey, "0"));
    }

    public AVChatParameters getParameters() {
        return parameters;
    }
}
