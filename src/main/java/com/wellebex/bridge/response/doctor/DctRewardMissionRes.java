/*
 * Describes one reward mission in a list: an icon URL, a name, an amount and its unit string, held
 * as independent fields with getters and setters and no validation.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 积分奖励任务列表的POJO
 */
public class DctRewardMissionRes {
    private String iconUrl;
    /**
     * Boxed Double, so it reads back null when never set; check it before formatting it with the
     * unit.
     */
    private Double missionAmount;
    private String name;
    private String unit;

    public String getIconUrl() {
        return iconUrl;
    }

    public Double getMissionAmount() {
        return missionAmount;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMissionAmount(Double missionAmount) {
        this.missionAmount = missionAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
