/*
 * Database row that stores a long time value under a string key, with localId marked as the
 * identifier.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

public class DynamicConfigTimeDB {
    @Id
    private int localId;
    private String key;
    /**
     * Stored exactly as set; the class does no unit conversion.
     */
    private long time;

    public String getKey() {
        return key;
    }

    public int getLocalId() {
        return localId;
    }

    public long getTime() {
        return time;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
