/*
 * Holds one inpatient record of ten string fields and can be passed between Android components
 * inside a Parcel. writeToParcel writes the ten strings in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so a write followed by
 * a read gives back equal field values. The empty constructor builds instances for JSON parsing,
 * and the setters change fields afterwards.
 */
package com.wellebex.bridge.response.patient;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, including age, so numeric use of the age needs parsing by the caller.
 */
public class InHosPatRes implements Parcelable {
    /**
     * 住院号
     */
    private String accZyId;
    /**
     * 患者Id
     */
    private String accessPatId;
    /**
     * 患者年龄
     */
    private String age;
    /**
     * 床位号
     */
    private String bedNo;
    /**
     * 出院诊断
     */
    private String diagnose;
    /**
     * 身份证号
     */
    private String idCardNo;
    /**
     * 证件类型
     */
    private String idCardType;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 患者性别
     */
    private String sex;
    /**
     * 患者病区
     */
    private String ward;

    /** For the JSON parser, which builds the list rows of 40180.100. */
    public InHosPatRes() {
    }

    /**
     * The read order is accessPatId, patName, age, sex, idCardType,
     * idCardNo, ward, bedNo, diagnose, accZyId. A new field must go at the same position in
     * writeToParcel, or every later value shifts.
     */
    protected InHosPatRes(Parcel in) {
        // Parcel.readString returns null where null was written, so fields left unset stay null
        // after the round trip.
        accessPatId = in.readString();
        patName = in.readString();
        age = in.readString();
        sex = in.readString();
        idCardType = in.readString();
        idCardNo = in.readString();
        ward = in.readString();
        bedNo = in.readString();
        diagnose = in.readString();
        accZyId = in.readString();
    }

    public String getAccZyId() {
        return accZyId;
    }

    public String getAccessPatId() {
        return accessPatId;
    }

    public String getAge() {
        return age;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getPatName() {
        return patName;
    }

    public String getSex() {
        return sex;
    }

    public String getWard() {
        return ward;
    }

    public void setAccZyId(String accZyId) {
        this.accZyId = accZyId;
    }

    public void setAccessPatId(String accessPatId) {
        this.accessPatId = accessPatId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming it or making it non-static stops unparceling.
     */
    public static final Creator<InHosPatRes> CREATOR = new Creator<InHosPatRes>() {
        @Override
        public InHosPatRes createFromParcel(Parcel in) {
            return new InHosPatRes(in);
        }

        @Override
        public InHosPatRes[] newArray(int size) {
            // Gives an array of the requested size whose entries are all null.
            return new InHosPatRes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored; only the ten strings are written one after another,
        // with no field names or count.
        parcel.writeString(accessPatId);
        parcel.writeString(patName);
        parcel.writeString(age);
        parcel.writeString(sex);
        parcel.writeString(idCardType);
        parcel.writeString(idCardNo);
        parcel.writeString(ward);
        parcel.writeString(bedNo);
        parcel.writeString(diagnose);
        parcel.writeString(accZyId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; only the CONTENTS_FILE_DESCRIPTOR bit
        // would mark one.
        return 0;
    }
}
