/*
 * Dictionary entry for a department type that exposes its number and name as the base class's key
 * and value and carries the departments under it.
 */
package com.wellebex.bridge.response.report;

import com.wellebex.bridge.response.base.DictionaryBaseRes;

import java.util.List;

public class DeptTypeRes extends DictionaryBaseRes {
    private String deptTypeName;
    private String deptTypeNo;
    private List<DeptRes> depts;

    /**
     * getKey returns deptTypeNo and getValue returns deptTypeName, so code working through
     * DictionaryBaseRes sees the number as key and the name as value; both are null until set.
     */
    @Override
    public String getKey() {
        return this.deptTypeNo;
    }

    @Override
    public String getValue() {
        return this.deptTypeName;
    }

    public String getDeptTypeName() {
        return this.deptTypeName;
    }

    public String getDeptTypeNo() {
        return this.deptTypeNo;
    }

    public List<DeptRes> getDepts() {
        return this.depts;
    }

    public void setDeptTypeName(String deptTypeName) {
        this.deptTypeName = deptTypeName;
    }

    public void setDeptTypeNo(String deptTypeNo) {
        this.deptTypeNo = deptTypeNo;
    }

    public void setDepts(List<DeptRes> depts) {
        this.depts = depts;
    }
}
