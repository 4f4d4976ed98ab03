/*
 * Subcategory entry with only a type code and a name, used as the element type of the items list
 * in PrescriptionDrugDirectoryRes. Both fields stay null until set.
 */
package com.wellebex.bridge.response.prescription;

public class PrescriptionDrugDirectorySecondRes {


    private String drugTypeCode;
    private String drugTypeName;

    public String getDrugTypeCode() {
        return drugTypeCode;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public void setDrugTypeCode(String drugTypeCode) {
        this.drugTypeCode = drugTypeCode;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }
}
