/*
 * Plain mutable record of one contact row: an identityId, content text with a date, the contact's
 * id, name, logo and role, plus dcbId, an unread counter and consId. Fields start at Java
 * defaults, 0 or null, and every setter stores its argument without checks.
 */
package com.wellebex.bridge.db.entity;

import com.wellebex.core.db.annotation.Id;

/**
 * [ContactsBean]
 */
public class ContactResDB {

    @Id
    private int identityId;
    private String content;
    private long date;
    private String id;
    private String name;
    private String logo;
    private String role;
    private String dcbId;
    private int unReadNum;
    private String consId;

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    /**
     * Returned as stored. Nothing here increments, clamps or resets it, so a negative value set by
     * a caller passes straight through.
     */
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

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

}
