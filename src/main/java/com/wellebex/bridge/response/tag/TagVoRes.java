/*
 * Describes one tag by its id, name, patient count, status and the relation ids it covers, plus a
 * checked flag, all through plain accessors.
 */
package com.wellebex.bridge.response.tag;

public class TagVoRes {
    private boolean checked;
    private Integer patNum;
    /**
     * A primitive long array that the getter returns and the setter stores by reference, so a
     * caller that edits the array changes this object's contents. It is null until set.
     */
    private long[] relationId;
    private Boolean status;
    private Long tagId;
    private String tagName;

    public Integer getPatNum() {
        return patNum;
    }

    public long[] getRelationId() {
        return relationId;
    }

    public Boolean getStatus() {
        return status;
    }

    public Long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPatNum(Integer patNum) {
        this.patNum = patNum;
    }

    public void setRelationId(long[] relationId) {
        this.relationId = relationId;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
