/*
 * Runs one group audio/video call on the NIM AVChat SDK and reports its progress to a
 * RoomEventListener. updateInvitees must run before createRoom2, because createRoom2's success
 * sends the invite only to the accounts in pendingMembers. joinRoom turns on RTC, camera capture
 * and preview before it enters the room. The stateObserver is registered in the constructor and
 * stays registered until removeStateObserver; it passes join, leave and speaker events to the same
 * listener. release() undoes the media setup and empties the shared invite state. It runs after a
 * failed create, a failed join or a successful leave.
 */
package com.wellebex.avchat.controller.impl;

import android.content.Context;

import com.wellebex.avchat.R;
import com.wellebex.avchat.api.RoomController;
import com.wellebex.avchat.config.AVChatConfigs;
import com.wellebex.avchat.config.AVChatOptions;
import com.wellebex.avchat.entity.GroupDoc;
import com.wellebex.avchat.listener.RoomEventListener;
import com.wellebex.avchat.manager.AVChatSoundPlayer;
import com.wellebex.avchat.manager.GroupAVChatProfile;
import com.wellebex.avchat.observer.AVChatStateAdapter;
import com.wellebex.base.support.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one group call: the room id, who has been invited, and the camera capturer. Once release()
 * has run, further release() calls do nothing until joinRoom() resets released.
 */
public class AVChatRoomController implements RoomController {
    /**
     * Guard for release(). It is set once teardown has run and cleared only by joinRoom, so
     * repeated error or leave callbacks tear down at most once per join.
     */
    private boolean released = false;
    private String roomId;
    private RoomEventListener listener;
    /**
     * Everyone invited so far in this call. updateInvitees appends each batch without removing
     * duplicates, and release() empties the list.
     */
    private List<GroupDoc> invitees = new ArrayList<>();
    /**
     * Only the latest batch passed to updateInvitees; notifyGroupMembers sends the invite to these
     * accounts.
     */
    private List<GroupDoc> pendingMembers = new ArrayList<>();
    private GroupDoc currentGroup;
    /**
     * Created on the first joinRoom or switchCamera. release() keeps it, so later joins reuse the
     * same capturer.
     */
    private AVChatCameraCapturer capturer;
    private Context context;

    public AVChatRoomController(Context context, RoomEventListener listener) {
        this.context = context;
        this.listener = listener;
        new AVChatConfigs(context);
        // stateObserver is a field initializer, so it is already built when this constructor body
        // runs. The registration lasts until removeStateObserver is called.
        AVChatManager.getInstance().observeAVChatState(stateObserver, true);
    }

    private void release() {
        if (released) {
            return;
        }
        // Stops the preview before disabling video and RTC, the reverse of the order in which
        // joinRoom turned them on.
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().disableRtc();
        released = true;
        AVChatSoundPlayer.getInstance().stop();
        // Clearing both lists means a later updateInvitees or notifyGroupMembers starts with no
        // earlier invitees.
        invitees.clear();
        pendingMembers.clear();
        currentGroup = null;
    }

