/*
 * Holds one response record of ids, names, counters and flags, and lets it be passed between
 * Android components as a Parcelable. Apart from plain getters and setters, the only logic is the
 * parcel round trip. writeToParcel flattens every field into a Parcel in one fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads the fields back in exactly that
 * order. Nullable numbers and Booleans get a leading marker byte so that null survives the trip,
 * while Strings and the String list rely on Parcel's own null handling.
 */
package com.wellebex.bridge.response.patient;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PatStoredRes implements Parcelable {

    /**
     * Numeric and Boolean fields are boxed, so null can mean the value was not supplied; the
     * parcel code keeps null apart from 0 or false instead of unboxing them.
     */
    private Long relationId;
    private Long docId;
    private String docName;
    private String mediLevelName;
    private Long hosId;
    private String hosName;
    private String docHeadPhoto;
    private String sectName;
    private String deptName;
    private Long usId;
    private Long patId;
    private String patName;
    private String patHeadPhoto;
    private String patPhoneNo;
    private Integer patSex;
    private Integer patAge;
    private String patAgeStr;
    private Boolean hasTargetTagId;
    private String isDeleted;
    private String docRemark;
    private String patIsDeleted;
    private Integer sessionSwitch;
    private String sessionSwitchStr;
    private List<String> tagNames;
    /**
     * The two selection flags are primitives: they start false, can never be null, and travel
     * through the parcel as one byte each with no marker byte.
     */
    private boolean isChecked;
    private boolean hasChecked;
    private Boolean patFlag;
    private Integer patManagementModel;
    private Integer remainMsgCount;
    private Long msgStartTime;
    private Long msgEndTime;
    private Integer terminalType;//设备来源

    private String idCardNo;
    private String idCardType;

    public Long getRelationId() {
        return relationId;
    }

    public Long getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getDocHeadPhoto() {
        return docHeadPhoto;
    }

    public String getSectName() {
        return sectName;
    }

    public String getDeptName() {
        return deptName;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Boolean getHasTargetTagId() {
        return hasTargetTagId;
    }

    public Integer getSessionSwitch() {
        return sessionSwitch;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only isChecked changes here; hasChecked is a separate flag set through setHasChecked, and
     * neither setter touches the other.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public Integer getRemainMsgCount() {
        return remainMsgCount;
    }

    public String getSessionSwitchStr() {
        return sessionSwitchStr;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setDocHeadPhoto(String docHeadPhoto) {
        this.docHeadPhoto = docHeadPhoto;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setHasTargetTagId(Boolean hasTargetTagId) {
        this.hasTargetTagId = hasTargetTagId;
    }

    public void setSessionSwitch(Integer sessionSwitch) {
        this.sessionSwitch = sessionSwitch;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public String getDocRemark() {
        return docRemark;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public String getPatIsDeleted() {
        return patIsDeleted;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public void setPatIsDeleted(String patIsDeleted) {
        this.patIsDeleted = patIsDeleted;
    }

    public Boolean getPatFlag() {
        return patFlag;
    }

    public void setPatFlag(Boolean patFlag) {
        this.patFlag = patFlag;
    }

    public Integer getPatManagementModel() {
        return patManagementModel;
    }

    public void setPatManagementModel(Integer patManagementModel) {
        this.patManagementModel = patManagementModel;
    }

    public void setRemainMsgCount(Integer remainMsgCount) {
        this.remainMsgCount = remainMsgCount;
    }

    public void setSessionSwitchStr(String sessionSwitchStr) {
        this.sessionSwitchStr = sessionSwitchStr;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public Long getMsgStartTime() {
        return msgStartTime;
    }

    public Long getMsgEndTime() {
        return msgEndTime;
    }

    public void setMsgStartTime(Long msgStartTime) {
        this.msgStartTime = msgStartTime;
    }

    public void setMsgEndTime(Long msgEndTime) {
        this.msgEndTime = msgEndTime;
    }

    public Integer getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    /**
     * Leaves every reference field null, and isChecked and hasChecked false, until setters fill
     * them in.
     */
    public PatStoredRes() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format. The Parcel constructor reads the same fields in
     * the same sequence, so any field added, removed or moved must change both methods at the same
     * spot, or every later field is read from the wrong bytes. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Long pattern: a lone marker byte 0 for null, or 1 followed by the long. For
        // relationId 42 the parcel gets 1 then 42; for null it gets only 0, which is why the
        // reader must check the marker before calling readLong.
        if (this.relationId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.relationId);
        }
        if (this.docId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.docId);
        }
        // Strings go in without a marker byte because Parcel.writeString records null itself and
        // readString returns it as null.
        dest.writeString(this.docName);
        dest.writeString(this.mediLevelName);
        if (this.hosId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.hosId);
        }
        dest.writeString(this.hosName);
        dest.writeString(this.docHeadPhoto);
        dest.writeString(this.sectName);
        dest.writeString(this.deptName);
        if (this.usId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.usId);
        }
        if (this.patId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.patId);
        }
        dest.writeString(this.patName);
        dest.writeString(this.patHeadPhoto);
        dest.writeString(this.patPhoneNo);
        // Integer fields use the same marker scheme, with writeInt after the 1 instead of
        // writeLong.
        if (this.patSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.patSex);
        }
        if (this.patAge == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.patAge);
        }
        dest.writeString(this.patAgeStr);
        // The Boolean is stored in a single tri-state byte: 0 for null, 1 for true, 2 for false. A
        // plain 1/0 byte would lose null, and reusing 0 for false would make false read back as
        // null.
        dest.writeByte((byte) (this.hasTargetTagId == null ? 0 : this.hasTargetTagId ? 1 : 2));
        dest.writeString(this.isDeleted);
        dest.writeString(this.docRemark);
        dest.writeString(this.patIsDeleted);
        if (this.sessionSwitch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sessionSwitch);
        }
        dest.writeString(this.sessionSwitchStr);
        // The list goes through Parcel's string-list support, so its element order is kept and the
        // reader builds a new list from it.
        dest.writeStringList(this.tagNames);
        // Primitive booleans have no null state, so they are written as 1 or 0.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeByte((byte) (this.hasChecked ? 1 : 0));
        dest.writeByte((byte) (this.patFlag == null ? 0 : this.patFlag ? 1 : 2));
        if (this.patManagementModel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.patManagementModel);
        }
        if (this.remainMsgCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.remainMsgCount);
        }
        if (this.msgStartTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.msgStartTime);
        }

        if (this.msgEndTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.msgEndTime);
        }
        if (this.terminalType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.terminalType);
        }

        // The two identity-document strings close the record; a field appended after them must
        // also be read after idCardType in the constructor.
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardType);
    }

    /**
     * Rebuilds an instance by reading the bytes that writeToParcel wrote, in the same order. It is
     * protected, so outside code gets instances through CREATOR. A parcel written with a different
     * field layout misaligns and yields wrong values.
     */
    protected PatStoredRes(Parcel in) {
        // Each marker byte decides whether a value follows: 0 means null and nothing more is
        // consumed, while any other value means a long or int comes next.
        if (in.readByte() == 0) {
            this.relationId = null;
        } else {
            this.relationId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.docId = null;
        } else {
            this.docId = in.readLong();
        }
        this.docName = in.readString();
        this.mediLevelName = in.readString();
        if (in.readByte() == 0) {
            this.hosId = null;
        } else {
            this.hosId = in.readLong();
        }
        this.hosName = in.readString();
        this.docHeadPhoto = in.readString();
        this.sectName = in.readString();
        this.deptName = in.readString();
        if (in.readByte() == 0) {
            this.usId = null;
        } else {
            this.usId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.patId = null;
        } else {
            this.patId = in.readLong();
        }
        this.patName = in.readString();
        this.patHeadPhoto = in.readString();
        this.patPhoneNo = in.readString();
        if (in.readByte() == 0) {
            this.patSex = null;
        } else {
            this.patSex = in.readInt();
        }
        if (in.readByte() == 0) {
            this.patAge = null;
        } else {
            this.patAge = in.readInt();
        }
        this.patAgeStr = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and 2 gives false. Because the
        // comparison is only against 1, any other non-zero byte also gives false.
        byte tmpHasTargetTagId = in.readByte();
        this.hasTargetTagId = tmpHasTargetTagId == 0 ? null : tmpHasTargetTagId == 1;
        this.isDeleted = in.readString();
        this.docRemark = in.readString();
        this.patIsDeleted = in.readString();
        if (in.readByte() == 0) {
            this.sessionSwitch = null;
        } else {
            this.sessionSwitch = in.readInt();
        }
        this.sessionSwitchStr = in.readString();
        // Reads the list written by writeStringList into a fresh ArrayList, so the unparcelled
        // object does not share the sender's list instance.
        this.tagNames = in.createStringArrayList();
        // Any non-zero byte counts as true, matching the 1/0 written for these flags.
        this.isChecked = in.readByte() != 0;
        this.hasChecked = in.readByte() != 0;
        byte tmpPatFlag = in.readByte();
        this.patFlag = tmpPatFlag == 0 ? null : tmpPatFlag == 1;
        if (in.readByte() == 0) {
            this.patManagementModel = null;
        } else {
            this.patManagementModel = in.readInt();
        }
        if (in.readByte() == 0) {
            this.remainMsgCount = null;
        } else {
            this.remainMsgCount = in.readInt();
        }
        if (in.readByte() == 0) {
            this.msgStartTime = null;
        } else {
            this.msgStartTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.msgEndTime = null;
        } else {
            this.msgEndTime = in.readLong();
        }
        if (in.readByte() == 0) {
            this.terminalType = null;
        } else {
            this.terminalType = in.readInt();
        }
        // These reads must stay last, mirroring the final two writeString calls.
        this.idCardNo = in.readString();
        this.idCardType = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR when unparcelling. It calls
     * createFromParcel to build one instance and newArray when it needs a typed array.
     */
    public static final Creator<PatStoredRes> CREATOR = new Creator<PatStoredRes>() {
        @Override
        public PatStoredRes createFromParcel(Parcel source) {
            return new PatStoredRes(source);
        }

        @Override
        public PatStoredRes[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; the elements are filled
            // in separately.
            return new PatStoredRes[size];
        }
    };
}
