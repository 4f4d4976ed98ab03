/*
 * Plain, non-Parcelable holder for a first-level directory entry: a title, a selected flag and the
 * child entries under it, which are ChildLevelDirectoryEntity objects.
 */
package com.wellebex.report.entity;

import java.util.List;

public class FirstLevelDirectoryEntity {

    private String title;

    private boolean isSelected;

    private List<ChildLevelDirectoryEntity> list;

    public List<ChildLevelDirectoryEntity> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setList(List<ChildLevelDirectoryEntity> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
