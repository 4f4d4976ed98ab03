/*
 * Local location message with a latitude, a longitude and an address string.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 地理位置消息
 */
public class MultimediaChatLocationEntity extends BaseCustomMessageEntity {

    /**
     * Boxed Double, so missing coordinates stay null; unboxing a null into a double throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String address;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
