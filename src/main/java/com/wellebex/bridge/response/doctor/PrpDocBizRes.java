/*
 * Holds one doctor's business settings as a plain mutable bean. Each field is read and written
 * only through its getter and setter, with no checks or defaults. All fields are boxed types, so
 * any value the source did not supply stays null rather than 0 or false. The 0/1 flags are plain
 * Integers, so a setter will store any other number as well. Nothing in this class links
 * restrictConsFeeFlag to hosConsFee.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生业务信息
 */
public class PrpDocBizRes {
    private String consIntro;
    private String sectName;
    /**
     * Long rather than long, so a missing id is null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long sectId;
    private Integer enableReferral;
    private String referralIntro;
    private Integer enableConsult;
    private Integer canEnableConsult; //签约能否开启会诊，0不允许，1允许
    private Integer needSetupSect;//设置执业科室标志，0:不强制，1:强制
    private Integer chargeAsConsult;//是否按照会诊收费（0：否，1：是）
    /**
     * Fees are Double, so they carry binary floating-point rounding: 0.1 + 0.2 yields
     * 0.30000000000000004 rather than 0.3.
     */
    private Double hosConsFee; //医院指导会诊价格
    private Double serviceFee;//主动服务费
    private Integer restrictConsFeeFlag;//是否锁定会诊价格（1:是，按照hosConsFee；0:否，允许自己填写）

    public String getConsIntro() {
        return consIntro;
    }

    public void setConsIntro(String consIntro) {
        this.consIntro = consIntro;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public Long getSectId() {
        return sectId;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public Integer getEnableReferral() {
        return enableReferral;
    }

    public void setEnableReferral(Integer enableReferral) {
        this.enableReferral = enableReferral;
    }

    public String getReferralIntro() {
        return referralIntro;
    }

    public void setReferralIntro(String referralIntro) {
        this.referralIntro = referralIntro;
    }

    public Integer getEnableConsult() {
        return enableConsult;
    }

    public void setEnableConsult(Integer enableConsult) {
        this.enableConsult = enableConsult;
    }

    public Integer getCanEnableConsult() {
        return canEnableConsult;
    }

    public void setCanEnableConsult(Integer canEnableConsult) {
        this.canEnableConsult = canEnableConsult;
    }

    public Integer getNeedSetupSect() {
        return needSetupSect;
    }

    public void setNeedSetupSect(Integer needSetupSect) {
        this.needSetupSect = needSetupSect;
    }

    public Integer getChargeAsConsult() {
        return chargeAsConsult;
    }

    public void setChargeAsConsult(Integer chargeAsConsult) {
        this.chargeAsConsult = chargeAsConsult;
    }

    public Double getHosConsFee() {
        return hosConsFee;
    }

    /**
     * Stores the value as given, with no rounding, range check or null check.
     */
    public void setHosConsFee(Double hosConsFee) {
        this.hosConsFee = hosConsFee;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Integer getRestrictConsFeeFlag() {
        return restrictConsFeeFlag;
    }

    public void setRestrictConsFeeFlag(Integer restrictConsFeeFlag) {
        this.restrictConsFeeFlag = restrictConsFeeFlag;
    }
}
