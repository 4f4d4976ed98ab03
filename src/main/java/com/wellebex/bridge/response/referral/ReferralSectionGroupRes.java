/*
 * Parcelable section group holding an id, a name and a list of ReferralSectionRes that it writes
 * and rebuilds as one nested structure. writeToParcel writes groupId, groupName, then sections,
 * and the Parcel constructor must read them back in that order, since a Parcel keeps values by
 * position only. The sections are nested through writeTypedList and rebuilt with
 * ReferralSectionRes.CREATOR, so a change to that class's parcel layout changes this one's too.
 */
package com.wellebex.bridge.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReferralSectionGroupRes implements Parcelable {


    /**
     * groupId : 1
     * groupName : 主科分组2
     * sections : [{"sectId":11,"sectName":"科室2","prDocCount":3},{"sectId":18,"sectName":"人流科","prDocCount":2},{"sectId":19,"sectName":"其它科","prDocCount":2}]
     */

    private Long groupId;
    private String groupName;
    private List<ReferralSectionRes> sections;

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ReferralSectionRes> getSections() {
        return sections;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSections(List<ReferralSectionRes> sections) {
        this.sections = sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupId);
        dest.writeString(this.groupName);
        // A null sections list comes back as null, while an empty list comes back as an empty
        // list.
        dest.writeTypedList(this.sections);
    }

    public ReferralSectionGroupRes() {
    }

    protected ReferralSectionGroupRes(Parcel in) {
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        // Each section is built by ReferralSectionRes.CREATOR, which reads the fields that
        // ReferralSectionRes.writeToParcel wrote for it.
        this.sections = in.createTypedArrayList(ReferralSectionRes.CREATOR);
    }

    public static final Parcelable.Creator<ReferralSectionGroupRes> CREATOR = new Parcelable.Creator<ReferralSectionGroupRes>() {
        @Override
        public ReferralSectionGroupRes createFromParcel(Parcel source) {
            return new ReferralSectionGroupRes(source);
        }

        @Override
        public ReferralSectionGroupRes[] newArray(int size) {
            return new ReferralSectionGroupRes[size];
        }
    };
}
