// Stand-in for the NetEase audio/video call SDK (not served by any registry): a TextureView a call's video is drawn into (no media, so it stays blank).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.netease.nrtc.sdk.video.IVideoRender;

public class AVChatTextureViewRenderer extends TextureView implements IVideoRender {
    public AVChatTextureViewRenderer(Context context) {
        super(context);
    }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
