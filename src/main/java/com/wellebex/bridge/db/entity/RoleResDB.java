/*
 * Local database row for one message conversation role. identityId carries the @Id annotation from
 * the core db package and serves as the row key, while the other fields are plain strings, except
 * contactId. The class holds no logic beyond getters and setters, so every value is exactly what
 * was last set or loaded.
 */
package com.wellebex.bridge.db.entity;

import com.wellebex.core.db.annotation.Id;

/**
 * 消息会话角色：role 为消息大类，id 为会话id，contactId 为联系人（患者）id，
 * identityId 为本地主键，消息表以它关联会话
 */
public class RoleResDB {
    @Id
    private int identityId;
    private String role;
    private String id;
    /**
     * Boxed Long, so a row can hold no contact at all; unboxing a null value into a long would
     * throw.
     */
    private Long contactId;
    private String name;
    private String logo;
    private String userId;
    private String dcbId;

    public int getIdentityId() {
        return identityId;
    }

    /**
     * Sets the local key that message rows use to point back at this conversation, so changing it
     * detaches those messages.
     */
    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }
}
