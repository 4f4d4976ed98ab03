/*
 * Serializable summary of a prescribed drug: name, spec, single and total dose with their units,
 * frequency, usage, duration, price and a prescription key. All fields are protected, with plain
 * getters and setters that do no checks. No serialVersionUID is declared, so Java serialization
 * computes one from the class's shape. Adding or changing fields can therefore stop older
 * serialized forms from reading back.
 */
package com.wellebex.bridge.response.prescription;

import java.io.Serializable;

public class PrescriptionDrugRes implements Serializable {
    protected String drugName;
    /**
     * Double rather than Integer, so fractional durations are allowed and unset reads as null.
     */
    protected Double duration;
    protected String frequency;
    protected String prescriptionKey;
    /**
     * Double is binary floating point, so sums of prices can pick up rounding error, for example
     * 0.1 plus 0.2 gives 0.30000000000000004.
     */
    protected Double price;
    /**
     * Each amount is paired with its own unit field, and nothing here converts between the single
     * and total units.
     */
    protected Double singleDose;
    protected String singleDoseUnit;
    protected String spec;
    protected Double totalDose;
    protected String totalDoseUnit;
    protected String usage;
    public String getDrugName() {
        return drugName;
    }
    public Double getDuration() {
        return duration;
    }
    public String getFrequency() {
        return frequency;
    }
    public String getPrescriptionKey() {
        return prescriptionKey;
    }
    /**
     * Unboxing a null price to double throws NullPointerException.
     */
    public Double getPrice() {
        return price;
    }
    public Double getSingleDose() {
        return singleDose;
    }
    public String getSingleDoseUnit() {
        return singleDoseUnit;
    }
    public String getSpec() {
        return spec;
    }
    /**
     * totalDose is stored as given; it is not computed from singleDose, frequency and duration.
     */
    public Double getTotalDose() {
        return totalDose;
    }
    public String getTotalDoseUnit() {
        return totalDoseUnit;
    }
    public String getUsage() {
        return usage;
    }
    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
    public void setDuration(Double duration) {
        this.duration = duration;
    }
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
    public void setPrescriptionKey(String prescriptionKey) {
        this.prescriptionKey = prescriptionKey;
    }
    public void setPrice(Double price) {
        this.price = price;
    }
    public void setSingleDose(Double singleDose) {
        this.singleDose = singleDose;
    }
    public void setSingleDoseUnit(String singleDoseUnit) {
        this.singleDoseUnit = singleDoseUnit;
    }
    public void setSpec(String spec) {
        this.spec = spec;
    }
    public void setTotalDose(Double totalDose) {
        this.totalDose = totalDose;
    }
    public void setTotalDoseUnit(String totalDoseUnit) {
        this.totalDoseUnit = totalDoseUnit;
    }
    public void setUsage(String usage) {
        this.usage = usage;
    }
}
