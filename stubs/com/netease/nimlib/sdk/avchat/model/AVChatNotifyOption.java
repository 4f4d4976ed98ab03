// Stand-in for the NetEase audio/video call SDK (not served by any registry): what goes with a call invitation.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
}
