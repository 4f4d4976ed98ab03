/*
 * Records voice clips through AmrRecorder and plays voice files through MediaPlayer. While a clip
 * plays, the proximity sensor switches output between earpiece and speaker. hornStates marks which
 * VoiceView URIs are playing, and playingView is the view most recently started. Recording runs as
 * startRecord, then getPath to read the file path, then stopRecord to release the recorder.
 * cancelRecord also releases the recorder and deletes the file at the last path returned by
 * getPath. Starting a new playback stops a clip whose view is still marked as playing.
 */
package com.wellebex.multimedia.controller.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.wellebex.core.util.StringUtils;
import com.wellebex.multimedia.chat2.VoicePlayer;
import com.wellebex.multimedia.observer.ProximityAudioSwitch;
import com.wellebex.multimedia.view.VoiceView;
import com.wellebex.util.AmrRecorder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 语音播放与录音控制
 */
public class MultimediaAudioForWellebexController implements VoicePlayer {
    private Context context;
    private MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    private ProximityAudioSwitch proximityListener;
    /**
     * Keyed by VoiceView.getUri(); the value is true while that view's clip is playing.
     */
    private Map<String, Boolean> hornStates;
    private VoiceView playingView;//播放中的语音消息Id控制类
    private AmrRecorder recorder = null;
    private String recordPath = null;

    public MultimediaAudioForWellebexController(Context context) {
        this.context = context;
        hornStates = new HashMap<>();
    }


    /**
     * 准备录音
     */
    private boolean prepareRecorder() throws Throwable {
        // Created lazily and reused until releaseRecorder sets it back to null.
        if (recorder == null) {
            recorder = new AmrRecorder(context);
        }
        try {
            return recorder.startRecord();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 删除录音文件
     */
    private void deleteRecording() {
        // stopRecord() releases and clears the recorder before the file is deleted.
        stopRecord();
        // recordPath is only set by getPath, so if getPath was never called nothing is deleted.
        // Only a regular file is removed.
        if (!TextUtils.isEmpty(recordPath)) {
            File file = new File(recordPath);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 停止录音操作并返回声音文件路径
     *
     * @return 返回声音路径
     */
    private String finishRecording() {
        if (recorder == null) {
            return null;
        }
        try {
            // Reads the path without stopping the recorder; stopRecord must still be called to
            // release it.
            recordPath = recorder.getPath();
        } catch (Exception e) {
            // If getPath fails, the recorder is dropped and null is returned.
            recorder = null;
            recordPath = null;
        }
        return recordPath;
    }


    /**
     * 停止录音
     */
    private void stopRecorder() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.release();
            // The field is cleared only if release() did not throw; otherwise the old recorder
            // stays referenced.
            releaseRecorder();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void stopRecord() {
        stopRecorder();
    }

    @Override
    public String getPath() {
        return finishRecording();
    }

    @Override
    public void cancelRecord() {
        deleteRecording();
    }

    /**
     * 释放录音对象 用来置空接口
     */
    public void releaseRecorder() {
        recorder = null;
    }

    @Override
    public void playFile(String path, VoiceView view) throws Exception {
        playAudio(path, view);
    }

    @Override
    public void stopPlaying(VoiceView voiceView) {
        stopPlayer(voiceView);
    }

    /**
     * Creates the recorder if needed and returns the result of its startRecord.
     */
    @Override
    public boolean startRecord() throws Throwable {
        return prepareRecorder();
    }

    /**
     * 播放语音
     */
    private void playAudio(String id, VoiceView voiceView) throws Exception {
        //播放audio
        if (!StringUtils.isEmpty(id)) {
            if (mediaPlayer != null && playingView != null) {
                // Stops the previous clip only when its view is still marked as playing, so the
                // old player is released before mediaPlayer is replaced.
                if (hornStates.get(playingView.getUri())) {
                    stopPlaying(playingView);
                }
            }

            // Marked as playing before the source is prepared; the catch below resets the mark if
            // preparing fails.
            hornStates.put(voiceView.getUri(), true);

            //声音感应器切换
            if (proximityListener == null) {
                // One switch instance is created and reused; it is registered again on every
                // playback.
                proximityListener = new ProximityAudioSwitch(context);
            }
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);//获取系统的传感器服务
            Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);//注册事件

            // A fresh player is made for each clip; the previous one is released in stopPlayer.
            mediaPlayer = new MediaPlayer();
            // If setDataSource or prepare throws, the player is released, the listener
            // unregistered and the view unmarked before the exception reaches the caller.
            try {
                mediaPlayer.setDataSource(id);
                mediaPlayer.prepare();
            } catch (Exception e) {
                mediaPlayer.release();
                sensorManager.unregisterListener(proximityListener);
                hornStates.put(voiceView.getUri(), false);
                throw e;
            }
            mediaPlayer.start();
            voiceView.playHorn();//播放喇叭音频动画
            // Remembered so the next playAudio call can stop this clip first.
            playingView = voiceView;
        }
    }

    //停止播放语音
    private void stopPlayer(VoiceView voiceView) {

        // Acts only when this view is marked as playing. Calling it for an idle view does nothing,
        // including leaving the sensor listener registered.
        if ((hornStates.containsKey(voiceView.getUri())) && (hornStates.get(voiceView.getUri()))) {
            voiceView.stopHorn();
            hornStates.put(voiceView.getUri(), false);

            //停止当前语音播放，开启听筒模式
            try {
                // Stop happens only while the player is still playing; reset and release always.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop(); //停止播放
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception ex) {
            }
            // Unregistered only after a real stop, pairing with the registration in playAudio.
            sensorManager.unregisterListener(proximityListener);
        }
    }
}
