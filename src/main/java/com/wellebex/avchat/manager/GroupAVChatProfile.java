/*
 * Builds and reads the JSON carried in custom notifications for group video. The build methods
 * produce invite and member-added payloads tagged by a numeric type. One observer parses incoming
 * notifications, passes invites to the registered GroupCallListener and posts member-added
 * payloads to EventBus. Set the listener before observing starts, because an invite that arrives
 * with no listener is dropped.
 */
package com.wellebex.avchat.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.wellebex.avchat.entity.GroupDoc;
import com.wellebex.avchat.event.GroupMembersEvent;
import com.wellebex.avchat.listener.GroupCallListener;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 多人视频的邀请：组装发给成员的自定义通知内容，并监听收到的通知。
 * 邀请交给GroupCallListener；已在房间中收到的新成员通知以GroupMembersEvent发出（无需再邀请）。
 */
public class GroupAVChatProfile {

    /**
     * Values of the type key. The builders and the observer must agree on them, and any other
     * value is ignored when received.
     */
    private static final int TYPE_INVITE = 1;
    private static final int TYPE_MEMBER_ADDED = 2;

    private static final GroupAVChatProfile INSTANCE = new GroupAVChatProfile();

    private GroupCallListener groupCallListener;

    public static GroupAVChatProfile getInstance() {
        return INSTANCE;
    }

    public void setGroupCallListener(GroupCallListener groupCallListener) {
        this.groupCallListener = groupCallListener;
    }

    /**
     * Pass true to start and false to stop. Both use the same observer instance, so unregistering
     * matches the earlier registration.
     */
    public void observeGroupCall(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }

    /** 邀请：房间、全部受邀医生、发起人、会诊id */
    public String buildInviteContent(String roomId, List<GroupDoc> invitees, GroupDoc sender, Long consId) {
        JSONObject content = new JSONObject();
        content.put("type", TYPE_INVITE);
        content.put("roomId", roomId);
        content.put("docs", invitees);
        content.put("sender", sender);
        content.put("consId", consId);
        return content.toJSONString();
    }

    /** 房间内新加入的医生 */
    public String buildMemberAddedContent(String roomId, List<GroupDoc> members) {
        JSONObject content = new JSONObject();
        content.put("type", TYPE_MEMBER_ADDED);
        content.put("roomId", roomId);
        content.put("docs", members);
        return content.toJSONString();
    }

    private final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            JSONObject content;
            try {
                content = JSON.parseObject(notification.getContent());
            } catch (Exception e) {
                // 其它业务的自定义通知
                return;
            }
            // A missing type key also marks the notification as not belonging to group video.
            if (content == null || content.getInteger("type") == null) {
                return;
            }
            // When docs is absent the list is null and is passed on as null. For example, docs
            // [{"docId":5}] becomes one GroupDoc with docId 5 and its other fields null.
            List<GroupDoc> docs = content.getJSONArray("docs") == null ? null : content.getJSONArray("docs").toJavaList(GroupDoc.class);
            if (content.getInteger("type") == TYPE_INVITE && groupCallListener != null) {
                groupCallListener.onGroupCallIncoming(content.getString("roomId"), docs,
                        content.getObject("sender", GroupDoc.class), content.getLong("consId"));
            } else if (content.getInteger("type") == TYPE_MEMBER_ADDED) {
                // needInvite is fixed at false here, and roomId is not read for this type.
                EventBus.getDefault().post(new GroupMembersEvent(docs, false));
            }
        }
    };
}
