// Stand-in for the NetEase audio/video call SDK (not served by any registry): how a call ended, as its record in the conversation tells.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Missed, Rejected, Canceled
}
