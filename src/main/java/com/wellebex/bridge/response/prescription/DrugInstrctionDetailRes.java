/*
 * Groups two drug name strings and a tips string with a list of DrugInstrctionItemDetailRes
 * entries into one mutable bean, with no validation and no defaults.
 */
package com.wellebex.bridge.response.prescription;

import java.util.List;

public class DrugInstrctionDetailRes {
    private String drugChemName;

    private String drugTradeName;

    private String tips;

    private List<DrugInstrctionItemDetailRes> items;


    public String getDrugChemName() {
        return drugChemName;
    }

    public String getDrugTradeName() {
        return drugTradeName;
    }

    public List<DrugInstrctionItemDetailRes> getItems() {
        return items;
    }

    public String getTips() {
        return tips;
    }

    public void setDrugChemName(String drugChemName) {
        this.drugChemName = drugChemName;
    }

    public void setDrugTradeName(String drugTradeName) {
        this.drugTradeName = drugTradeName;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getItems; nothing here rejects a null list.
     */
    public void setItems(List<DrugInstrctionItemDetailRes> items) {
        this.items = items;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
