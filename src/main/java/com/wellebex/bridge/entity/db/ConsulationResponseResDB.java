/*
 * Database row linking a user id and a consultation id with an int reply marker, keyed by a local
 * int id.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

public class ConsulationResponseResDB {
    @Id
    private int localId;

    private String userId;

    private String consId;

    /**
     * Kept as an int, not a boolean; nothing here limits which values it takes.
     */
    private int isReply;

    public String getConsId() {
        return consId;
    }

    public int getIsReply() {
        return isReply;
    }

    public int getLocalId() {
        return localId;
    }

    public String getUserId() {
        return userId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
