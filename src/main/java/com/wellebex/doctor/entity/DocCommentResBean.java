/*
 * Parcelable holder for one patient comment, passed to the comment detail screen. writeToParcel
 * and CREATOR must handle the same fields in the same order: id, star, content, name, level,
 * labels, date. Adding a field means changing both in step.
 */
package com.wellebex.doctor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 传给评价详情页的患者评价
 */
public class DocCommentResBean implements Parcelable {

    private long cmtId;
    private int star;
    private String cmtContent;
    private String patName;
    private String cmtLevel;
    private List<String> cmtLabelList;
    private String cmtDate;

    /**
     * Public no-arg constructor used by CREATOR, which then sets the fields directly.
     */
    public DocCommentResBean() {
    }

    public void setCmtId(long cmtId) {
        this.cmtId = cmtId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setCmtLevel(String cmtLevel) {
        this.cmtLevel = cmtLevel;
    }

    public List<String> getCmtLabelList() {
        return cmtLabelList;
    }

    public void setCmtLabelList(List<String> cmtLabelList) {
        this.cmtLabelList = cmtLabelList;
    }

    public String getCmtDate() {
        return cmtDate;
    }

    public void setCmtDate(String cmtDate) {
        this.cmtDate = cmtDate;
    }

    @Override
    public int describeContents() {
        // Nothing special such as file descriptors is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so this order must match createFromParcel exactly, or every
        // later value shifts.
        dest.writeLong(cmtId);
        dest.writeInt(star);
        dest.writeString(cmtContent);
        dest.writeString(patName);
        dest.writeString(cmtLevel);
        dest.writeStringList(cmtLabelList);
        dest.writeString(cmtDate);
    }

    public static final Creator<DocCommentResBean> CREATOR = new Creator<DocCommentResBean>() {
        @Override
        public DocCommentResBean createFromParcel(Parcel in) {
            DocCommentResBean bean = new DocCommentResBean();
            bean.cmtId = in.readLong();
            bean.star = in.readInt();
            bean.cmtContent = in.readString();
            bean.patName = in.readString();
            bean.cmtLevel = in.readString();
            // readStringList fills the list it is given, so the label list is never null after
            // unparceling.
            bean.cmtLabelList = new ArrayList<>();
            in.readStringList(bean.cmtLabelList);
            bean.cmtDate = in.readString();
            return bean;
        }

        @Override
        public DocCommentResBean[] newArray(int size) {
            // Lets Parcel create typed arrays of this class.
            return new DocCommentResBean[size];
        }
    };
}
