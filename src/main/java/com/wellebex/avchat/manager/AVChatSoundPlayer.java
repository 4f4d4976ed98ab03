/*
 * Plays call tones through one MediaPlayer held in a singleton. Both methods are synchronized on
 * the instance, and play stops and releases any current tone first, so a new tone replaces the old
 * one.
 */
package com.wellebex.avchat.manager;

import android.media.MediaPlayer;

import com.wellebex.avchat.R;

/**
 * 通话提示音：来电铃声、呼出回铃音及忙线、拒接、无应答提示，播放随应用提供的声音文件，同一时间只放一种。
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        /** 呼出等待对方接听 */
        CONNECTING,
        /** 对方无应答 */
        NO_RESPONSE,
        /** 对方忙线 */
        PEER_BUSY,
        /** 对方拒接 */
        PEER_REJECT,
        /** 来电 */
        RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private MediaPlayer player;

    public static AVChatSoundPlayer getInstance() {
        return INSTANCE;
    }

    /** 响铃类提示循环播放到stop，其余提示播放一遍 */
    public synchronized void play(RingerTypeEnum type) {
        // Without this, the old tone would keep playing and its MediaPlayer would lose its last
        // reference unreleased.
        stop();
        int sound;
        switch (type) {
            case RING:
                sound = R.raw.avchat_ring;
                break;
            case CONNECTING:
                sound = R.raw.avchat_connecting;
                break;
            case PEER_BUSY:
                sound = R.raw.avchat_peer_busy;
                break;
            case PEER_REJECT:
                sound = R.raw.avchat_peer_reject;
                break;
            // NO_RESPONSE lands here, as would any constant added without its own case.
            default:
                sound = R.raw.avchat_no_response;
                break;
        }
        // Needs AVChatEnvironment.init to have set the context. MediaPlayer.create returns null
        // when the sound cannot be prepared; then nothing plays and player stays null.
        player = MediaPlayer.create(AVChatEnvironment.getInstance().getContext(), sound);
        if (player != null) {
            player.setLooping(type == RingerTypeEnum.RING || type == RingerTypeEnum.CONNECTING);
            player.start();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
