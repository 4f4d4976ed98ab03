package com.wellebex.multimedia.chat2;

import com.wellebex.multimedia.view.VoiceView;

/**
 * 图文消息---播放声音接口
 */
public interface VoicePlayer {


    void play(VoiceView voiceAnim);

    /**
     * playFile and isPlaying declare checked exceptions that callers must handle.
     */
    void playFile(String path, VoiceView voiceAnim) throws Exception;

    boolean isPlaying() throws Throwable;

    void stop();

    String getPath();

    void release();

}
