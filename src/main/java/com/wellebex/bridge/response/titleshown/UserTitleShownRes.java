/*
 * Holds one physician title option that can be shown and ticked in a list, and gives options a
 * natural order by their numeric code so a list of them can be sorted.
 */
package com.wellebex.bridge.response.titleshown;

/**
 * 医师职称选项：key 为职称编码，value 为职称名称，isChecked 为是否选中；按编码升序排列
 */
public class UserTitleShownRes implements Comparable<UserTitleShownRes> {
    private Integer key;
    private String value;
    private boolean isChecked;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int compareTo(UserTitleShownRes another) {
        // Compares by key alone, so two options with the same code compare equal whatever their
        // names. A null key on either side throws NullPointerException during sorting.
        return key.compareTo(another.key);
    }
}
