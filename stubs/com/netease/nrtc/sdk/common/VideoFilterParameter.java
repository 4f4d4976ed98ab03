// Stand-in for the NetEase audio/video call SDK (not served by any registry): parameters of a video frame filter (the stand-in carries no media).
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
