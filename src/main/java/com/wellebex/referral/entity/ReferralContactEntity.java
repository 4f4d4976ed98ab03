/*
 * Holds one contact option: its name, and whether it can be clicked. The name stays null and
 * clickable stays false until their setters run.
 */
package com.wellebex.referral.entity;

/**
 * 联系方式选项(从 assets 的 JSON 列表读取)：名称和是否可点
 */
public class ReferralContactEntity {

    private String name;
    private boolean clickable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
