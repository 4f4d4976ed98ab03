// Stand-in for the NetEase audio/video call SDK (not served by any registry): a SurfaceView a call's video is drawn into (no media, so it stays blank).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.netease.nrtc.sdk.video.IVideoRender;

public class AVChatSurfaceViewRenderer extends SurfaceView implements IVideoRender {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
