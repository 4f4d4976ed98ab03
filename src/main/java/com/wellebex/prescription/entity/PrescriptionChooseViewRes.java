/*
 * Plain holder for one drug's display values (description, name, spec, unit price and two unit
 * texts), filled through setters and read through getters. Every field is a String, including the
 * price, so no parsing or number checks happen here. A field never set reads back as null.
 */
package com.wellebex.prescription.entity;

/**
 * 功能描述:处方选择视图res
 */
public class PrescriptionChooseViewRes {

    private String drugDesc;
    private String drugName;
    private String drugSepc;
    private String drugSinglePrice;
    private String drugSingleUt;
    private String drugTotalUt;

    public String getDrugDesc() {
        return drugDesc;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSepc() {
        return drugSepc;
    }

    public String getDrugSinglePrice() {
        return drugSinglePrice;
    }

    public String getDrugSingleUt() {
        return drugSingleUt;
    }

    public String getDrugTotalUt() {
        return drugTotalUt;
    }

    public void setDrugDesc(String drugDesc) {
        this.drugDesc = drugDesc;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSepc(String drugSepc) {
        this.drugSepc = drugSepc;
    }

    public void setDrugSinglePrice(String drugSinglePrice) {
        this.drugSinglePrice = drugSinglePrice;
    }

    public void setDrugSingleUt(String drugSingleUt) {
        this.drugSingleUt = drugSingleUt;
    }

    public void setDrugTotalUt(String drugTotalUt) {
        this.drugTotalUt = drugTotalUt;
    }
}
