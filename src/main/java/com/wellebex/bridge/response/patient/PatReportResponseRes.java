/*
 * Returns only a relationId, a Long that stays null until a caller assigns it through the setter.
 */
package com.wellebex.bridge.response.patient;

public class PatReportResponseRes {

    private Long relationId;

    public PatReportResponseRes() {
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

}
