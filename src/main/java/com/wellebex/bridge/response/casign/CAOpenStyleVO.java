/*
 * Plain holder of a caParam string and two Integer modes with no defaults, so a fresh instance
 * reports null for all three until they are set.
 */
package com.wellebex.bridge.response.casign;

public class CAOpenStyleVO {
    private String caParam;
    /**
     * docSignModel and phaSignMode are independent fields, and nothing here ties one to the other.
     */
    private Integer docSignModel;
    private Integer phaSignMode;

    public String getCaParam() {
        return caParam;
    }

    public Integer getDocSignModel() {
        return docSignModel;
    }

    public Integer getPhaSignMode() {
        return phaSignMode;
    }

    public void setCaParam(String caParam) {
        this.caParam = caParam;
    }

    public void setDocSignModel(Integer docSignModel) {
        this.docSignModel = docSignModel;
    }

    public void setPhaSignMode(Integer phaSignMode) {
        this.phaSignMode = phaSignMode;
    }
}
