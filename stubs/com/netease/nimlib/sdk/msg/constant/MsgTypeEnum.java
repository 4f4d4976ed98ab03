// Stand-in for the NetEase IM SDK (not served by any registry): kind of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, location, avchat, custom, tip
}
