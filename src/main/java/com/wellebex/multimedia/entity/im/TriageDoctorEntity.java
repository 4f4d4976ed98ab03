/*
 * One recommended doctor inside a triage message: name, head photo, medical level name, hospital
 * name, specialties and price, all kept as strings. It does not extend the base message entity, so
 * it is not a message by itself. It is Serializable so that it can travel inside the docs list of
 * TriageMessageEntity.
 */
package com.wellebex.multimedia.entity.im;

import java.io.Serializable;

/**
 * 分诊推荐的医生
 */
public class TriageDoctorEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String headPhoto;
    private String mediLevelName;
    private String hosName;
    private String goodAt;
    /**
     * The price is a String and is shown as received; no numeric parsing or formatting happens
     * here.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
