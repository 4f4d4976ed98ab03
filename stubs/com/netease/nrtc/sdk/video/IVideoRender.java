// Stand-in for the NetEase audio/video call SDK (not served by any registry): a view a call's video is drawn into.
package com.netease.nrtc.sdk.video;

public interface IVideoRender {
}
