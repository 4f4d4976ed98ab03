// Stand-in for the NetEase audio/video call SDK (not served by any registry): the channel of a created room (the stand-in carries no media).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
