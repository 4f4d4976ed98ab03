/*
 * Wraps the single plan id returned after a follow-up plan is set.
 */
package com.wellebex.bridge.response.followup;

public class FollowupSetPlanRes{

    private Long dvppId;

    public Long getDvppId() {
        return dvppId;
    }

    public void setDvppId(Long dvppId) {
        this.dvppId = dvppId;
    }

    /**
     * Renders the id for logging; a null id prints as dvppId=null.
     */
    @Override
    public String toString() {
        return "FollowupSetPlanRes{" +
                "dvppId=" + dvppId +
                '}';
    }

}
