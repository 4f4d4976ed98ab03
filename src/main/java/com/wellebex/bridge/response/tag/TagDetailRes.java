/*
 * Holds one patient entry under a tag, plus a checked flag, and implements Parcelable so it can be
 * put into an Intent or Bundle. writeToParcel and the Parcel constructor handle the same eight
 * fields in the same order. A Parcel is read back in sequence, so any mismatch shifts every later
 * value. Android uses CREATOR to rebuild single instances and arrays.
 */
package com.wellebex.bridge.response.tag;

import android.os.Parcel;
import android.os.Parcelable;

public class TagDetailRes implements Parcelable {

    private Long relationId;
    private Long patId;
    private String patName;
    private String patHeadPhoto;
    private Integer patAge;
    private String patAgeStr;
    private Integer patSex;
    /**
     * A primitive boolean, so it defaults to false and is sent as a single byte.
     */
    private boolean checked;

    public TagDetailRes() {

    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Long getRelationId() {
        return relationId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Long and Integer fields so that null survives the round
        // trip, and writeString handles null strings itself.
        dest.writeValue(this.relationId);
        dest.writeValue(this.patId);
        dest.writeString(this.patName);
        dest.writeString(this.patHeadPhoto);
        dest.writeValue(this.patAge);
        dest.writeString(this.patAgeStr);
        dest.writeValue(this.patSex);
        // Encodes checked as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field must be added
     * at the same position in both methods.
     */
    protected TagDetailRes(Parcel in) {
        this.relationId = (Long) in.readValue(Long.class.getClassLoader());
        this.patId = (Long) in.readValue(Long.class.getClassLoader());
        this.patName = in.readString();
        this.patHeadPhoto = in.readString();
        this.patAge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.patAgeStr = in.readString();
        this.patSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TagDetailRes> CREATOR = new Parcelable.Creator<TagDetailRes>() {
        @Override
        public TagDetailRes createFromParcel(Parcel source) {
            return new TagDetailRes(source);
        }

        @Override
        public TagDetailRes[] newArray(int size) {
            return new TagDetailRes[size];
        }
    };
}
