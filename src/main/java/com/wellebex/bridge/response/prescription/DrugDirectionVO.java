/*
 * Holds a single direction URL string, set and read through a plain getter and setter with no
 * validation.
 */
package com.wellebex.bridge.response.prescription;

public class DrugDirectionVO {
    /**
     * 药品说明书URL
     */
    private String directionUrl;

    public String getDirectionUrl() {
        return directionUrl;
    }

    public void setDirectionUrl(String directionUrl) {
        this.directionUrl = directionUrl;
    }
}
