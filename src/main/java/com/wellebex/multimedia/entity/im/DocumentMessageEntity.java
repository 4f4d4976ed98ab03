/*
 * Custom message that points to a medical record document. It carries the record type as both a
 * display name and a numeric code, the hospital id, and two external identifiers for locating the
 * record and the visit. It holds data only, with no validation or derived values.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 病历文档消息
 */
public class DocumentMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Readable name that goes with the numeric emrType below.
     */
    private String emrTypeName;
    private Integer emrType;
    /**
     * Boxed Long, so it is null when the payload omits it.
     */
    private Long hosId;
    /**
     * Held as a String, not a number, so identifiers keep any leading zeros or non-digit
     * characters.
     */
    private String accessEmrId;
    private String accessVisitId;

    public String getEmrTypeName() {
        return emrTypeName;
    }

    public void setEmrTypeName(String emrTypeName) {
        this.emrTypeName = emrTypeName;
    }

    public Integer getEmrType() {
        return emrType;
    }

    public void setEmrType(Integer emrType) {
        this.emrType = emrType;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }
}
