/*
 * Reports as an Integer whether a consultation opinion may still be changed; null means the flag
 * was never set.
 */
package com.wellebex.bridge.response.groupconsultation;

public class AllowModifyOpinionRes {

    private Integer allowModifyOpinion;     //是否允许修改(允许修改:1 不允许:0)

    public Integer getAllowModifyOpinion() {
        return allowModifyOpinion;
    }

    public void setAllowModifyOpinion(Integer allowModifyOpinion) {
        this.allowModifyOpinion = allowModifyOpinion;
    }
}
