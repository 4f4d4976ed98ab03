package com.wellebex.avchat.listener;

import com.wellebex.avchat.entity.GroupDoc;

import java.util.List;

/**
 * 收到多人视频邀请。
 */
public interface GroupCallListener {

    /** roomId为房间名，docList为受邀医生，senderDoc为发起人，consId为会诊id */
    void onGroupCallIncoming(String roomId, List<GroupDoc> docList, GroupDoc senderDoc, Long consId);
}
