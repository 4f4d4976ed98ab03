/*
 * Receives the recent-conversation list as RecentContactEntity items in a single call.
 */
package com.wellebex.multimedia.callback2;

import com.wellebex.multimedia.entity.RecentContactEntity;

import java.util.List;

/**
 * 最近会话接口
 */
public interface RecentContactCallback {

    void onRecentContacts(List<RecentContactEntity> recentContacts);
}
