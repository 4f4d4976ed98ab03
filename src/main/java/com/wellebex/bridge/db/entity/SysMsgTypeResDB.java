/*
 * Plain mutable record of one system message type row, holding sysType, content, date, id, name,
 * role and an unread counter, with @Id on identityId. It can be created empty or with only sysType
 * filled in.
 */
package com.wellebex.bridge.db.entity;

import com.wellebex.core.db.annotation.Id;

public class SysMsgTypeResDB {
    @Id
    private int identityId;
    private int sysType;
    private String content;
    private long date;
    private String id;
    private String name;
    private String role;
    private int unReadNum;

    /**
     * Declared explicitly because adding the int constructor removes Java's implicit no-argument
     * one; without it, new SysMsgTypeResDB() would no longer compile.
     */
    public SysMsgTypeResDB() {
    }

    /**
     * Sets only sysType. identityId and unReadNum stay 0, and the string fields stay null.
     */
    public SysMsgTypeResDB(int sysType) {
        this.sysType = sysType;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }
}
