/*
 * Describes one patient's task on a given day of the week plan, with identity fields plus a status
 * code. FollowupWeekPlanRes groups these items into a list for each day.
 */
package com.wellebex.bridge.response.followup;

public class FollowupWeekPlanPatRes{

    private String patAgeDesc;        //年龄
    private Long patId;               //患者人员编号
    private String patName;           //患者姓名
    private Integer patSex;              //患者性别
    /**
     * Status is an integer code, not an enum, so a value outside 0, 1 and 2 passes through
     * unchecked; null means no status was set.
     */
    private Integer status;            // 0, 1, 2 完成/未完成/漏访

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
