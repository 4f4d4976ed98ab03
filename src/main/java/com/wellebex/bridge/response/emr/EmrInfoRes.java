/*
 * Carries the header of one record (hospital, department, patient, type, ids, expected date and
 * fb1) and makes it Parcelable. The two boxed numbers go through writeValue and readValue, which
 * store a type tag with each value so that null comes back as null. The Strings use writeString
 * and readString. writeToParcel and the Parcel constructor must list the nine fields in the same
 * order.
 */
package com.wellebex.bridge.response.emr;

import android.os.Parcel;
import android.os.Parcelable;

public class EmrInfoRes implements Parcelable {
    /**
     * 医院ID
     */
    private Long hosId;
    /**
     * 医院名称
     */
    private String hosName;
    /**
     * 接诊科室名称
     */
    private String deptName;
    /**
     * 病人姓名
     */
    private String patName;

    /**
     * 归档类型
     */
    private Integer emrType;

    /**
     * 小结id
     */
    private String accessEmrId;
    /**
     * 就诊id
     */
    private String accessVisitId;
    /**
     * 预产期
     */
    private String expectDate;
    /**
     * 接诊医生名称
     */
    private String fb1;

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public String getDeptName() {
        return deptName;
    }

    public Integer getEmrType() {
        return emrType;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public String getFb1() {
        return fb1;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getPatName() {
        return patName;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmrType(Integer emrType) {
        this.emrType = emrType;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public void setFb1(String fb1) {
        this.fb1 = fb1;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type first, so a null hosId is written as a null tag
        // and read back as null without a separate marker byte.
        dest.writeValue(this.hosId);
        dest.writeString(this.hosName);
        dest.writeString(this.deptName);
        dest.writeString(this.patName);
        dest.writeValue(this.emrType);
        dest.writeString(this.accessEmrId);
        dest.writeString(this.accessVisitId);
        dest.writeString(this.expectDate);
        // fb1 is written last. A new field must be added at the same position in both this method
        // and the Parcel constructor, or every later read is shifted.
        dest.writeString(this.fb1);
    }

    public EmrInfoRes() {
    }

    protected EmrInfoRes(Parcel in) {
        // readValue returns Object, hence the cast. It yields null when null was written, so hosId
        // and emrType can be null after unparceling.
        this.hosId = (Long) in.readValue(Long.class.getClassLoader());
        this.hosName = in.readString();
        this.deptName = in.readString();
        this.patName = in.readString();
        this.emrType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.accessEmrId = in.readString();
        this.accessVisitId = in.readString();
        this.expectDate = in.readString();
        this.fb1 = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<EmrInfoRes> CREATOR = new Parcelable.Creator<EmrInfoRes>() {
        @Override
        public EmrInfoRes createFromParcel(Parcel source) {
            return new EmrInfoRes(source);
        }

        @Override
        public EmrInfoRes[] newArray(int size) {
            return new EmrInfoRes[size];
        }
    };
}
