/*
 * Maps video call error names to numeric codes, and getCode returns the number. No lookup from a
 * number to its constant exists here, so matching a code from a callback takes a loop over
 * values().
 */
package com.wellebex.multimedia.errcode;

/**
 * 视频通话错误码(与声网 onError 回调的错误码一致)
 */
public enum MultimediaVideoErrorCode {

    ERR_INVALID_VENDOR_KEY(101),
    ERR_INVALID_CHANNEL_NAME(102),
    ERR_LOOKUP_CHANNEL_REJECTED(105),
    ERR_OPEN_CHANNEL_REJECTED(107),
    /** 网络连接丢失 */
    ERR_NETWORK_LOST(112),
    ERR_LOAD_MEDIA_ENGINE(1001),
    ERR_START_CAMERA(1003);

    private final int code;

    MultimediaVideoErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
