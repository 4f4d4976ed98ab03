/*
 * Carries a single count of visit tasks for the current day, read and written through one getter
 * and setter pair.
 */
package com.wellebex.bridge.response.followup;

/**
 * 当日任务
 */
public class CurrentDayVisitVo {

    private Integer visitTaskNum;                   //　当日任务

    public Integer getVisitTaskNum() {
        return visitTaskNum;
    }

    public void setVisitTaskNum(Integer visitTaskNum) {
        this.visitTaskNum = visitTaskNum;
    }
}
