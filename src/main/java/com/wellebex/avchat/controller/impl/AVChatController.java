/*
 * Runs one audio or video call with the AVChatManager SDK, for either the calling side or the
 * answering side. One constructor sets up the caller and registers every event observer. Another
 * sets up the answering side and registers only the no-response and remote-cancel observers.
 * startCall or acceptCall then switches on RTC, the call settings and, for video, the camera
 * preview before dialling or accepting. Every observer that ends the call goes through hangUp or
 * endCall, which share the released flag so that releaseRtc tears the session down at most once
 * per controller.
 */
package com.wellebex.avchat.controller.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wellebex.avchat.R;
import com.wellebex.avchat.config.AVChatConfigs;
import com.wellebex.avchat.config.AVChatOptions;
import com.wellebex.avchat.event.AVChatEvent;
import com.wellebex.avchat.handler.AVChatCallHandler;
import com.wellebex.avchat.manager.AVChatEnvironment;
import com.wellebex.avchat.manager.AVChatSoundPlayer;
import com.wellebex.avchat.observer.AVChatStateAdapter;
import com.wellebex.avchat.observer.ObserverManager;
import com.wellebex.avchat.view.AVChatCallView;
import com.wellebex.base.support.ToastHelper;
import com.wellebex.multimedia.entity.IMUserInfoEntity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

import de.greenrobot.event.EventBus;

/**
 * 音视频控制类.音视频呼叫需要在不同的界面初始化,也需要在不同的界面订阅事件,此类就是维护音视频模块的数据与方法.
 */
public class AVChatController implements AVChatCallHandler {

    /**
     * Most observers ignore events unless this is non-null and its chatId equals the event's
     * chatId; startCall fills it in only once call2 succeeds.
     */
    private AVChatData chatData;// 当前通话数据
    private AVChatCallView view;// 音视频通话界面代理
    private Context context;
    private AVChatConfigs configs;
    /**
     * Created at most once, by startCall, acceptCall or switchCamera, and then reused. The null
     * check stops a second capturer from being set up.
     */
    private AVChatCameraCapturer cameraCapturer;
    /**
     * Set by releaseRtc and again by hangUp and endCall. No method here ever clears it, so after
     * the first teardown hangUp, endCall and releaseRtc all return at once.
     */
    private boolean released = false;
    /**
     * Passed to ObserverManager.register with the no-response observer. Only the answering
     * constructor assigns it; the calling constructor writes its recording argument to preferences
     * instead.
     */
    private boolean recording;
    private boolean videoCall;// 是否视频通话
    /**
     * Set to true by onUserJoined and by an agree ack. Once true, noResponseObserver ignores later
     * no-response events.
     */
    private boolean peerJoined = false;// 对方是否已加入通话

