/*
 * Parcelable holder for one selectable doctor: id, name, photo, level name and a checked flag kept
 * as an int. writeToParcel and CREATOR share one fixed field order.
 */
package com.wellebex.doctor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的医生，checked 为 1 表示选中
 */
public class DocVoResBean implements Parcelable {

    private long docId;
    private String docName;
    private String headPhoto;
    private String mediLevelName;
    private int checked;

    public DocVoResBean() {
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    /**
     * Returns the raw int flag, not a boolean, despite the is- prefix.
     */
    public int isChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match createFromParcel: id, name, photo, level name, then checked.
        dest.writeLong(docId);
        dest.writeString(docName);
        dest.writeString(headPhoto);
        dest.writeString(mediLevelName);
        dest.writeInt(checked);
    }

    public static final Creator<DocVoResBean> CREATOR = new Creator<DocVoResBean>() {
        @Override
        public DocVoResBean createFromParcel(Parcel in) {
            // Read back in the order written; a mismatch would shift every later value.
            DocVoResBean bean = new DocVoResBean();
            bean.docId = in.readLong();
            bean.docName = in.readString();
            bean.headPhoto = in.readString();
            bean.mediLevelName = in.readString();
            bean.checked = in.readInt();
            return bean;
        }

        @Override
        public DocVoResBean[] newArray(int size) {
            return new DocVoResBean[size];
        }
    };
}
