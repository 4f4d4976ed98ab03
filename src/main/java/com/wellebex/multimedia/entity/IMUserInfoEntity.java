/*
 * Parcelable holder for the sender, patient and doctor details that open a chat, and the user info
 * passed to the send methods of ChatManager. Fields are filled either by one of three constructors
 * (patient-side with or without patIdStr, or doctor-side) or by setters; hosName, docDuty,
 * headPhoto, callerName and prdCode can be set only through setters. writeToParcel and the Parcel
 * constructor must stay in step, writing and reading the same fields in the same order, with a
 * presence byte in front of each nullable Long.
 */
package com.wellebex.multimedia.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.multimedia.enums.MultimediaChatTypeEnum;

/**
 * Description:多媒体聊天请求开场参数对象
 */

public class IMUserInfoEntity implements Parcelable {

    private String classType;//服务类型
    private String orderId;//订单ID
    /**
     * Written with writeValue, so both null and an enum value survive a parcel round trip.
     */
    private MultimediaChatTypeEnum chatType;//图文聊天 还是 视频聊天
    private String account;//账号
    private String senderName;//发送方信息

    //患者信息
    private String patName;//-----------患者姓名
    /**
     * May be null; getPatId hides that by returning 0, while the parcel keeps the null through its
     * presence byte.
     */
    private Long patId;//--------------患者Id
    private String patPhone;//--------患者手机号
    private String dcbId;//--------病历Id
    private String patIdStr;        // 患者Id的字符串形式
    /**
     * Set only through setPrdCode, and written last in the parcel.
     */
    private String prdCode;

    //医生信息
    private String docPhoto;//--------医生头像地址
    /**
     * Same null handling as patId: getDocId returns 0 for null.
     */
    private Long docId;//-------------医生Id
    private String docName;//--------医生名字
    private String hosName;//-------------医生所属医院
    private String docDuty;//-------------医生职称
    private String headPhoto;
    private String callerName;

    public String getAccount() {
        return account;
    }

    public String getCallerName() {
        return callerName;
    }

    public MultimediaChatTypeEnum getChatType() {
        return chatType;
    }


    public String getClassType() {
        return classType;
    }

    public String getDcbId() {
        return dcbId;
    }

    public String getDocDuty() {
        return docDuty;
    }

