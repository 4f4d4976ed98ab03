/*
 * Groups report items under one department, named by deptNo and deptName, with the items list held
 * by reference and null until set.
 */
package com.wellebex.bridge.response.report;

import java.util.List;

public class ReportSearchListRes {

    private String deptName;
    private String deptNo;
    /**
     * Each item also has its own deptNo and deptName, and nothing here keeps them in step with
     * this group's values.
     */
    private List<ReportItemTypeRes> items;

    public String getDeptName() {
        return this.deptName;
    }

    public String getDeptNo() {
        return this.deptNo;
    }

    public List<ReportItemTypeRes> getItems() {
        return this.items;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public void setItems(List<ReportItemTypeRes> items) {
        this.items = items;
    }
}
