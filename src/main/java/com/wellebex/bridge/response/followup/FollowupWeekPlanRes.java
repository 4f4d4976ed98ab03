/*
 * Models one day of a weekly follow-up view: the day of the month, a weekday label, a today flag
 * and that day's patient tasks as FollowupWeekPlanPatRes items.
 */
package com.wellebex.bridge.response.followup;

import java.util.List;

public class FollowupWeekPlanRes {

    private Integer dayOfMonth;
    private String dayOfWeek;
    /**
     * Integer flag rather than boolean, so the sender decides which value marks today; it is null
     * when unset.
     */
    private Integer isToday;

    private List<FollowupWeekPlanPatRes> patTasks;

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public Integer getIsToday() {
        return isToday;
    }

    public List<FollowupWeekPlanPatRes> getPatTasks() {
        return patTasks;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setIsToday(Integer isToday) {
        this.isToday = isToday;
    }

    /**
     * Stores the list reference as given, so later changes to that list show up here.
     */
    public void setPatTasks(List<FollowupWeekPlanPatRes> patTasks) {
        this.patTasks = patTasks;
    }
}
