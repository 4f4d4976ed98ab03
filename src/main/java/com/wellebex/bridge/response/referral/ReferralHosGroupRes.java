/*
 * Parcelable group that carries an id, a name, a member count and a nested list of
 * ReferralAreaGroupRes, so the whole tree can pass through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, groupId, groupName,
 * memberCount, then areaGroups, because a Parcel stores values by position with no field names.
 * The nested list is rebuilt through ReferralAreaGroupRes.CREATOR, so that type's own write and
 * read order must stay in step too.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReferralHosGroupRes implements Parcelable {
    private Long groupId;
    private String groupName;
    private Integer memberCount;
    private List<ReferralAreaGroupRes> areaGroups;


    public List<ReferralAreaGroupRes> getAreaGroups() {
        return areaGroups;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setAreaGroups(List<ReferralAreaGroupRes> areaGroups) {
        this.areaGroups = areaGroups;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields so that null survives the round trip; writeLong
        // on a null Long would throw while unboxing.
        dest.writeValue(this.groupId);
        dest.writeString(this.groupName);
        dest.writeValue(this.memberCount);
        // A null list is written as a marker and comes back as null from createTypedArrayList, not
        // as an empty list.
        dest.writeTypedList(this.areaGroups);
    }

    public ReferralHosGroupRes() {
    }

    protected ReferralHosGroupRes(Parcel in) {
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        this.memberCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.areaGroups = in.createTypedArrayList(ReferralAreaGroupRes.CREATOR);
    }

    /**
     * Parcel looks up this public static final field named CREATOR to rebuild the type; renaming
     * it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<ReferralHosGroupRes> CREATOR = new Parcelable.Creator<ReferralHosGroupRes>() {
        @Override
        public ReferralHosGroupRes createFromParcel(Parcel source) {
            return new ReferralHosGroupRes(source);
        }

        @Override
        public ReferralHosGroupRes[] newArray(int size) {
            return new ReferralHosGroupRes[size];
        }
    };
}
