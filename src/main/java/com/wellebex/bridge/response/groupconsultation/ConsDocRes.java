/*
 * Represents one doctor taking part in a consultation, with display details plus session state
 * such as selection, phone connection and mute flags. It can be built from a Sender, which copies
 * only the profile fields, or rebuilt from a Parcel, which restores every field. writeToParcel and
 * the Parcel constructor must use the same field order, because a Parcel holds no field names;
 * CREATOR passes each parcel to that constructor. The selected, connected and muted strings start
 * as "N", so a fresh instance reads as not chosen, not connected and not muted.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.multimedia.entity.Sender;

public class ConsDocRes implements Parcelable {
    private Long docId;           //医生id
    private String docName;
    private String headPhoto;
    private String hosName;
    private String docMidiLevel;  //职称
    private String creatorFlag;   //创建者标识（1：创建者，0：邀请者）
    /**
     * Defaults to "N", so an instance built from a Sender or the no-arg constructor stays
     * unselected until setSelected is called.
     */
    private String selected = "N";   //是否被选中(Y:是，N:否)
    private String accId;            //云信账号
    private Integer uid;             //uid
    private String connected = "N";  //T：已电话连线，F：未电话连线
    private String muted = "N";      //T：被静音，F：未被静音

    /**
     * Boxed Boolean, so it is null when never set, and unboxing it directly would throw a
     * NullPointerException.
     */
    private Boolean selectable;      //是否可选

    public String getAccId() {
        return accId;
    }

    public String getConnected() {
        return connected;
    }

    public String getCreatorFlag() {
        return creatorFlag;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public String getDocName() {
        return docName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getHosName() {
        return hosName;
    }

    public String getMuted() {
        return muted;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public String getSelected() {
        return selected;
    }

    public Integer getUid() {
        return uid;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public void setCreatorFlag(String creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setMuted(String muted) {
        this.muted = muted;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public ConsDocRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back one for one; boxed
        // ids and flags go through writeValue so a null survives the round trip. A new field must
        // be added at the same position in both methods.
        dest.writeValue(this.docId);
        dest.writeString(this.docName);
        dest.writeString(this.headPhoto);
        dest.writeString(this.creatorFlag);
        dest.writeString(this.hosName);
        dest.writeString(this.docMidiLevel);
        dest.writeString(this.selected);
        dest.writeString(this.accId);
        dest.writeValue(this.uid);
        dest.writeString(this.connected);
        dest.writeString(this.muted);
        dest.writeValue(this.selectable);
    }

    /**
     * Copies only the profile fields from the sender; accId and selectable stay null, and
     * selected, connected and muted keep their "N" defaults.
     */
    public ConsDocRes(Sender sender) {

        // A null sender yields an instance with every field at its default rather than an
        // exception.
        if (sender == null) return;
        this.docId = sender.getDocId();
        this.docName = sender.getDocName();
        this.headPhoto = sender.getHeadPhoto();
        this.hosName = sender.getHosName();
        this.uid=sender.getUid();
        this.docMidiLevel = sender.getDocMidiLevel();
        this.creatorFlag = sender.getCreatorFlag();
    }

    /**
     * Reads in exactly the write order: docId, docName, headPhoto, creatorFlag, hosName,
     * docMidiLevel, selected, accId, uid, connected, muted, selectable. Here creatorFlag comes
     * before hosName, unlike the field declarations.
     */
    protected ConsDocRes(Parcel in) {
        this.docId = (Long) in.readValue(Double.class.getClassLoader());
        this.docName = in.readString();
        this.headPhoto = in.readString();
        this.creatorFlag = in.readString();
        this.hosName = in.readString();
        this.docMidiLevel = in.readString();
        this.selected = in.readString();
        this.accId = in.readString();
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.connected = in.readString();
        this.muted = in.readString();
        this.selectable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Lets the platform rebuild single instances and typed arrays when this object travels inside
     * a Bundle or Intent.
     */
    public static final Parcelable.Creator<ConsDocRes> CREATOR = new Parcelable.Creator<ConsDocRes>() {
        @Override
        public ConsDocRes createFromParcel(Parcel source) {
            return new ConsDocRes(source);
        }

        @Override
        public ConsDocRes[] newArray(int size) {
            return new ConsDocRes[size];
        }
    };
}
