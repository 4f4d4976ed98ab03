// Stand-in for the NetEase audio/video call SDK (not served by any registry): network figures of a call (the stand-in carries no media).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
