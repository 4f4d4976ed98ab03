/*
 * Holds one department as a code string and a name. Unlike DocSectRes, its id here is text, not a
 * Long.
 */
package com.wellebex.bridge.response.report;

/**
 * 科室
 */
public class DeptRes {
    private String deptNo;
    private String deptName;

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
