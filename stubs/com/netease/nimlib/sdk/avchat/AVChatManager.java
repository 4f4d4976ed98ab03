// Stand-in for the NetEase audio/video call SDK (not served by any registry): call signalling kept in memory, no media.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nrtc.sdk.video.IVideoRender;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();

    private final ObserverList<AVChatData> incomingCall = new ObserverList<AVChatData>();
    private final ObserverList<AVChatCalleeAckEvent> calleeAck = new ObserverList<AVChatCalleeAckEvent>();
    private final ObserverList<AVChatCommonEvent> hangUp = new ObserverList<AVChatCommonEvent>();
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<AVChatStateObserver>();
    private final AtomicLong chatIds = new AtomicLong(System.currentTimeMillis());
    /** Calls not ended yet, by id. */
    private final Map<Long, AVChatData> calls = new ConcurrentHashMap<Long, AVChatData>();
    /** When each answered call was established. */
    private final Map<Long, Long> started = new ConcurrentHashMap<Long, Long>();
    private final Set<Long> placed = ConcurrentHashMap.newKeySet();
    /** The last control command sent to the peer of each call. */
    private final Map<Long, Byte> commands = new ConcurrentHashMap<Long, Byte>();
    private final AVChatParameters parameters = new AVChatParameters();
    private final Map<String, IVideoRender> remoteRenders = new ConcurrentHashMap<String, IVideoRender>();
    private volatile AVChatData current;
    /** The multi-user room this device has joined, null when none. */
    private volatile String room;
    private IVideoRender localRender;
    private AVChatCameraCapturer capturer;
    private boolean speaker;
    private boolean microphoneMute;

    public static AVChatManager getInstance() {
        return instance;
    }

    public boolean enableRtc() {
        return true;
    }

    /** Takes whatever options the app builds; there is no engine to set up. */
    public boolean enableRtc(Object options) {
        return true;
    }

    public boolean disableRtc() {
        remoteRenders.clear();
        localRender = null;
        return true;
    }

    public void setParameters(AVChatParameters parameters) {
        if (parameters != null) {
            this.parameters.putAll(parameters);
        }
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    public boolean enableVideo() {
        return true;
    }

    public boolean disableVideo() {
        return true;
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public boolean muteLocalVideo(boolean mute) {
        return true;
    }

    public void setSpeaker(boolean speaker) {
        this.speaker = speaker;
    }

    public boolean isSpeakerEnabled() {
        return speaker;
    }

    public boolean setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
        return true;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    /** A null render unbinds the local video. */
    public boolean setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        localRender = render;
        return true;
    }

    /** A null render unbinds that account's video. */
    public boolean setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        if (render == null) {
            remoteRenders.remove(account);
        } else {
            remoteRenders.put(account, render);
        }
        return true;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register && observer != null) {
            stateObservers.add(observer);
        }
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        incomingCall.observe(observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        calleeAck.observe(observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        hangUp.observe(observer, register);
    }

    /** The call this device is in (placed or accepted), 0 when none. */
    public long getCurrentChatId() {
        AVChatData data = current;
        return data == null ? 0 : data.getChatId();
    }

    /** Rings the account; its answer comes through deliverCalleeAck. */
    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        AVChatData data = new AVChatData(chatIds.incrementAndGet(), account, type, option == null ? null : option.extendMessage);
        calls.put(data.getChatId(), data);
        placed.add(data.getChatId());
        current = data;
        callback.onSuccess(data);
    }

    /** Answers a ringing call; fails with 404 when that call has already ended. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        AVChatData data = calls.get(chatId);
        if (data == null) {
            callback.onFailed(404);
            return;
        }
        current = data;
        callback.onSuccess(null);
        establish(data);
    }

    /** Ends the call; its record goes into the conversation with the peer. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        AVChatData data = calls.get(chatId);
        if (data != null) {
            end(data, started.containsKey(chatId) ? AVChatRecordState.Success
                    : placed.contains(chatId) ? AVChatRecordState.Canceled : AVChatRecordState.Rejected);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Sends a control command (such as busy) to the peer of the call. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        commands.put(chatId, command);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        callback.onSuccess(new AVChatChannelInfo());
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        AVChatData data = new AVChatData(chatIds.incrementAndGet(), roomName, type, null);
        current = data;
        room = roomName;
        callback.onSuccess(data);
        for (AVChatStateObserver observer : stateObservers) {
            observer.onJoinedChannel(200, null, null, 0);
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        current = null;
        room = null;
        callback.onSuccess(null);
        for (AVChatStateObserver observer : stateObservers) {
            observer.onLeaveChannel();
        }
    }

    /** A peer calls this device, as the server signals it: the incoming-call observers hear it. */
    public AVChatData deliverIncomingCall(String fromAccount, AVChatType type, String extra) {
        AVChatData data = new AVChatData(chatIds.incrementAndGet(), fromAccount, type, extra);
        calls.put(data.getChatId(), data);
        incomingCall.notify(data);
        return data;
    }

    /** The callee answers a call placed by call2; agreeing establishes it, anything else ends it. */
    public void deliverCalleeAck(long chatId, AVChatEventType event) {
        AVChatData data = calls.get(chatId);
        if (data == null) {
            return;
        }
        calleeAck.notify(new AVChatCalleeAckEvent(chatId, data.getAccount(), event));
        if (event == AVChatEventType.CALLEE_ACK_AGREE) {
            establish(data);
        } else {
            end(data, AVChatRecordState.Rejected);
        }
    }

    /** The peer hangs up; a call never answered is recorded as missed here. */
    public void deliverHangUp(long chatId) {
        AVChatData data = calls.get(chatId);
        if (data == null) {
            return;
        }
        hangUp.notify(new AVChatCommonEvent(chatId, data.getAccount()));
        end(data, started.containsKey(chatId) ? AVChatRecordState.Success : AVChatRecordState.Missed);
    }

    /** The control command this device last sent to the peer of that call (as the peer received it), or null. */
    public Byte receivedCommand(long chatId) {
        return commands.get(chatId);
    }

    /** The multi-user room this device is in (as the server sees it), or null. */
    public String currentRoom() {
        return room;
    }

    /** Another member joins the room or call this device is in. */
    public void deliverUserJoined(String account) {
        for (AVChatStateObserver observer : stateObservers) {
            observer.onUserJoined(account);
        }
    }

    /** Another member leaves the room or call this device is in. */
    public void deliverUserLeft(String account, int event) {
        for (AVChatStateObserver observer : stateObservers) {
            observer.onUserLeave(account, event);
        }
    }

    private void establish(AVChatData data) {
        started.put(data.getChatId(), System.currentTimeMillis());
        for (AVChatStateObserver observer : stateObservers) {
            observer.onCallEstablished();
            observer.onUserJoined(data.getAccount());
        }
    }

    /** Drops the call and saves its record as a message of the conversation with the peer. */
    private void end(AVChatData data, AVChatRecordState state) {
        long chatId = data.getChatId();
        if (calls.remove(chatId) == null) {
            return;
        }
        if (current == data) {
            current = null;
        }
        Long start = started.remove(chatId);
        int duration = start == null ? 0 : (int) ((System.currentTimeMillis() - start) / 1000);
        String caller = placed.remove(chatId) ? NIMClient.getCurrentAccount() : data.getAccount();
        IMMessage record = new IMMessage(data.getAccount(), SessionTypeEnum.P2P, caller, MsgTypeEnum.avchat, null,
                new AVChatAttachment(data.getExtra(), data.getChatType(), state, duration));
        NIMClient.getService(MsgService.class).saveMessageToLocal(record, true);
    }
}
