/*
 * Pairs a section type code with its list of ReferralSectionGroupRes. Unlike the groups it holds,
 * this class is not Parcelable, so passing it through a Parcel means sending the groups on their
 * own and carrying sectType separately.
 */
package com.wellebex.bridge.response.referral;

import java.util.List;

public class ReferralSectionTypeRes {

    /**
     * sectType : 1
     * sectionGroups : [{"groupId":1,"groupName":"主科分组1","sections":[{"sectId":1,"sectName":"呼吸与危重症医学科","prDocCount":3},{"sectId":2,"sectName":"感染科","prDocCount":2},{"sectId":3,"sectName":"流行病与健康管理科","prDocCount":2}]},{"groupId":1,"groupName":"主科分组2","sections":[{"sectId":11,"sectName":"科室2","prDocCount":3},{"sectId":18,"sectName":"人流科","prDocCount":2},{"sectId":19,"sectName":"其它科","prDocCount":2}]}]
     */

    private Integer sectType;
    private List<ReferralSectionGroupRes> sectionGroups;


    public Integer getSectType() {
        return sectType;
    }

    public List<ReferralSectionGroupRes> getSectionGroups() {
        return sectionGroups;
    }

    public void setSectType(Integer sectType) {
        this.sectType = sectType;
    }

    public void setSectionGroups(List<ReferralSectionGroupRes> sectionGroups) {
        this.sectionGroups = sectionGroups;
    }

}
