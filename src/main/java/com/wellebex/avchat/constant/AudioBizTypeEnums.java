/*
 * Tells a voice-call screen which of three ways it was opened.
 */
package com.wellebex.avchat.constant;

/**
 * 语音通话界面的进入方式：发起呼叫、接听来电、返回通话中
 */
public enum AudioBizTypeEnums {
    AUDIO_CALL, AUDIO_ANSWER, AUDIO_CALLING
}
