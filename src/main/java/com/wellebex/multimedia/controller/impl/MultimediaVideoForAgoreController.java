/*
 * Wraps the Agora RtcEngine behind ChatLayoutHelper for one-to-one video calls. init creates the
 * engine once and registers a headset-plug receiver. The same token string is passed to
 * RtcEngine.create and to later joinChannel calls. The join, mute, camera and video-view methods
 * return -1 or do nothing while the engine is null, so init must come first. The speakerphone
 * follows the wired headset, checked once at creation and then on each plug broadcast.
 * leaveChannel leaves the call, unregisters the receiver and resets the encoder to the SD preset.
 */
package com.wellebex.multimedia.controller.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.wellebex.app.AppManager;
import com.wellebex.multimedia.contants.MultimediaVideoResolutionType;
import com.wellebex.multimedia.chat2.ChatLayoutHelper;
import com.wellebex.multimedia.callback2.VideoEventListener;
import com.wellebex.multimedia.observer.RtcEventDispatcher;
import com.wellebex.multimedia.image.ChatMsgUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

/**
 * Agora 视频通话控制
 */
public class MultimediaVideoForAgoreController implements ChatLayoutHelper {
    private Context context;
    /**
     * Set once by initEngine; stays null if creation threw.
     */
    private RtcEngine rtcEngine;
    //工单
    private String channelName;
    //token
    private String token;
    /**
     * Registered by init and unregistered by leaveChannel.
     */
    private HeadsetPlugReceiver headsetReceiver;
    private VideoEventListener rtcEvent;

    public MultimediaVideoForAgoreController(Context context, VideoEventListener rtcEvent) {
        this.context = context;
        this.rtcEvent = rtcEvent;
    }


    //初始化一些视频功能 参数token
    private void initEngine(String token) {
        // Stored even when the engine already exists, so later joins use the newest token.
        this.token = token;
        // A second init keeps the existing engine and its encoder settings.
        if (rtcEngine == null) {
            try {
                RtcEventDispatcher rtcEventDispatcher = RtcEventDispatcher.getInstance();
                // The dispatcher is a shared singleton, so this replaces any callback set by
                // another controller.
                rtcEventDispatcher.setCallBack(rtcEvent);
                rtcEngine = RtcEngine.create(context.getApplicationContext(), token, rtcEventDispatcher);
                rtcEngine.setLogFile(ChatMsgUtils.getLogDir() + "/agorasdk.log");
                //判断耳机设备是否接入 如果没有接入开启扬声器
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // A wired headset turns the speaker off; without one, the speaker is turned on.
                boolean isHeadsetPlug = audioManager.isWiredHeadsetOn();
                if (isHeadsetPlug) {
                    rtcEngine.setEnableSpeakerphone(false);
                } else {
                    rtcEngine.setEnableSpeakerphone(true);
                }

                // Initial encoder is 360x360 at 7 fps. applyResolution uses 15 fps and bitrate 0,
                // so after leaveChannel() even SD differs from this setup.
                VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_360x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7,
                        -1,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
                rtcEngine.setVideoEncoderConfiguration(configuration);
            } catch (Exception e) {
                // Logged; the engine stays null and the calls below then do nothing.
                AppManager.getInstance().getLogger().error(e);
            }

        }
    }

