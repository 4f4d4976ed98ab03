/*
 * Immutable EventBus payload naming doctors to add to a group call and whether they still need an
 * invitation.
 */
package com.wellebex.avchat.event;

import com.wellebex.avchat.entity.GroupDoc;

import java.util.List;

/**
 * 事件：群视频新加入的医生，needInvite 表示是否需要向他们发出邀请
 */
public class GroupMembersEvent {

    /**
     * May be null when the notification carried no docs array.
     */
    private final List<GroupDoc> docList;
    private final boolean needInvite;

    public GroupMembersEvent(List<GroupDoc> docList, boolean needInvite) {
        this.docList = docList;
        this.needInvite = needInvite;
    }

    public List<GroupDoc> getDocList() {
        return docList;
    }

    public boolean isNeedInvite() {
        return needInvite;
    }
}
