package com.wellebex.multimedia.chat2;

import com.wellebex.multimedia.view.VoiceView;

/**
 * 图文消息---播放声音接口
 */
public interface VoicePlayer {


    void stopPlaying(VoiceView voiceAnim);

    /**
     * playFile and startRecord declare checked exceptions that callers must handle.
     */
    void playFile(String path, VoiceView voiceAnim) throws Exception;

    boolean startRecord() throws Throwable;

    void stopRecord();

    String getPath();

    void cancelRecord();

}
