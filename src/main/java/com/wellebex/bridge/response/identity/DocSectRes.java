/*
 * Holds one department as a Long id and a name; either may stay null, since the setters accept any
 * value.
 */
package com.wellebex.bridge.response.identity;

/**
 * 科室
 */
public class DocSectRes {
    private Long sectId;
    private String sectName;

    public Long getSectId() {
        return sectId;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }
}
