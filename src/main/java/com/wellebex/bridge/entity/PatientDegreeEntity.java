/*
 * Holds one severity level, and its natural order sorts ascending by code so that sorted lists run
 * from mild to severe codes.
 */
package com.wellebex.bridge.entity;

/**
 * 病情程度：按 code 升序排列
 */
public class PatientDegreeEntity implements Comparable<PatientDegreeEntity> {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(PatientDegreeEntity another) {
        // Uses a three-way comparison rather than subtraction. For example, code 1 against 3 gives
        // -1, and 3 against 3 gives 0.
        return code < another.code ? -1 : (code == another.code ? 0 : 1);
    }
}
