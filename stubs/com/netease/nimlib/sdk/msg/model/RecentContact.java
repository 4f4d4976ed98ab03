// Stand-in for the NetEase IM SDK (not served by any registry): one conversation of the recent list: its latest message and unread count.
package com.netease.nimlib.sdk.msg.model;

import java.util.Map;

public class RecentContact {
    private final IMMessage recent;
    private final int unreadCount;

    public RecentContact(IMMessage recent, int unreadCount) {
        this.recent = recent;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return recent.getSessionId();
    }

    /** The text of the latest message, or its push text when it has none. */
    public String getContent() {
        return recent.getContent() != null ? recent.getContent() : recent.getPushContent();
    }

    public long getTime() {
        return recent.getTime();
    }

    public String getRecentMessageId() {
        return recent.getUuid();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The remote extension of the latest message (it names the conversation's classType). */
    public Map<String, Object> getExtension() {
        return recent.getRemoteExtension();
    }
}
