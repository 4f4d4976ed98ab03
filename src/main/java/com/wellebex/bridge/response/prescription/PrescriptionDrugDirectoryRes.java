/*
 * Top-level drug category holding a type code, a name and a list of
 * PrescriptionDrugDirectorySecondRes subcategories.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

public class PrescriptionDrugDirectoryRes {
    private String drugTypeCode;
    private String drugTypeName;
    /**
     * The setter stores the caller's list directly, and the field stays null until it is set.
     */
    private List<PrescriptionDrugDirectorySecondRes> items;

    public String getDrugTypeCode() {
        return drugTypeCode;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public List<PrescriptionDrugDirectorySecondRes> getItems() {
        return items;
    }

    public void setDrugTypeCode(String drugTypeCode) {
        this.drugTypeCode = drugTypeCode;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }

    public void setItems(List<PrescriptionDrugDirectorySecondRes> items) {
        this.items = items;
    }
}
