/*
 * Holds one drug line of a prescription, kept in EmrYzInfoRes.drugs, as four plain Strings.
 */
package com.wellebex.bridge.response.emr;

public class EmrRpDrugRes {
    /**
     * 药品名称
     */
    private String drugName;
    /**
     * 药品规格
     */
    private String drugSpec;
    /**
     * 药品用量
     */
    private String drugAmount;
    /**
     * 药品用法
     */
    private String usAge;

    /**
     * The amount is a String, so it is returned as given and is never parsed or checked here. The
     * usage field keeps the spelling usAge in both of its accessors.
     */
    public String getDrugAmount() {
        return drugAmount;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public String getUsAge() {
        return usAge;
    }

    public void setDrugAmount(String drugAmount) {
        this.drugAmount = drugAmount;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setUsAge(String usAge) {
        this.usAge = usAge;
    }
}