    public Long getDocId() {
        // The ternary unboxes docId only when it is non-null, so a null field yields 0 instead of
        // a NullPointerException; the result is boxed again as a Long.
        return docId == null ? 0 : docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getHosName() {
        return hosName;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getPatId() {
        // Same rule as getDocId: null becomes 0, so callers cannot tell an unset id from 0.
        return patId != null ? patId : 0;
    }

    public String getPatIdStr() {
        return patIdStr;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhone() {
        return patPhone;
    }

    public String getPrdCode() {
        return prdCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setChatType(MultimediaChatTypeEnum chatType) {
        this.chatType = chatType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setDocDuty(String docDuty) {
        this.docDuty = docDuty;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocPhoto(String docPhoto) {
        this.docPhoto = docPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatIdStr(String patIdStr) {
        this.patIdStr = patIdStr;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhone(String patPhone) {
        this.patPhone = patPhone;
    }

    public void setPrdCode(String prdCode) {
        this.prdCode = prdCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public IMUserInfoEntity() {
    }

    /**
     * Patient-side constructor; it leaves patIdStr and all the doctor fields null.
     */
    public IMUserInfoEntity(String classType, String orderId, MultimediaChatTypeEnum chatType, String account, String senderName, Long patId, String patName, String patPhone, String dcbId) {
        this.classType = classType;
        this.orderId = orderId;
        this.chatType = chatType;
        this.account = account;
        this.senderName = senderName;
        this.patId = patId;
        this.patName = patName;
        this.patPhone = patPhone;
        this.dcbId = dcbId;
    }

    /**
     * Same as the previous constructor plus patIdStr, which sits between patId and patName in the
     * argument order.
     */
    public IMUserInfoEntity(String classType, String orderId, MultimediaChatTypeEnum chatType, String account, String senderName, Long patId, String patIdStr, String patName, String patPhone, String dcbId) {
        this.classType = classType;
        this.orderId = orderId;
        this.chatType = chatType;
        this.account = account;
        this.senderName = senderName;
        this.patId = patId;
        this.patIdStr = patIdStr;
        this.patName = patName;
        this.patPhone = patPhone;
        this.dcbId = dcbId;
    }


    /**
     * Doctor-side constructor; it leaves every patient field null, so getPatId returns 0 for
     * objects built here.
     */
    public IMUserInfoEntity(String classType, String orderId, MultimediaChatTypeEnum chatType, String account, String senderName, String docPhoto, Long docId, String docName) {
        this.classType = classType;
        this.orderId = orderId;
        this.chatType = chatType;
        this.account = account;
        this.senderName = senderName;
        this.docPhoto = docPhoto;
        this.docId = docId;
        this.docName = docName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format; the Parcel constructor reads in exactly this
        // order, so adding, removing or moving any field must change both methods.
        dest.writeString(this.classType);
        dest.writeString(this.orderId);
        // writeValue tags the value type, which also lets a null chatType through.
        dest.writeValue(this.chatType);
        dest.writeString(this.account);
        dest.writeString(this.senderName);
        // Presence byte: 0 means null and nothing follows; 1 means a long follows, so patId 42
        // writes byte 1 and then 42.
        if (this.patId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.patId);
        }
        dest.writeString(this.patIdStr);
        dest.writeString(this.patName);
        dest.writeString(this.patPhone);
        dest.writeString(this.dcbId);
        dest.writeString(this.docPhoto);
        // Same presence-byte scheme as patId.
        if (this.docId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.docId);
        }
        dest.writeString(this.docName);
        dest.writeString(this.hosName);
        dest.writeString(this.docDuty);
        dest.writeString(this.headPhoto);
        dest.writeString(this.callerName);
        // prdCode comes last; it must also stay the final read in the Parcel constructor.
        dest.writeString(this.prdCode);
    }

    protected IMUserInfoEntity(Parcel in) {
        this.classType = in.readString();
        this.orderId = in.readString();
        // readValue needs a class loader to resolve the enum, and the enum's own loader can find
        // it.
        this.chatType = (MultimediaChatTypeEnum) in.readValue(MultimediaChatTypeEnum.class.getClassLoader());
        this.account = in.readString();
        this.senderName = in.readString();
        // Reads the presence byte written above; a 0 skips the long entirely, so the strings that
        // follow stay aligned.
        if (in.readByte() == 0) {
            this.patId = null;
        } else {
            this.patId = in.readLong();
        }
        this.patIdStr = in.readString();
        this.patName = in.readString();
        this.patPhone = in.readString();
        this.dcbId = in.readString();
        this.docPhoto = in.readString();
        if (in.readByte() == 0) {
            this.docId = null;
        } else {
            this.docId = in.readLong();
        }
        this.docName = in.readString();
        this.hosName = in.readString();
        this.docDuty = in.readString();
        this.headPhoto = in.readString();
        this.callerName = in.readString();
        this.prdCode = in.readString();
    }

    /**
     * Android rebuilds instances through this static field named CREATOR; without it, unparcelling
     * fails.
     */
    public static final Parcelable.Creator<IMUserInfoEntity> CREATOR = new Parcelable.Creator<IMUserInfoEntity>() {
        @Override
        public IMUserInfoEntity createFromParcel(Parcel source) {
            return new IMUserInfoEntity(source);
        }

        @Override
        public IMUserInfoEntity[] newArray(int size) {
            // Only allocates the array; every slot starts out null.
            return new IMUserInfoEntity[size];
        }
    };
}
