/*
 * Holds the full detail of a group consultation record and moves it between Android components as
 * a Parcelable. Its fields cover patient identity and contact data, ticket times and status,
 * payment and insurance data, hospital and doctor names, medical records, diagnoses, target
 * doctors, the chat room and the invitation. writeToParcel writes every field in a fixed sequence,
 * and the Parcel constructor, reached through CREATOR, reads the same sequence back, so adding,
 * removing or reordering a field means editing both methods in step. Nulls survive the trip: patId
 * carries its own presence byte, the other boxed numbers go through writeValue, and the nested
 * lists rely on their element types' CREATOR objects.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;

import java.util.ArrayList;
import java.util.List;

public class GroupConsultDetailRes implements Parcelable {
    /**
     * 就诊人id
     */
    private Long patId;
    /**
     * 就诊人名字
     */
    private String patName;
    /**
     * 就诊人年龄
     */
    private Integer patAge;
    /**
     * 年龄描述
     */
    private String patAgeDesc;
    /**
     * 身份证号
     */
    private String patIdCardNo;
    /**
     * 性别
     */
    private Integer patSex;
    /**
     * 电话号码
     */
    private String patPhoneNo;
    /**
     * 就诊人地址
     */
    private String patAddress;
    /**
     * 病人三方类型	医保编码
     */
    private Integer patPayType;
    /**
     * 住院号
     */
    private String medInCardNo;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 创建时间时间戳
     */
    private Long createTimeStamp;
    /**
     * 过期时间
     */
    private String expireTime;
    /**
     * 过期时间时间戳
     */
    private Long expireTimeStamp;

    private String validity;
    /**
     * 会诊有效期
     */
    private String validityDesc;
    /**
     * 会诊内容
     */
    private String toSummary;
    /**
     * 票据类型0 普通，1 专辑转联合会诊
     */
    private Integer ticketType;
    /**
     * 会诊转诊主单状态
     */
    private Integer status;
    /**
     * 会诊转诊主单状态描述
     */
    private String statusDesc;
    /**
     * 支付状态
     */
    private Integer payStatus;
    /**
     * 支付状态描述
     */
    private String payStatusDesc;
    /**
     * 会诊目的
     */
    private String purpose;
    /**
     * 病情描述
     */
    private String conditionDesc;
    /**
     * 会诊转诊UUId
     */
    private Long ctId;
    /**
     * 会诊转诊唯一编码
     */
    private String ctNo;
    /**
     *会诊转诊UUId
     */
    private Long ctrId;
    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 医保支付渠道	1-医保  2-自费
     */
    private List<Integer> channels;
    /**
     * 医保预结算费用
     */
    private Double preChargeAmount;
    /**
     * 医院名称
     */
    private String hosName;
    /**
     * 科室名称
     */
    private String sectName;
    /**
     * 邀请主任名称
     */
    private String docName;
    /**
     * 邀请主任id
     */
    private Long docId;
    /**
     * 病历资料
     */
    private List<ReferralTicketRes> medicalRecords;
    /**
     * 诊断信息
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;

    /**
     * 会诊转诊详情
     */
    private List<ConsTktRequestVO> toDoctors;

    /**
     * 聊天室id
     */
    private String imChatroomId;

    /**
     * 未读消息数
     */
    private Integer unreadFlag;

    /**
     * 激活时间
     */
    private String activeTime;
    /**
     * 转会诊的门诊患者 信息
     */
    private Long inviteDocId;
    /**
     * The invitation fields are the last entries written and read, so any field appended to the
     * class has to follow inviteDesc in both writeToParcel and the Parcel constructor.
     */
    private String inviteDocName;
    private String inviteDocSectName;
    private String inviteDesc;
    /**
     * Reads back exactly what writeToParcel wrote, field by field in the same order. A read of the
     * wrong kind or in the wrong position misaligns every field after it, and it can throw a
     * ClassCastException on the casts below.
     */
    protected GroupConsultDetailRes(Parcel in) {

        // patId is preceded by a presence flag: 0 means null and no long follows, while 1 means
        // the long comes next. For example, a null patId is stored as just the flag 0, and 42 is
        // stored as the flag 1 followed by 42.
        if (in.readByte() == 0) {
            patId = null;
        } else {
            patId = in.readLong();
        }
        patName = in.readString();
        // readValue returns the boxed object that writeValue stored, or null when null was
        // written, so these fields keep null across the trip. Each cast must name the same type
        // that was written.
        patAge = (Integer) in.readValue(Integer.class.getClassLoader());
        patAgeDesc = in.readString();
        patIdCardNo = in.readString();
        patSex = (Integer) in.readValue(Integer.class.getClassLoader());
        patPhoneNo = in.readString();
        patAddress = in.readString();
        patPayType = (Integer) in.readValue(Integer.class.getClassLoader());
        medInCardNo = in.readString();
        createTime = in.readString();
        createTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        expireTime = in.readString();
        expireTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        validity = in.readString();
        validityDesc = in.readString();
        toSummary = in.readString();
        ticketType = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDesc = in.readString();
        payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        payStatusDesc = in.readString();
        purpose = in.readString();
        conditionDesc = in.readString();
        ctId = (Long) in.readValue(Long.class.getClassLoader());
        ctNo = in.readString();
        ctrId = (Long) in.readValue(Long.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        // channels always starts as a new empty ArrayList that readList fills, so the restored
        // field holds a list even if null was written.
        channels = new ArrayList<>();
        in.readList(channels, Integer.class.getClassLoader());
        preChargeAmount = (Double) in.readValue(Double.class.getClassLoader());
        hosName = in.readString();
        sectName = in.readString();
        docName = in.readString();
        docId = (Long) in.readValue(Long.class.getClassLoader());
        medicalRecords = in.createTypedArrayList(ReferralTicketRes.CREATOR);
        diagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
        toDoctors = in.createTypedArrayList(ConsTktRequestVO.CREATOR);
        imChatroomId = in.readString();
        unreadFlag = (Integer)in.readValue(Integer.class.getClassLoader());
        activeTime = in.readString();
        inviteDocId = (Long)in.readValue(Long.class.getClassLoader());
        inviteDocName = in.readString();
        inviteDocSectName = in.readString();
        inviteDesc = in.readString();
    }

    /**
     * Leaves every field null, including channels and the three lists, until the setters fill
     * them. writeToParcel accepts all of those nulls.
     */
    public GroupConsultDetailRes() {
    }

    /**
     * Entry point the Parcelable contract requires: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of the requested size.
     */
    public static final Parcelable.Creator<GroupConsultDetailRes> CREATOR = new Parcelable.Creator<GroupConsultDetailRes>() {
        @Override
        public GroupConsultDetailRes createFromParcel(Parcel in) {
            return new GroupConsultDetailRes(in);
        }

        @Override
        public GroupConsultDetailRes[] newArray(int size) {
            return new GroupConsultDetailRes[size];
        }
    };

    /**
     * Null when no patient id was set, and the presence byte in the parcel layout keeps that null
     * after unparceling.
     */
    public Long getPatId() {
        return patId;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public String getPatIdCardNo() {
        return patIdCardNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public String getPatAddress() {
        return patAddress;
    }

    public Integer getPatPayType() {
        return patPayType;
    }

    public String getMedInCardNo() {
        return medInCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public Long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityDesc() {
        return validityDesc;
    }

    public String getToSummary() {
        return toSummary;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public Long getCtId() {
        return ctId;
    }

    public String getCtNo() {
        return ctNo;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object.
     */
    public List<Integer> getChannels() {
        return channels;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    public String getHosName() {
        return hosName;
    }

    public String getSectName() {
        return sectName;
    }

    public String getDocName() {
        return docName;
    }

    public Long getDocId() {
        return docId;
    }

    public List<ReferralTicketRes> getMedicalRecords() {
        return medicalRecords;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public List<ConsTktRequestVO> getToDoctors() {
        return toDoctors;
    }

    public String getImChatroomId() {
        return imChatroomId;
    }

    public Integer getUnreadFlag() {
        return unreadFlag;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public Long getInviteDocId() {
        return inviteDocId;
    }

    public String getInviteDocName() {
        return inviteDocName;
    }

    public String getInviteDocSectName() {
        return inviteDocSectName;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatIdCardNo(String patIdCardNo) {
        this.patIdCardNo = patIdCardNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public void setPatPayType(Integer patPayType) {
        this.patPayType = patPayType;
    }

    public void setMedInCardNo(String medInCardNo) {
        this.medInCardNo = medInCardNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeStamp(Long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc;
    }

    public void setToSummary(String toSummary) {
        this.toSummary = toSummary;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtNo(String ctNo) {
        this.ctNo = ctNo;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list appear here and in the
     * next writeToParcel call.
     */
    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public void setMedicalRecords(List<ReferralTicketRes> medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setToDoctors(List<ConsTktRequestVO> toDoctors) {
        this.toDoctors = toDoctors;
    }

    public void setImChatroomId(String imChatroomId) {
        this.imChatroomId = imChatroomId;
    }

    public void setUnreadFlag(Integer unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setInviteDocId(Long inviteDocId) {
        this.inviteDocId = inviteDocId;
    }

    public void setInviteDocName(String inviteDocName) {
        this.inviteDocName = inviteDocName;
    }

    public void setInviteDocSectName(String inviteDocSectName) {
        this.inviteDocSectName = inviteDocSectName;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of the writes here defines the layout that the Parcel constructor mirrors. Strings
     * go through writeString, boxed numbers through writeValue, and lists through writeList or
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This manual flag must stay mirrored by the readByte check at the start of the
        // constructor.
        if (patId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(patId);
        }
        dest.writeString(patName);
        // writeValue stores a type tag before the value. For example, a null patAge is written as
        // the null tag and 30 as the Integer tag followed by 30, and readValue turns these back
        // into null or 30.
        dest.writeValue(patAge);
        dest.writeString(patAgeDesc);
        dest.writeString(patIdCardNo);
        dest.writeValue(patSex);
        dest.writeString(patPhoneNo);
        dest.writeString(patAddress);
        dest.writeValue(patPayType);
        dest.writeString(medInCardNo);
        dest.writeString(createTime);
        dest.writeValue(createTimeStamp);
        dest.writeString(expireTime);
        dest.writeValue(expireTimeStamp);
        dest.writeString(validity);
        dest.writeString(validityDesc);
        dest.writeString(toSummary);
        dest.writeValue(ticketType);
        dest.writeValue(status);
        dest.writeString(statusDesc);
        dest.writeValue(payStatus);
        dest.writeString(payStatusDesc);
        dest.writeString(purpose);
        dest.writeString(conditionDesc);
        dest.writeValue(ctId);
        dest.writeString(ctNo);
        dest.writeValue(ctrId);
        dest.writeValue(orderId);
        // writeList stores the element count and then each element through writeValue, so the
        // channel codes come back as Integer objects through readList.
        dest.writeList(channels);
        dest.writeValue(preChargeAmount);
        dest.writeString(hosName);
        dest.writeString(sectName);
        dest.writeString(docName);
        dest.writeValue(docId);
        // writeTypedList stores each element's own writeToParcel output without a class tag, which
        // is why the reader has to supply the matching CREATOR in the same position.
        dest.writeTypedList(medicalRecords);
        dest.writeTypedList(diagnosis);
        dest.writeTypedList(toDoctors);
        dest.writeString(imChatroomId);
        dest.writeValue(unreadFlag);
        dest.writeString(activeTime);
        dest.writeValue(inviteDocId);
        dest.writeString(inviteDocName);
        dest.writeString(inviteDocSectName);
        // This is the final entry of the layout, so the constructor's last read must remain
        // inviteDesc.
        dest.writeString(inviteDesc);
    }
}
