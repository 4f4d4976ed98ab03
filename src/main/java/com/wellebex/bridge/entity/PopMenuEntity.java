/*
 * Plain data holder for one pop-up menu entry: a name, an int logo id, a member count and a
 * clickable flag. It is filled either through one of the constructors or through setters, and read
 * back through the getters; no value is checked.
 */
package com.wellebex.bridge.entity;

public class PopMenuEntity {
    private String logoName;
    private int logoResId;
    private int memberCount;
    /**
     * Starts true, so the no-argument constructor and the two constructors without a clickable
     * argument all give clickable entries.
     */
    private boolean clickable = true;

    public PopMenuEntity() {

    }

    public String getLogoName() {
        return logoName;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public PopMenuEntity(int logoResId, String logoName) {
        this.logoResId = logoResId;
        this.logoName = logoName;
    }

    /**
     * Only this constructor sets memberCount; the others leave it at 0.
     */
    public PopMenuEntity(int logoResId, String logoName, int memberCount) {
        this.logoResId = logoResId;
        this.logoName = logoName;
        this.memberCount = memberCount;
    }

    public PopMenuEntity(int logoResId, String logoName, boolean clickable) {
        this.logoResId = logoResId;
        this.logoName = logoName;
        this.clickable = clickable;
    }


}
