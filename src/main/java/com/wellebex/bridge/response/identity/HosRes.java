/*
 * Holds a hosId, name, address, area code, logo string and a latitude/longitude pair. All are
 * boxed or reference types, so any one can be null.
 */
package com.wellebex.bridge.response.identity;

public class HosRes {
    private Long hosId;
    private String addr;
    private String areaCode;
    /**
     * A missing coordinate is null, so check both latitude and longitude before unboxing them into
     * a distance or map calculation.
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
