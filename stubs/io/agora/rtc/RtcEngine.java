// Stand-in for the Agora RTC SDK (not served by any registry): keeps the engine settings and answers join/leave through the handler on the main thread; no media is captured or sent. The other users of a channel are played with the deliver* calls, as the Agora server reports them.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    /** The engines that have joined each channel, by channel name. */
    private static final Map<String, List<RtcEngine>> channels = new ConcurrentHashMap<String, List<RtcEngine>>();

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;
    private boolean speakerphone;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;
    private int localRenderMode;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        channel = channelName;
        channels.computeIfAbsent(channelName, name -> new CopyOnWriteArrayList<RtcEngine>()).add(this);
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, 0);
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channels.get(channel).remove(this);
            channel = null;
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                }
            });
        }
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvas = remote;
        return 0;
    }

    public int setLocalRenderMode(int renderMode) {
        localRenderMode = renderMode;
        return 0;
    }

    /** Another user joins the channel and its video starts: each engine in it hears of the first frame. */
    public static void deliverUserJoined(String channelName, final int uid) {
        for (final RtcEngine engine : engines(channelName)) {
            engine.main.post(new Runnable() {
                @Override
                public void run() {
                    engine.handler.onFirstRemoteVideoDecoded(uid, 360, 360, 0);
                }
            });
        }
    }

    /** Another user of the channel mutes or unmutes its audio. */
    public static void deliverUserMuteAudio(String channelName, final int uid, final boolean muted) {
        for (final RtcEngine engine : engines(channelName)) {
            engine.main.post(new Runnable() {
                @Override
                public void run() {
                    engine.handler.onUserMuteAudio(uid, muted);
                }
            });
        }
    }

    /** Another user leaves the channel (reason 0: it left, 1: it dropped). */
    public static void deliverUserOffline(String channelName, final int uid, final int reason) {
        for (final RtcEngine engine : engines(channelName)) {
            engine.main.post(new Runnable() {
                @Override
                public void run() {
                    engine.handler.onUserOffline(uid, reason);
                }
            });
        }
    }

    /** The connection of every engine in the channel is lost. */
    public static void deliverConnectionLost(String channelName) {
        for (final RtcEngine engine : engines(channelName)) {
            engine.main.post(new Runnable() {
                @Override
                public void run() {
                    engine.handler.onConnectionLost();
                }
            });
        }
    }

    /** Whether this device is in the channel now. */
    public static boolean isJoined(String channelName) {
        return !engines(channelName).isEmpty();
    }

    private static List<RtcEngine> engines(String channelName) {
        List<RtcEngine> in = channels.get(channelName);
        return in == null ? new CopyOnWriteArrayList<RtcEngine>() : in;
    }
}
