/*
 * Carries a single caId back to the caller, which stays null until setCaId is called.
 */
package com.wellebex.bridge.response.casign;

public class AddCaAuthSignVO {
    private Long caId;

    public AddCaAuthSignVO() {
    }

    public Long getCaId() {
        return caId;
    }

    public void setCaId(Long caId) {
        this.caId = caId;
    }
}