    @Override
    public void createRoom2(final String roomId, final Long groupId) {
        // roomId is stored before the SDK call because notifyGroupMembers, run from onSuccess,
        // builds the invite content from this field.
        this.roomId = roomId;
        AVChatManager.getInstance().createRoom(roomId, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                // 需要把群组ID带过去
                notifyGroupMembers(groupId);

                // The listener hears about the room only after the invite notifications have been
                // sent.
                listener.onRoomCreated(roomId);
            }

            @Override
            public void onFailed(int code) {
                // A failed create still runs the full teardown, so released stays true until the
                // next joinRoom.
                release();
                // Failures pass the SDK code with an empty message; exceptions below pass -1 with
                // the throwable's message.
                listener.onError(code, "");
            }

            @Override
            public void onException(Throwable throwable) {
                release();
                listener.onError(-1, throwable.getMessage());
            }
        });
    }

    public void setSpeakerEnabled(boolean enabled) {
        AVChatManager.getInstance().setSpeaker(enabled);
    }

    public void removeStateObserver() {
        AVChatManager.getInstance().observeAVChatState(stateObserver, false);
    }

    @Override
    public void joinRoom(String roomId, AVChatType avChatType) {
        this.roomId = roomId;
        // Re-arms release() so that a failure or leave in this session tears down again.
        released = false;
        AVChatManager.getInstance().enableRtc(AVChatOptions.createRtcOptions(context));
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // Turns on speaker reports, which arrive at stateObserver.onReportSpeaker and are passed
        // on to listener.onSpeakerReport.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        // The capturer is created and attached only once. release() does not null it, so a rejoin
        // skips this block.
        if (capturer == null) {
            capturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(capturer);
        }
        AVChatManager.getInstance().enableVideo();
        AVChatManager.getInstance().startVideoPreview();
        AVChatManager.getInstance().joinRoom2(roomId, avChatType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                listener.onJoined();
            }

            @Override
            public void onFailed(int code) {
                // Teardown runs before the toast and before the listener, so the listener sees an
                // already released controller.
                release();
                // the room no longer exists
                if (code == 404) {
                    ToastHelper.show(context, R.string.avchat_group_finish);
                }
                listener.onError(code, "");
            }

            @Override
            public void onException(Throwable throwable) {
                release();
                listener.onError(-1, throwable.getMessage());
            }
        });
    }

    @Override
    public void leaveRoom(String roomId) {
        AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // onLeft fires before release(), while media is still set up. A failed leave
                // reports the error without calling release().
                listener.onLeft();
                release();
            }

            @Override
            public void onFailed(int code) {
                listener.onError(code, "");
            }

            @Override
            public void onException(Throwable throwable) {
                listener.onError(-1, throwable.getMessage());
            }
        });
    }

    @Override
    public void updateInvitees(List<GroupDoc> members) {
        // pendingMembers is replaced rather than extended, so it holds just this batch.
        pendingMembers.clear();
        pendingMembers.addAll(members);
        // Only earlier invitees are told about the new batch. A first call with [A, B] sends
        // nothing and leaves invitees as [A, B]. A second call with [C] sends the member-added
        // content for [C] to A and B, then leaves invitees as [A, B, C].
        if (invitees.size() > 0) {
            CustomNotificationConfig cnc = new CustomNotificationConfig();

            cnc.enablePush = true;
            cnc.enablePushNick = false;
            cnc.enableUnreadCount = true;

            // The content is built once and shared by every notification in the loop.
            String content = GroupAVChatProfile.getInstance().buildMemberAddedContent(roomId, pendingMembers);
            for (GroupDoc groupDoc : invitees) {
                CustomNotification notification = new CustomNotification();

                notification.setSessionId(groupDoc.getImAccount());
                notification.setSessionType(SessionTypeEnum.P2P);
                notification.setConfig(cnc);

                notification.setContent(content);
                notification.setApnsText(context.getString(R.string.t_avchat_push_content));

                // Sent whether or not the recipient is currently online; enablePush above lets the
                // push text be shown.
                notification.setSendToOnlineUserOnly(false);
                NIMClient.getService(MsgService.class).sendCustomNotification(notification);
            }
        }
        // New members join invitees only after the loop, so they are not notified about
        // themselves.
        invitees.addAll(members);
    }

    @Override
    public void onGroupChanged(GroupDoc member) {

    }

    @Override
    public void setMicrophoneMuted(boolean muted) {
        AVChatManager.getInstance().setMicrophoneMute(muted);
    }

    @Override
    public void switchCamera() {
        // If no join has created a capturer yet, this builds one and restarts the preview around
        // the setup. This enableRtc() takes no options, unlike the one in joinRoom.
        if (capturer == null) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().enableRtc();
            capturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(capturer);
            AVChatManager.getInstance().startVideoPreview();
        }
        capturer.switchCamera();
    }

    public void setCurrentGroup(GroupDoc currentGroup) {
        this.currentGroup = currentGroup;
    }

    /**
     * Sends one peer-to-peer notification to each account in pendingMembers. The content is built
     * from roomId, the full invitees list, currentGroup and groupId. Nothing is sent if
     * pendingMembers is empty.
     */
    public void notifyGroupMembers(Long groupId) {
        CustomNotificationConfig cnc = new CustomNotificationConfig();

        cnc.enablePush = true;
        cnc.enablePushNick = false;
        cnc.enableUnreadCount = true;

        String content = GroupAVChatProfile.getInstance().buildInviteContent(roomId, invitees, currentGroup, groupId);
        for (GroupDoc groupDoc : pendingMembers) {
            CustomNotification notification = new CustomNotification();

            notification.setSessionId(groupDoc.getImAccount());
            notification.setSessionType(SessionTypeEnum.P2P);
            notification.setConfig(cnc);

            notification.setContent(content);
            notification.setApnsText(context.getString(R.string.t_avchat_push_content));

            notification.setSendToOnlineUserOnly(false);
            NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        }
    }

    /**
     * Extends the no-op AVChatStateAdapter, so only four callbacks are overridden. User joins,
     * leaves and speaker reports go to the listener; the leave event code and mixedEnergy are
     * dropped.
     */
    AVChatStateObserver stateObserver = new AVChatStateAdapter() {
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i2) {
        }

        @Override
        public void onUserJoined(String account) {
            listener.onUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            listener.onUserLeft(account);
        }

        @Override
        public void onReportSpeaker(Map<String, Integer> map, int mixedEnergy) {
            listener.onSpeakerReport(map);
        }
    };

}
