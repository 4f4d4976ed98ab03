/*
 * Groups a remaining balance with a list of DctRewardMissionRes entries, so one object carries
 * both the pool amount and its missions.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 当前积分奖励池详情的POJO
 */
public class DctRewardPoolRes {
    private Double balance;//剩余额度
    /**
     * Null until set; the setter keeps the caller's list itself rather than a copy.
     */
    private List<DctRewardMissionRes> dctRewardMissions;

    public Double getBalance() {
        return balance;
    }

    public List<DctRewardMissionRes> getDctRewardMissions() {
        return dctRewardMissions;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDctRewardMissions(List<DctRewardMissionRes> dctRewardMissions) {
        this.dctRewardMissions = dctRewardMissions;
    }
}
