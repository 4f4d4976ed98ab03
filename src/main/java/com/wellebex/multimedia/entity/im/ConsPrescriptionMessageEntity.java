/*
 * Carries a prescription message with diagnosis, patient, hospital, batch, visit and prescription
 * ids, an rp string and a date string. toJsonString turns it into a nested string, and as a
 * Parcelable, as well as a Serializable, it can be passed between Android components.
 * writeToParcel and the Parcel constructor must write and read the twelve values in exactly the
 * same order. The CREATOR field is what the platform uses to rebuild instances and arrays.
 */
package com.wellebex.multimedia.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.json.RequestParams2;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 处方消息.
 */

public class ConsPrescriptionMessageEntity extends BaseCustomMessageEntity implements Serializable, Parcelable {

    private static final long serialVersionUID = -5354397692852623771L;

    /** 诊断结果 */
    private String            diagResult;

    /** 患者姓名 */
    private String            patName;

    /** 所属医院 */
    private String            hosName;

    /** 批次号 */
    private Long              batchNo;

    /** 就诊id */
    private String            accessVisitId;

    /** 患者号 */
    private String            accessCode;

    /** 处方id */
    private Long              pscriptId;

    /** 处方id */
    private List<Long>        pscriptIds;

    /** rp */
    private String            rp;

    /**
     * Public no-argument form for filling through setters; the protected Parcel form exists for
     * CREATOR.
     */
    public ConsPrescriptionMessageEntity() {
    }


    /** 日期. */
    private String dateStr;

    public String getAccessCode() {
        return accessCode;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDiagResult() {
        return diagResult;
    }

    public String getHosName() {
        return hosName;
    }

    /**
     * Overrides a base accessor, so reads through the base type return this class's patName.
     */
    @Override
    public String getPatName() {
        return patName;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public List<Long> getPscriptIds() {
        return pscriptIds;
    }

    public String getRp() {
        return rp;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setBatchNo(Long batchNo) {
        this.batchNo = batchNo;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    @Override
    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    public void setPscriptIds(List<Long> pscriptIds) {
        this.pscriptIds = pscriptIds;
    }

    public void setRp(String rp) {
        this.rp = rp;
    }

    /**
     * Both the single pscriptId and the pscriptIds list are sent, and neither is derived from the
     * other; rp and dateStr go last in data.
     */
    @Override
    public String toJsonString() {
        RequestParams2 result = new RequestParams2();
        result.put("event", event);
        result.put("classType", classType);

        RequestParams2 data = new RequestParams2();
        data.put("diagResult", diagResult);
        data.put("hosName", hosName);
        data.put("patName", patName);
        data.put("accessVisitId", accessVisitId);
        data.put("accessCode", accessCode);
        data.put("batchNo", batchNo);
        data.put("pscriptId", pscriptId);
        data.put("pscriptIds", pscriptIds);
        data.put("rp", rp);
        data.put("dateStr", dateStr);
        result.put("data", data);
        return result.toString();
    }

    /**
     * Exposes the serialization constant as a static long; it plays no part in the Parcelable
     * path.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diagResult);
        dest.writeString(this.patName);
        dest.writeString(this.hosName);
        dest.writeValue(this.batchNo);
        dest.writeString(this.accessVisitId);
        dest.writeString(this.accessCode);
        dest.writeValue(this.pscriptId);
        dest.writeList(this.pscriptIds);
        dest.writeString(this.rp);
        dest.writeString(this.dateStr);
        dest.writeInt(this.event);
        dest.writeString(this.classType);
    }

    protected ConsPrescriptionMessageEntity(Parcel in) {
        this.diagResult = in.readString();
        this.patName = in.readString();
        this.hosName = in.readString();
        // readValue returns Object, so the cast restores the Long; a null written by writeValue
        // comes back as null.
        this.batchNo = (Long) in.readValue(Long.class.getClassLoader());
        this.accessVisitId = in.readString();
        this.accessCode = in.readString();
        this.pscriptId = (Long) in.readValue(Long.class.getClassLoader());
        // readList fills an existing list, so a new ArrayList is created first to give it a
        // target.
        this.pscriptIds = new ArrayList<Long>();
        in.readList(this.pscriptIds, Long.class.getClassLoader());
        this.rp = in.readString();
        this.dateStr = in.readString();
        this.event = in.readInt();
        this.classType = in.readString();
    }

    /**
     * Android finds this public static field by name when unparceling; createFromParcel delegates
     * to the protected constructor, and newArray only allocates.
     */
    public static final Parcelable.Creator<ConsPrescriptionMessageEntity> CREATOR = new Parcelable.Creator<ConsPrescriptionMessageEntity>() {
        @Override
        public ConsPrescriptionMessageEntity createFromParcel(Parcel source) {
            return new ConsPrescriptionMessageEntity(source);
        }

        @Override
        public ConsPrescriptionMessageEntity[] newArray(int size) {
            return new ConsPrescriptionMessageEntity[size];
        }
    };
}