    /**
     * Stores only the context and view. configs and chatData stay null, and no observer is
     * registered.
     */
    public AVChatController(Context context, AVChatCallView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Calling-side setup. The recording flag goes to shared preferences first, then the configs
     * are built, and finally every observer in observeEvents is registered using the videoCall
     * value set on the line before.
     */
    public AVChatController(Context context, IMUserInfoEntity userInfoEntity, String receiverId,
                            AVChatCallView view, AVChatData chatData, AVChatType chatType, boolean recording) {

        // 初始化数据
        this.context = context;
        this.view = view;
        this.chatData = chatData;
        // 初始化配置
        saveRecordSettings(recording);
        configs = new AVChatConfigs(context);
        // True only for AVChatType.VIDEO. Any other type, including null, makes this an audio call
        // for the choice of observers and the teardown fallback.
        videoCall = chatType == AVChatType.VIDEO ? true : false;// 是否为视频聊天
        // 订阅事件(就是监听)
        observeEvents(true, videoCall);
    }

    /**
     * Lets the answering side supply or replace the call data that acceptCall and the chatId
     * filters rely on.
     */
    public void setChatData(AVChatData chatData) {
        this.chatData = chatData;
    }

    /**
     * Registered and unregistered through observeEvents. It reacts only to a peer joining or
     * leaving; every other callback is empty or returns true.
     */
    private AVChatStateAdapter stateListener = new AVChatStateAdapter() {// 状态监听适配器

        @Override
        public void onCallEstablished() {
        }

        /**
         * 对方加入通话时，保存对方加入过的标记
         * @param account
         */
        @Override
        public void onUserJoined(String account) {
            view.onPeerJoined(account);
            peerJoined = true; // 标记为对方建立过视频或音频连接
        }

        /**
         * 音视频用户离开
         * @param account
         */
        @Override
        public void onUserLeave(String account, int event) {
            // Code 2 is one of the codes for which hangUp also sends a remote hangUp2 for the
            // current chatId before releasing locally.
            hangUp(2, 0);
        }

        /**
         * 加入频道回调
         * @param code
         */
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
            // do nothing
        }

        /**
         * 录制完成
         *
         * @param filepath
         */
        @Override
        public void onAVRecordingCompletion(String account, String filepath) {
            // do nothing
        }

        /**
         * 录制完成
         *
         * @param filepath
         */
        @Override
        public void onAudioRecordingCompletion(String filepath) {
            // do nothing
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {

        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }
    };

    /**
     * <h3>被叫方响应状态监听</h3>
     */
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            // This filter is why chatData must be set before an ack arrives. An ack for another
            // chat, or one that comes before call2 succeeds, is dropped.
            if (chatData == null || (chatData.getChatId() != ackInfo.getChatId())) {
                return;
            }
            // endCall runs before the tone plays because releaseRtc calls
            // AVChatSoundPlayer.stop(). Playing the tone first would cut it off at once.
            if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                // 对方正在忙
                endCall(6);
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                // 对方已拒绝
                endCall(5);
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
                ToastHelper.show(context, R.string.wellebex_avchat_other_side_refuse);
            } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                // 对方同意请求，可以开始通话了
                AVChatSoundPlayer.getInstance().stop();
                view.onPeerAccepted();
                peerJoined = true;// 进入音视频会话
                // 语音通话时停止呼叫方监听
                if (!videoCall) {
                    // For audio calls the no-response and cancel observers are no longer needed
                    // once the peer agrees. Video calls keep them.
                    stopCallerObservers();
                }
            }
        }
    };

    /**
     * <h3>远程端结束通话状态的监听</h3>
     */
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent chatInfo) {
            if (chatData == null || (chatData.getChatId() != chatInfo.getChatId())) {
                return;
            }
            // For audio calls cancelObserver listens on the same hang-up notification. Whichever
            // runs second finds released already true, so its endCall does nothing.
            endCall(2);
            ToastHelper.show(context, R.string.wellebex_avchat_finish);
        }
    };

    /**
     * <h3>对方无应答状态监听</h3>
     */
    Observer<Integer> noResponseObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            // Once the peer has joined or accepted, a no-response event no longer ends the call.
            if (peerJoined) {
                return;
            }
            // Code 19 is in hangUp's remote hang-up set, so hangUp2 is sent if chatData exists.
            // The tone plays after the release so that the stop() inside releaseRtc does not
            // silence it.
            hangUp(19, 0);
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
            ToastHelper.show(context, R.string.wellebex_avchat_peer_no_response);
        }
    };

    /**
     * <h3>远程挂断通话监听</h3>
     */
    Observer<AVChatCommonEvent> cancelObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent chatInfo) {
            if (chatData == null || (chatData.getChatId() != chatInfo.getChatId())) {
                return;
            }
            // endCall does not clear chatData, so its chat type can still be read afterwards to
            // choose between the audio and video toast.
            endCall(20);
            if (chatData.getChatType() == AVChatType.AUDIO) {
                ToastHelper.show(context, R.string.wellebex_avchat_audio_other_side_cancel);
            } else {
                ToastHelper.show(context, R.string.wellebex_avchat_video_other_side_cancel);
            }
        }
    };

    /**
     * <h3>在线状态监听</h3>
     */
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // Only a status that will not log in again by itself ends the call. Other status
            // changes are ignored.
            if (statusCode.wontAutoLogin()) {
                hangUp(2, 0);
            }
        }
    };

    /**
     * ************************************************* 发起通话 *******************************************
     */

    public void startCall(String account, String extendMessage, final AVChatType type) {
        // RTC is switched on and the settings from configs are applied before any video setup or
        // dialling. configs is null after the two-argument constructor.
        AVChatManager.getInstance().enableRtc(AVChatOptions.createRtcOptions(context));
        AVChatManager.getInstance().setParameters(configs.getParameters());
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true); //打开帧回调

        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        notifyOption.extendMessage = extendMessage;

        // For video, the capturer is attached and the preview started before call2, so local video
        // is live while the call rings.
        if (type == AVChatType.VIDEO) {
            if (cameraCapturer == null) {
                cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
                AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
            }
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }

        // avchat 单人拨叫
        AVChatManager.getInstance().call2(account, type, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {// 发起通话成功
                // Keeps the SDK's call data so that later chatId filters and hangUp can refer to
                // this call.
                chatData = avChatData;
                view.onCallStarted(avChatData);
                // 通话成功后的后续操作
                AVChatEnvironment.getInstance().setInCall(true);// 设置发起通话标志为true
                AVChatEnvironment.getInstance().setChatType(chatData.getChatType().getValue());
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);// 音效控制(就是声音)
            }

            @Override
            public void onFailed(int code) {
                view.onError(code, "");
                // chatData is still null at this point, so the requested type decides whether
                // video is shut down too.
                releaseRtc(type);// 1.释放音视频连接;2.主动退出音视频聊天室
                AVChatEnvironment.getInstance().setInCall(false);// 设置发起通话标志为false
                AVChatEnvironment.getInstance().setChatType(0);
            }

            @Override
            public void onException(Throwable throwable) {
                view.onError(-1, "");
                releaseRtc(type);
                AVChatEnvironment.getInstance().setInCall(false);
                AVChatEnvironment.getInstance().setChatType(0);
            }
        });
    }

    /********************************** 呼叫方 **************************************/

    public void stopCallerObservers() {
        observeCallerEvents(false);
    }

    /**
     * Uses the stored videoCall flag, so cancelObserver is unregistered only for an audio call,
     * matching how it was registered.
     */
    public void unobserveEvents() {
        observeEvents(false, videoCall);
    }

    /**
     * 订阅事件
     *
     * @param enable
     */
    private void observeEvents(final boolean enable, boolean videoCall) {
        // 注册监听音视频聊天过程中返回的状态(在呼叫和接人界面都需要监听返回状态，因此定义此方法)
        AVChatManager.getInstance().observeAVChatState(stateListener, enable);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, enable);// 被叫方响应状态监听
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, enable);// 远程端结束通话状态的监听
        ObserverManager.getInstance().register(noResponseObserver, enable, recording);// 对方无应答状态监听
        // Only audio calls register cancelObserver here; the two share the hang-up notification
        // with hangUpObserver.
        if (!videoCall) {// 视频通话不在此注册此监听
            AVChatManager.getInstance().observeHangUpNotification(cancelObserver, enable);
        }
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, enable);
    }

    private void observeCallerEvents(boolean enable) {
        // Registers or unregisters the no-response and remote-cancel observers together. The
        // answering constructor enables them, and stopCallerObservers disables them.
        ObserverManager.getInstance().register(noResponseObserver, enable, recording);
        AVChatManager.getInstance().observeHangUpNotification(cancelObserver, enable);
    }

    /**
     * **************************** 接听电话 **********************************
     */

    public AVChatController(Context context, IMUserInfoEntity userInfoEntity, String receiverId,
                            AVChatCallView view, AVChatData chatData, boolean recording, boolean otherServerRecord) {
        // Answering-side setup. Here videoCall keeps its default of false, and only the
        // caller-event observers are registered.
        this.context = context;
        this.view = view;
        this.chatData = chatData;
        saveRecordSettings(otherServerRecord); // 保存服务器录制设置
        configs = new AVChatConfigs(context); // 初始化配置类
        this.recording = recording;
        // 设置事件监听
        observeCallerEvents(true);
    }

    // 保存设置参数
    private void saveRecordSettings(boolean record) {
        // Writes the same flag to both the audio and the video record keys, whose names come from
        // string resources. commit() writes synchronously, before the constructor goes on to build
        // AVChatConfigs.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(context.getString(R.string.nrtc_setting_other_server_record_audio_key), record);
        editor.putBoolean(context.getString(R.string.nrtc_setting_other_server_record_video_key), record);
        editor.putString(context.getString(R.string.nrtc_setting_other_server_record_mode_key), "1");
        editor.commit();
    }

    /**
     * Needs chatData to be set already, through the answering constructor or setChatData, because
     * accept2 uses its chatId.
     */
    public void acceptCall(final AVChatType type) {
        AVChatManager.getInstance().enableRtc(AVChatOptions.createRtcOptions(context));
        AVChatManager.getInstance().setParameters(configs.getParameters());
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true); // 打开帧回调

        // 视频
        if (type == AVChatType.VIDEO) {
            if (cameraCapturer == null) {
                cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
                AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
            }
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }

        // 接听来电
        AVChatManager.getInstance().accept2(chatData.getChatId(), new AVChatCallback<Void>() {
            // On success the ringing sound is stopped and the view is told. On failure the session
            // is released using the requested type.
            @Override
            public void onSuccess(Void aVoid) {
                view.onAccepted();
                AVChatSoundPlayer.getInstance().stop();
                // The answering constructor has no chat type, so the accepted type decides.
                if (type != AVChatType.VIDEO) { // 语音通话时停止呼叫方监听
                    stopCallerObservers();
                }
            }

            @Override
            public void onFailed(int code) {
                view.onError(code, "");
                releaseRtc(type);
            }

            @Override
            public void onException(Throwable exception) {
                view.onError(-1, "");
                releaseRtc(type);
            }
        });
    }

    /**
     * **************************** 挂断和接听电话 **********************************
     */
    public void hangUp(int code, long time) {
        // After the first teardown, repeated calls such as overlapping observer events do nothing.
        if (released) {
            return;
        }
        // For example, hangUp(19, 0) sends hangUp2 for the current chatId. Other codes only reset
        // the environment and release locally.
        if (code == 2 || code == 19 || code == 20 || code == 5) // 这些退出码需要挂断当前通话
        {
            if (chatData != null) {
                // hangUp2 finishes asynchronously, so view.onCallEnded may run after released has
                // been set below.
                AVChatManager.getInstance().hangUp2(chatData.getChatId(), new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        view.onCallEnded();
                    }

                    @Override
                    public void onFailed(int code) {
                        view.onError(code, "");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        view.onError(-1, "");
                    }
                });
            }
        }
        AVChatEnvironment.getInstance().setInCall(false);
        AVChatEnvironment.getInstance().setChatType(0);
        // Without chatData, for example when no call was ever established, the type falls back to
        // the videoCall flag.
        releaseRtc(chatData != null ? chatData.getChatType()
                : (videoCall ? AVChatType.VIDEO : AVChatType.AUDIO));// 退出音视频聊天，清空所有监听器和数据
        released = true;
    }

    /**
     * Needs chatData to be non-null, because its chat type is read for teardown. Each observer in
     * this class checks that before calling it.
     */
    public void endCall(int status) {
        if (released) {
            return;
        }
        view.onCallEnded();
        // Ends only local state and tells the view; no hangUp2 is sent, unlike hangUp's remote
        // codes.
        releaseRtc(chatData.getChatType());// 1.释放音视频连接;2.主动退出音视频聊天室
        released = true;
        AVChatEnvironment.getInstance().setInCall(false);// 设置发起通话标志为false
        AVChatEnvironment.getInstance().setChatType(0);
    }

    /**
     * Video is stopped and switched off before disableRtc when the type is VIDEO. Then any sound
     * stops, and an AVChatEvent is posted on the EventBus default instance for other subscribers.
     */
    private void releaseRtc(AVChatType chatType) {
        if (released) {
            return;
        }
        if (chatType == AVChatType.VIDEO) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().disableRtc();
        released = true;
        AVChatSoundPlayer.getInstance().stop();// 停止声音
        EventBus.getDefault().post(new AVChatEvent());
    }

    public void setSpeakerMode(boolean speakerMode) {
        AVChatManager.getInstance().setSpeaker(speakerMode);
    }

    /**
     * If no capturer exists yet, the preview is stopped, RTC is switched on without options, and a
     * new capturer is attached before the preview restarts. After that, the camera is switched on
     * the capturer.
     */
    public void switchCamera() {
        if (cameraCapturer == null) {
            // 尚未创建相机采集器时先初始化
            AVChatManager.getInstance().stopVideoPreview();// 停止视频预览
            AVChatManager.getInstance().enableRtc();// 激活rtc
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);// 获取相机的捕获对像
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);
            AVChatManager.getInstance().startVideoPreview();// 开始视频预览
        }

        cameraCapturer.switchCamera();
    }
}