    /**
     * Follows headset plug broadcasts. A "state" extra of 0 (unplugged) turns the speaker on, and
     * 1 (plugged) turns it off. Other values, or intents without the extra, change nothing.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (rtcEngine != null && intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    rtcEngine.setEnableSpeakerphone(true);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    rtcEngine.setEnableSpeakerphone(false);
                }
            }
        }
    }


    //创建
    @Override
    public int joinChannel(String channelName) {
        return joinAndEnableVideo(channelName);
    }

    //本地音频流静音开关
    @Override
    public int muteLocalAudioStream(boolean isMuted) {
        if (rtcEngine == null) {
            // Same -1 result as the join methods when no engine exists.
            return -1;
        }
        return rtcEngine.muteLocalAudioStream(isMuted);
    }

    @Override
    public void setupLocalVideo(LinearLayout mLocalContainer) {
        attachLocalVideo(mLocalContainer);
    }

    @Override
    public void leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        // leaveChannel() requires an earlier init; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(headsetReceiver);
        // Leaves the engine on the SD preset (360x360, 15 fps) for the next call.
        applyResolution(MultimediaVideoResolutionType.SD);
    }

    @Override
    public void setupRemoteVideo(LinearLayout mRemoteContainer, int uid) {
        attachRemoteVideo(mRemoteContainer, uid);
    }

    @Override
    public void switchCamera() {
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

    //加入频道，开启视频
    private int joinAndEnableVideo(String channelName) {
        this.channelName = channelName;
        if (rtcEngine == null) {
            return -1;
        }
        // The uid is random in [0, |(int) currentTimeMillis|): if the cast gives 1234567, the uid
        // falls in 0..1234566. The cast keeps only the low 32 bits of the millisecond clock.
        int joinChannelSuccess = rtcEngine.joinChannel(token, this.channelName, "", new Random().nextInt(Math.abs((int) System.currentTimeMillis())));
        // Video is enabled whatever joinChannel returned.
        rtcEngine.enableVideo();
        return joinChannelSuccess;
    }

    @Override
    public void init(String token) {
        initEngine(token);
        registerHeadsetReceiver();
    }

    //远程通话 开启扬声器
    @Override
    public void setEnableSpeakerphone(boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(enabled);
        }
    }

    //判断手机扬声器是否开启
    @Override
    public boolean isSpeakerphoneEnabled() {
        return rtcEngine.isSpeakerphoneEnabled();
    }

    private int joinWithUid(String channelName, int uid) {
        this.channelName = channelName;
        if (rtcEngine == null) {
            return -1;
        }
        // Same as joinAndEnableVideo, but the caller chooses the uid.
        int joinChannelSuccess = rtcEngine.joinChannel(token, this.channelName, "", uid);
        rtcEngine.enableVideo();
        return joinChannelSuccess;
    }

    @Override
    public void setDefaultAudioRouteToSpeakerphone(boolean defaultToSpeaker) {
        // Sets the default route; setEnableSpeakerphone switches the current route.
        if (rtcEngine != null) {
            // Sets the default route, not the live switch used by setEnableSpeakerphone.
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        }

    }

    /**
     * 设置分辨率
     *
     * @param resolution 分辨率类型
     */
    public void applyResolution(MultimediaVideoResolutionType resolution) {
        if (rtcEngine == null) {
            return;
        }
        // All three presets use 15 fps, bitrate 0 and fixed portrait: SD is 360x360, HD 480x480,
        // SSD 960x720. Any other value leaves the current setup unchanged.
        if (MultimediaVideoResolutionType.SD == resolution) {
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_360x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        } else if (MultimediaVideoResolutionType.HD == resolution) {
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_480x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        } else if (MultimediaVideoResolutionType.SSD == resolution) {
            rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_960x720,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        }
    }

    /**
     * 打开自己视频
     *
     * @param local 本地视频容器
     */
    private void attachLocalVideo(LinearLayout local) {
        if (rtcEngine == null) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(context.getApplicationContext());
        // The container is cleared first, so repeated calls replace the preview instead of
        // stacking surfaces.
        local.removeAllViews();
        local.addView(surface);
        rtcEngine.enableVideo();
        rtcEngine.setupLocalVideo(new VideoCanvas(surface));
        // Hidden mode fills the view and crops the image to fit.
        rtcEngine.setLocalRenderMode(VideoCanvas.RENDER_MODE_HIDDEN);
    }

    /**
     * 注册 手机耳机监听
     */
    private void registerHeadsetReceiver() {
        // A new receiver is made on each call, and the field points to the latest one.
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        context.registerReceiver(headsetReceiver, intentFilter);
    }

    //以指定 uid 加入频道
    @Override
    public int joinChannel(String channelName, int uid) {
        return joinWithUid(channelName, uid);
    }

    /**
     * 打开对方视频
     *
     * @param mRemoteContainer 对方视频容器
     * @param uid 对方 uid
     */
    private void attachRemoteVideo(LinearLayout mRemoteContainer, int uid) {
        if (rtcEngine == null) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(context.getApplicationContext());
        // Cleared first so a new call replaces the old remote surface.
        mRemoteContainer.removeAllViews();
        mRemoteContainer.addView(surface);
        rtcEngine.enableVideo();
        // The canvas is bound to the given uid, so the surface shows only that user's stream.
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }
}
