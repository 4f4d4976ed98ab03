/*
 * Parcelable department entry with an id, a name and a count; it is the element type that
 * ReferralSectionGroupRes nests inside its own parcel.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralSectionRes implements Parcelable {

    /**
     * sectId : 11
     * sectName : 科室2
     * prDocCount : 3
     */

    private Long sectId;
    private String sectName;
    private Integer prDocCount;

    public Integer getPrDocCount() {
        return prDocCount;
    }

    public Long getSectId() {
        return sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public void setPrDocCount(Integer prDocCount) {
        this.prDocCount = prDocCount;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields go through writeValue or writeString, which encode null, so an unset id
        // or count comes back as null rather than 0.
        dest.writeValue(this.sectId);
        dest.writeString(this.sectName);
        dest.writeValue(this.prDocCount);
    }

    public ReferralSectionRes() {
    }

    protected ReferralSectionRes(Parcel in) {
        // Reads in the write order sectId, sectName, prDocCount; reordering either side would
        // misassign values or fail the Long and Integer casts.
        this.sectId = (Long) in.readValue(Long.class.getClassLoader());
        this.sectName = in.readString();
        this.prDocCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used both by Parcel directly and by ReferralSectionGroupRes through createTypedArrayList to
     * rebuild each list element.
     */
    public static final Parcelable.Creator<ReferralSectionRes> CREATOR = new Parcelable.Creator<ReferralSectionRes>() {
        @Override
        public ReferralSectionRes createFromParcel(Parcel source) {
            return new ReferralSectionRes(source);
        }

        @Override
        public ReferralSectionRes[] newArray(int size) {
            return new ReferralSectionRes[size];
        }
    };
}
