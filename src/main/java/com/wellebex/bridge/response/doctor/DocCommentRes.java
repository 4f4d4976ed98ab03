/*
 * One patient comment as shown to a doctor: text, date, id, label list, level, patient name and
 * star rating, each a plain field with a getter and setter.
 */
package com.wellebex.bridge.response.doctor;

import java.util.List;

/**
 * 医生收到患者评论列表的POJO
 */
public class DocCommentRes {
    private String cmtContent;//评论内容
    /**
     * The date is kept as a String; no parsing or format check happens here.
     */
    private String cmtDate;//评论日期
    private Long cmtId;//评论ID
    /**
     * The label list is stored by reference and may be null or empty; callers that iterate it need
     * to check.
     */
    private List<String> cmtLabelList;//评论标签列表
    private String cmtLevel;//评论等级
    private String patName;//病人姓名
    /**
     * Boxed Integer with no range check, so any value or null is accepted.
     */
    private Integer star;//星级

    public String getCmtContent() {
        return cmtContent;
    }

    public String getCmtDate() {
        return cmtDate;
    }

    public Long getCmtId() {
        return cmtId;
    }

    public List<String> getCmtLabelList() {
        return cmtLabelList;
    }

    public String getCmtLevel() {
        return cmtLevel;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getStar() {
        return star;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public void setCmtDate(String cmtDate) {
        this.cmtDate = cmtDate;
    }

    public void setCmtId(Long cmtId) {
        this.cmtId = cmtId;
    }

    public void setCmtLabelList(List<String> cmtLabelList) {
        this.cmtLabelList = cmtLabelList;
    }

    public void setCmtLevel(String cmtLevel) {
        this.cmtLevel = cmtLevel;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setStar(Integer star) {
        this.star = star;
    }
}
