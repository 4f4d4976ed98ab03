package com.wellebex.avchat.manager;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 通话提示音：来电铃声、呼出回铃音及忙线、拒接、无应答提示，用系统提示音播放，同一时间只放一种。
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

    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer getInstance() {
        return INSTANCE;
    }

    /** 响铃类提示一直播放到stop，其余提示播放3秒 */
    public synchronized void play(RingerTypeEnum type) {
        stop();
        toneGenerator = new ToneGenerator(type == RingerTypeEnum.RING ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL,
                ToneGenerator.MAX_VOLUME);
        switch (type) {
            case RING:
            case CONNECTING:
                toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                break;
            case PEER_BUSY:
                toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 3000);
                break;
            case PEER_REJECT:
                toneGenerator.startTone(ToneGenerator.TONE_SUP_CONGESTION, 3000);
                break;
            default:
                toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, 3000);
                break;
        }
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
