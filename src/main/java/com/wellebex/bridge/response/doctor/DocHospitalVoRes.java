/*
 * One hospital entry for a doctor: id, name, address, area code, logo and a coordinate pair, each
 * held unchanged behind its own getter and setter.
 */
package com.wellebex.bridge.response.doctor;

/**
 * 医生签约的医院列表的POJO
 */
public class DocHospitalVoRes {
    private String addr;
    /**
     * areaCode is a String, so its format, including any leading zeros, is kept as given.
     */
    private String areaCode;
    private Long hosId;
    /**
     * Latitude and longitude are separate boxed Doubles, so either can be null while the other is
     * set, and neither is range-checked.
     */
    private Double latitude;
    private String logo;
    private Double longitude;
    private String name;

    public String getAddr() {
        return addr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Long getHosId() {
        return hosId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
