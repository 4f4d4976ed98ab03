/*
 * Listens to the proximity sensor and moves the voice-call stream between earpiece and speaker. A
 * reading of exactly 0 (near) switches to the earpiece and restores the saved volume. Any other
 * reading (far) switches to the speaker, first saving the current voice-call volume.
 * previousVolume and volumeSaved carry that saved level from the speaker switch to the earpiece
 * switch.
 */
package com.wellebex.multimedia.observer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

/**
 * 距离感应器跟音频输出耳机的切换
 */
public class ProximityAudioSwitch implements SensorEventListener {

    private Context context;//上下文

    /**
     * Restored when switching to the earpiece; stays 0 until switchToSpeaker first saves a level.
     */
    private int previousVolume = 0;

    private boolean volumeSaved = false;

    public ProximityAudioSwitch(Context context) {
        this.context = context;
    }

    /**
     * 转换到扬声器输出
     */
    private void switchToSpeaker() {
        try {
            //获取系统的audio获取到音频管理
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            boolean wasSpeakerOn = audioManager.isSpeakerphoneOn();
            audioManager.setSpeakerphoneOn(true);
            audioManager.setBluetoothScoOn(true);
            // Read after the speaker is turned on, so it is the volume in effect before the branch
            // below can raise it to maximum. A later far reading with the speaker already on keeps
            // the saved volume.
            if (!wasSpeakerOn || !volumeSaved) {
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                volumeSaved = true;
            }
            // Runs only if the speaker still reports off after the earlier
            // setSpeakerphoneOn(true). It then forces in-call mode and maximum voice volume: with
            // a maximum of 5, the volume is set to 5.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 转换到听筒
     */
    public void switchToEarpiece() {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Acts only while the speaker is on, so repeated near readings do not reset the volume
            // again.
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,previousVolume,
                        AudioManager.STREAM_VOICE_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //距离感应器数值变化的时候调用
    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] its = event.values;
        if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Only an exact 0 reading counts as near; every other value takes the speaker branch.
            if (its[0] == 0.0) {//贴近手机
                //手机转为听筒模式
                switchToEarpiece();

            } else {
                switchToSpeaker();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
