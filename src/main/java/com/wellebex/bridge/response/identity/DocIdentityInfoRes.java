/*
 * Mutable holder of sixteen boxed or reference fields: section, hos and acId ids, their names,
 * profile text, a level code with its label, a label list, an invitation flag and a phone split
 * into area and number. Every accessor only stores or returns a value, so nothing is validated,
 * and absent values stay null rather than defaulting to 0 or false.
 */
package com.wellebex.bridge.response.identity;

import java.util.List;

public class DocIdentityInfoRes {

    /**
     * Stored separately from consParentSectName, and nothing here checks that the two agree; the
     * same holds for the son-section and hos id/name pairs below.
     */
    private Long consParentSectId;

    private Long consSonSectId;

    private Long hosId;

    private String consParentSectName;

    private String consSonSectName;

    private String hosName;

    private String headPhoto;

    private String name;

    /**
     * mediLevel and mediLevelName are set independently, so changing the code does not update the
     * label.
     */
    private Integer mediLevel;

    private String mediLevelName;

    /**
     * The getter and setter pass the list reference through unchanged, so a caller editing the
     * returned list edits this object.
     */
    private List<String> goodAtLabel;

    private String resume;

    private Long acId;

    /**
     * A Boolean rather than a boolean: null means no value was set, which is distinct from false,
     * and unboxing it, as in if (getInvitationResult()), throws NullPointerException.
     */
    private Boolean invitationResult;

    /**
     * The area number and the phone number are separate strings; joining them for display is left
     * to callers.
     */
    private String sectPhoneAreaNo;

    private String sectPhoneNo;

    public Long getAcId() {
        return acId;
    }

    public Long getConsParentSectId() {
        return consParentSectId;
    }

    public String getConsParentSectName() {
        return consParentSectName;
    }

    public Long getConsSonSectId() {
        return consSonSectId;
    }

    public String getConsSonSectName() {
        return consSonSectName;
    }

    public List<String> getGoodAtLabel() {
        return goodAtLabel;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public Boolean getInvitationResult() {
        return invitationResult;
    }

    public Integer getMediLevel() {
        return mediLevel;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public String getName() {
        return name;
    }

    public String getResume() {
        return resume;
    }

    public String getSectPhoneAreaNo() {
        return sectPhoneAreaNo;
    }

    public String getSectPhoneNo() {
        return sectPhoneNo;
    }

    public void setAcId(Long acId) {
        this.acId = acId;
    }

    public void setConsParentSectId(Long consParentSectId) {
        this.consParentSectId = consParentSectId;
    }

    public void setConsParentSectName(String consParentSectName) {
        this.consParentSectName = consParentSectName;
    }

    public void setConsSonSectId(Long consSonSectId) {
        this.consSonSectId = consSonSectId;
    }

    public void setConsSonSectName(String consSonSectName) {
        this.consSonSectName = consSonSectName;
    }

    public void setGoodAtLabel(List<String> goodAtLabel) {
        this.goodAtLabel = goodAtLabel;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setInvitationResult(Boolean invitationResult) {
        this.invitationResult = invitationResult;
    }

    public void setMediLevel(Integer mediLevel) {
        this.mediLevel = mediLevel;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setSectPhoneAreaNo(String sectPhoneAreaNo) {
        this.sectPhoneAreaNo = sectPhoneAreaNo;
    }

    public void setSectPhoneNo(String sectPhoneNo) {
        this.sectPhoneNo = sectPhoneNo;
    }
}
