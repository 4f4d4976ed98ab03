/*
 * Carries one consultation room's chat room id, participating doctors, patient details, diagnoses
 * and status values between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two methods must change together. The boxed numeric fields travel as plain ints
 * and longs, with a sentinel in place of null, so after a round trip those fields hold a number
 * rather than null.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

public class ConsultationRoomRes implements Parcelable {

    /**
     * 聊天室id
     */
    private String imChatroomId;
    /**
     * 参会医生
     */
    private List<ConsDocRes> participators;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 患者性别
     */
    private Integer patSex;
    /**
     * 患者年龄
     */
    private Integer patAge;
    /**
     * 患者年龄含单位
     */
    private String patAgeDesc;
    /**
     * 诊断信息
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;
    /**
     * 会诊目的
     */
    private String purpose;
    /**
     * 创建者标识	0-不是，1-是
     */
    private String creatorFlag;
    /**
     * 会诊报告状态	0-未填写（未完成报告）, 1-已填写（完成报告）
     */
    private Integer consReportStatus;
    /**
     * 会诊转诊信Id
     */
    private Long crId;
    /**
     * Has no description, but it is parcelled like the other status fields: a null is written as
     * -1 and read back as -1.
     */
    private Integer ctStatus;
    /**
     * 批复是否已完成 0-未完成 1-已完成
     */
    private Integer consOpinionStatus;
    /**
     * 会诊转诊Id
     */
    private Long ctrId;
    /**
     * 会诊开始时间
     */
    private String startTime;
    /**
     * 会诊结束时间
     */
    private String endTime;

    /**
     * Restores fields strictly in writeToParcel's order, and reading one field out of place shifts
     * every later read. Each readInt or readLong result is autoboxed, so a field that was null
     * before parceling comes back as its sentinel. For example, a null consReportStatus returns as
     * -1 and a null patAge returns as 0.
     */
    protected ConsultationRoomRes(Parcel in) {
        imChatroomId = in.readString();
        // createTypedArrayList builds each element through ConsDocRes.CREATOR and returns null
        // when writeTypedList was given a null list, so participators and diagnosis keep null
        // across the trip.
        participators = in.createTypedArrayList(ConsDocRes.CREATOR);
        patName = in.readString();
        patSex = in.readInt();
        patAge = in.readInt();
        patAgeDesc = in.readString();
        diagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
        purpose = in.readString();
        creatorFlag = in.readString();
        consReportStatus = in.readInt();
        crId = in.readLong();
        ctStatus = in.readInt();
        consOpinionStatus = in.readInt();
        ctrId = in.readLong();
        startTime = in.readString();
        endTime = in.readString();
    }

    public ConsultationRoomRes() {
    }

    /**
     * Entry point the Parcelable contract requires: createFromParcel hands the Parcel to the
     * protected constructor, and newArray allocates an array of the requested size.
     */
    public static final Creator<ConsultationRoomRes> CREATOR = new Creator<ConsultationRoomRes>() {
        @Override
        public ConsultationRoomRes createFromParcel(Parcel in) {
            return new ConsultationRoomRes(in);
        }

        @Override
        public ConsultationRoomRes[] newArray(int size) {
            return new ConsultationRoomRes[size];
        }
    };

    public String getImChatroomId() {
        return imChatroomId;
    }

    public List<ConsDocRes> getParticipators() {
        return participators;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getCreatorFlag() {
        return creatorFlag;
    }

    public Integer getConsReportStatus() {
        return consReportStatus;
    }

    public Long getCrId() {
        return crId;
    }

    public Integer getCtStatus() {
        return ctStatus;
    }

    public Integer getConsOpinionStatus() {
        return consOpinionStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public void setImChatroomId(String imChatroomId) {
        this.imChatroomId = imChatroomId;
    }

    public void setParticipators(List<ConsDocRes> participators) {
        this.participators = participators;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setCreatorFlag(String creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public void setConsReportStatus(Integer consReportStatus) {
        this.consReportStatus = consReportStatus;
    }

    public void setCrId(Long crId) {
        this.crId = crId;
    }

    public void setCtStatus(Integer ctStatus) {
        this.ctStatus = ctStatus;
    }

    public void setConsOpinionStatus(Integer consOpinionStatus) {
        this.consOpinionStatus = consOpinionStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }
    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Parcel encodes null
     * strings and typed lists by itself, but the boxed numbers here are written as raw primitives,
     * so each null is first replaced by a sentinel value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imChatroomId);
        dest.writeTypedList(participators);
        dest.writeString(patName);
        // A null patSex is written as -1, the same sentinel used for consReportStatus, ctStatus
        // and consOpinionStatus.
        if(patSex!=null) {
            dest.writeInt(patSex);
        }else{
            dest.writeInt(-1);
        }
        // Only patAge uses 0 instead of -1 for null, so after a round trip a missing age reads as
        // 0.
        if(patAge!=null) {
            dest.writeInt(patAge);
        }else{
            dest.writeInt(0);
        }
        dest.writeString(patAgeDesc);
        dest.writeTypedList(diagnosis);
        dest.writeString(purpose);
        dest.writeString(creatorFlag);
        if(consReportStatus!=null) {
            dest.writeInt(consReportStatus);
        }else{
            dest.writeInt(-1);
        }
        // The id fields are longs, so a null crId, and below a null ctrId, is written as -1L and
        // comes back as the Long -1.
        if(crId!=null) {
            dest.writeLong(crId);
        }else{
            dest.writeLong(-1l);
        }
        if(ctStatus!=null) {
            dest.writeInt(ctStatus);
        }else{
            dest.writeInt(-1);
        }
        if(consOpinionStatus!=null) {
            dest.writeInt(consOpinionStatus);
        }else{
            dest.writeInt(-1);
        }
        if(ctrId!=null) {
            dest.writeLong(ctrId);
        }else{
            dest.writeLong(-1l);
        }
        // The two time strings are the last entries, and they must also be the last two reads in
        // the constructor.
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
