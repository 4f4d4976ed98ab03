/*
 * Holds the full detail of one referral as a mutable record that other code fills through setters
 * and reads through getters; no method computes, checks or converts a value. Every field uses a
 * reference or wrapper type, so a field never set reads back as null rather than 0 or false. Many
 * values sit in pairs, either a code and a text (status and statusDesc) or a string time and a
 * numeric stamp (createTime and createTimeStamp). Each half has its own setter, and nothing here
 * keeps a pair in step. List getters return the stored list itself, so edits made through it
 * change this object.
 */
package com.wellebex.bridge.response.referral;

import com.wellebex.bridge.response.groupconsultation.ConsOpinionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so only Java's implicit no-argument constructor exists and a new
 * instance starts with every field null; the class implements no interface, so unlike
 * ReferralDocRes it is not Parcelable.
 */
public class ReferralDetailRes {
    /**
     * The text number and the numeric rtId are independent fields; setting either leaves the other
     * unchanged, so a reader can find one filled and the other null.
     */
    private String rtNo;//转诊单号
    private Long rtId;//转诊单Id
    /**
     * hosId and hosName are stored apart, and nothing here checks that the name belongs to the id.
     */
    private Long hosId;//转出医院Id
    private String hosName;//转出医院名称
    /**
     * Holds the raw status value while statusDesc holds its text separately; changing one through
     * its setter leaves the other as it was, so a stale text can remain after setStatus alone.
     */
    private Integer status;//转诊单状态
    private String statusDesc;//转诊单状态描述
    private Integer patSex;//性别
    /**
     * The age text and the Integer patAge below are stored apart; neither is derived from the
     * other, so they can disagree if only one is set.
     */
    private String patAgeDesc;//接诊时 年龄描述
    /**
     * An Integer with no comment or constant here giving its values; null means it was never set.
     */
    private Integer inOutFlag;
    private String patName;//患者名称
    private String medInsCardNo;//就诊卡号
    private Integer patAge;//年龄
    private String patIdCardNo;//身份证号
    private String patPhoneNo;//联系手机号
    private String patAddress;//地址
    /**
     * payStatus and payStatusDesc form another code-and-text pair with separate setters.
     */
    private Integer payStatus;//支付状态
    private String payStatusDesc;//支付状态 描述
    /**
     * reqStatus and reqStatusDesc follow the same pattern of a code and a separately set text.
     */
    private Integer reqStatus;//呼叫 状态
    private String reqStatusDesc;//呼叫状态
    /**
     * The rcpt-prefixed fields here and from rcptRegistrationPlace onward are separate from
     * hosName, docName and sectName; setting one group leaves the other untouched.
     */
    private String rcptDocName;//接诊医生姓名
    private String rcptSectName;//接诊科室名称
    private String rcptHosName;//接诊医院名称
    private Long createDocId;// 创建者docID
    private String docName;//转出方医生姓名
    private String sectName;//转出方科室名称
    /**
     * An Integer count; unboxing it into an int while it is unset throws NullPointerException.
     */
    private Integer participantNo;//转出方确认人数
    /**
     * createTime is a display string and createTimeStamp a separate Long; neither setter updates
     * the other, so either can be null while the other is set.
     */
    private String createTime;//创建时间
    private Long createTimeStamp;//创建时间戳
    private String activeTime;//激活时间
    private String toSummary;//转诊摘要
    /**
     * Declared as the List interface, so any List implementation can be stored, unlike diagnosis
     * just below.
     */
    private List<ReferralTransferInfo> toDoctors;//转诊医生列表
    /**
     * Declared as the concrete ArrayList, so setDiagnosis will not compile with a list of another
     * kind, such as a linked or unmodifiable list, until it is copied into an ArrayList.
     */
    private ArrayList<ReferralDiagnosisRes> diagnosis;//诊断信息
    private String treatSummary;//病情摘要
    private String treatPlan;//治疗方案
    /**
     * Both stability fields are Strings rather than Integer codes like status, so an empty string
     * and null are two different unset states.
     */
    private String illStability;//病情是否稳定
    private String illStabilityDesc;//病情是否稳定
    /**
     * A Double, so null (amount not provided) stays distinct from an amount of 0.0; unboxing a
     * null value into a double throws NullPointerException.
     */
    private Double preChargeAmount;//前收费金额
    private Integer patPayType;//支付方式
    private String patPayTypeDesc;//支付方式 描述
    private Integer referralType;//转诊类型
    private String referralTypeDesc;//转诊类型
    /**
     * An Integer flag with no allowed values defined here; its setter accepts null and any number.
     */
    private Integer requiredFlag;//必选项
    /**
     * referralReason and referralReasonDesc are a String pair, and otherReason is kept in its own
     * field beside them.
     */
    private String referralReason;//转诊原因
    private String referralReasonDesc;//转诊原因
    private String otherReason;//其他项原因
    /**
     * The admission time text and its description are separate strings, each set on its own.
     */
    private String expectAdmissionTimeDesc;//期望入住时间描述
    private String expectAdmissionTime;//期望入住时间时间
    private String criticality;//紧急程度
    private String criticalityDesc;//紧急程度
    /**
     * The four report lists share the element type ReferralTicketRes, so the compiler cannot tell
     * them apart; only the setter a caller picks decides which list an entry lands in.
     */
    private List<ReferralTicketRes> testReports;
    private List<ReferralTicketRes> inspectionReport;
    private List<ReferralTicketRes> medicalRecords;
    private List<ReferralTicketRes> otherReports;
    //驳回原因
    private String refuseReason;
    private String refuseReasonDesc;
    //原转诊单邀请人信息
    private ForwardFromInfo forwardFrom;
    private ForwardToInfoRes forwardTo;
    private String remark;
    //转诊单有效期
    private String expireTime;
    private Long expireTimeStamp;
    private String rcptRegistrationPlace;
    private String rcptAdmissionDate;
    private String rcptTips;
    private Long rrId;
    private Long orderId;
    /**
     * A numeric id held apart from the name, card and phone fields; nothing here checks that they
     * match one another.
     */
    private Long patId;//患者ID


    //返回影像有效期
    private String validity;
    //返回影像有效期描述
    private String validityDesc;
    //渠道
    private List<Integer> channels;
    private String conditionDesc;// 病情描述

    //会诊意见
    private ConsOpinionVO consOpinion;

    private String rcptAgreement;
    private String rcptContacts;
    private String rcptContactsPhoneNo;
    private String rcptAttendingDocName;
    //接诊 是否有未查阅记录的红点
    private Integer unreadFlag;
    //受邀——医生。
    private Long acceptDocId;
    //创建单据类型
    private Integer ticketType;

    public Long getAcceptDocId() {
        return acceptDocId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public ConsOpinionVO getConsOpinion() {
        return consOpinion;
    }

    public Long getCreateDocId() {
        return createDocId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getCriticality() {
        return criticality;
    }

    public String getCriticalityDesc() {
        return criticalityDesc;
    }

    /**
     * Returns the stored ArrayList itself, not a copy, so adding or removing entries through it
     * alters this record.
     */
    public ArrayList<ReferralDiagnosisRes> getDiagnosis() {
        return diagnosis;
    }

    public String getDocName() {
        return docName;
    }

    public String getExpectAdmissionTime() {
        return expectAdmissionTime;
    }

    public String getExpectAdmissionTimeDesc() {
        return expectAdmissionTimeDesc;
    }

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * Returns a Long that is null until set; assigning it to a long unboxes it and throws
     * NullPointerException in that case.
     */
    public Long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public ForwardFromInfo getForwardFrom() {
        return forwardFrom;
    }

    public ForwardToInfoRes getForwardTo() {
        return forwardTo;
    }

    public Long getHosId() {
        return hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public String getIllStability() {
        return illStability;
    }

    public String getIllStabilityDesc() {
        return illStabilityDesc;
    }

    public Integer getInOutFlag() {
        return inOutFlag;
    }

    public List<ReferralTicketRes> getInspectionReport() {
        return inspectionReport;
    }

    public String getMedInsCardNo() {
        return medInsCardNo;
    }

    public List<ReferralTicketRes> getMedicalRecords() {
        return medicalRecords;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public List<ReferralTicketRes> getOtherReports() {
        return otherReports;
    }

    public Integer getParticipantNo() {
        return participantNo;
    }

    public String getPatAddress() {
        return patAddress;
    }

    /**
     * May return null; patAge is never computed from patAgeDesc or from any other field.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public Long getPatId() {
        return patId;
    }

    public String getPatIdCardNo() {
        return patIdCardNo;
    }

    public String getPatName() {
        return patName;
    }

    public Integer getPatPayType() {
        return patPayType;
    }

    public String getPatPayTypeDesc() {
        return patPayTypeDesc;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    public String getRcptAdmissionDate() {
        return rcptAdmissionDate;
    }

    public String getRcptAgreement() {
        return rcptAgreement;
    }

    public String getRcptAttendingDocName() {
        return rcptAttendingDocName;
    }

    public String getRcptContacts() {
        return rcptContacts;
    }

    public String getRcptContactsPhoneNo() {
        return rcptContactsPhoneNo;
    }

    public String getRcptDocName() {
        return rcptDocName;
    }

    public String getRcptHosName() {
        return rcptHosName;
    }

    public String getRcptRegistrationPlace() {
        return rcptRegistrationPlace;
    }

    public String getRcptSectName() {
        return rcptSectName;
    }

    public String getRcptTips() {
        return rcptTips;
    }

    public String getReferralReason() {
        return referralReason;
    }

    public String getReferralReasonDesc() {
        return referralReasonDesc;
    }

    public Integer getReferralType() {
        return referralType;
    }

    public String getReferralTypeDesc() {
        return referralTypeDesc;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRefuseReasonDesc() {
        return refuseReasonDesc;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getReqStatus() {
        return reqStatus;
    }

    public String getReqStatusDesc() {
        return reqStatusDesc;
    }

    public Integer getRequiredFlag() {
        return requiredFlag;
    }

    public Long getRrId() {
        return rrId;
    }

    public Long getRtId() {
        return rtId;
    }

    public String getRtNo() {
        return rtNo;
    }

    public String getSectName() {
        return sectName;
    }

    /**
     * Returns an Integer object; comparing two such results with == compares identity, so two
     * separately boxed values of 1000 can test unequal while two of 1 test equal because of
     * Integer's small-value cache.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public List<ReferralTicketRes> getTestReports() {
        return testReports;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public List<ReferralTransferInfo> getToDoctors() {
        return toDoctors;
    }

    public String getToSummary() {
        return toSummary;
    }

    public String getTreatPlan() {
        return treatPlan;
    }

    public String getTreatSummary() {
        return treatSummary;
    }

    public Integer getUnreadFlag() {
        return unreadFlag;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityDesc() {
        return validityDesc;
    }

    public void setAcceptDocId(Long acceptDocId) {
        this.acceptDocId = acceptDocId;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setConsOpinion(ConsOpinionVO consOpinion) {
        this.consOpinion = consOpinion;
    }

    public void setCreateDocId(Long createDocId) {
        this.createDocId = createDocId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public void setCriticalityDesc(String criticalityDesc) {
        this.criticalityDesc = criticalityDesc;
    }

    public void setDiagnosis(ArrayList<ReferralDiagnosisRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setExpectAdmissionTime(String expectAdmissionTime) {
        this.expectAdmissionTime = expectAdmissionTime;
    }

    public void setExpectAdmissionTimeDesc(String expectAdmissionTimeDesc) {
        this.expectAdmissionTimeDesc = expectAdmissionTimeDesc;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Accepts null, which clears any stamp set earlier; nothing ties the new value to expireTime.
     */
    public void setExpireTimeStamp(Long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public void setForwardFrom(ForwardFromInfo forwardFrom) {
        this.forwardFrom = forwardFrom;
    }

    public void setForwardTo(ForwardToInfoRes forwardTo) {
        this.forwardTo = forwardTo;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setIllStability(String illStability) {
        this.illStability = illStability;
    }

    public void setIllStabilityDesc(String illStabilityDesc) {
        this.illStabilityDesc = illStabilityDesc;
    }

    public void setInOutFlag(Integer inOutFlag) {
        this.inOutFlag = inOutFlag;
    }

    public void setInspectionReport(List<ReferralTicketRes> inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public void setMedInsCardNo(String medInsCardNo) {
        this.medInsCardNo = medInsCardNo;
    }

    public void setMedicalRecords(List<ReferralTicketRes> medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setOtherReports(List<ReferralTicketRes> otherReports) {
        this.otherReports = otherReports;
    }

    public void setParticipantNo(Integer participantNo) {
        this.participantNo = participantNo;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public void setPatIdCardNo(String patIdCardNo) {
        this.patIdCardNo = patIdCardNo;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPayType(Integer patPayType) {
        this.patPayType = patPayType;
    }

    public void setPatPayTypeDesc(String patPayTypeDesc) {
        this.patPayTypeDesc = patPayTypeDesc;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public void setRcptAdmissionDate(String rcptAdmissionDate) {
        this.rcptAdmissionDate = rcptAdmissionDate;
    }

    public void setRcptAgreement(String rcptAgreement) {
        this.rcptAgreement = rcptAgreement;
    }

    public void setRcptAttendingDocName(String rcptAttendingDocName) {
        this.rcptAttendingDocName = rcptAttendingDocName;
    }

    public void setRcptContacts(String rcptContacts) {
        this.rcptContacts = rcptContacts;
    }

    public void setRcptContactsPhoneNo(String rcptContactsPhoneNo) {
        this.rcptContactsPhoneNo = rcptContactsPhoneNo;
    }

    public void setRcptDocName(String rcptDocName) {
        this.rcptDocName = rcptDocName;
    }

    public void setRcptHosName(String rcptHosName) {
        this.rcptHosName = rcptHosName;
    }

    public void setRcptRegistrationPlace(String rcptRegistrationPlace) {
        this.rcptRegistrationPlace = rcptRegistrationPlace;
    }

    public void setRcptSectName(String rcptSectName) {
        this.rcptSectName = rcptSectName;
    }

    public void setRcptTips(String rcptTips) {
        this.rcptTips = rcptTips;
    }

    public void setReferralReason(String referralReason) {
        this.referralReason = referralReason;
    }

    public void setReferralReasonDesc(String referralReasonDesc) {
        this.referralReasonDesc = referralReasonDesc;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    public void setReferralTypeDesc(String referralTypeDesc) {
        this.referralTypeDesc = referralTypeDesc;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setRefuseReasonDesc(String refuseReasonDesc) {
        this.refuseReasonDesc = refuseReasonDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqStatus(Integer reqStatus) {
        this.reqStatus = reqStatus;
    }

    public void setReqStatusDesc(String reqStatusDesc) {
        this.reqStatusDesc = reqStatusDesc;
    }

    public void setRequiredFlag(Integer requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public void setRrId(Long rrId) {
        this.rrId = rrId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public void setRtNo(String rtNo) {
        this.rtNo = rtNo;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Stores the list reference as given, null included; the other three report setters behave the
     * same and each fills only its own list.
     */
    public void setTestReports(List<ReferralTicketRes> testReports) {
        this.testReports = testReports;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public void setToDoctors(List<ReferralTransferInfo> toDoctors) {
        this.toDoctors = toDoctors;
    }

    public void setToSummary(String toSummary) {
        this.toSummary = toSummary;
    }

    public void setTreatPlan(String treatPlan) {
        this.treatPlan = treatPlan;
    }

    public void setTreatSummary(String treatSummary) {
        this.treatSummary = treatSummary;
    }

    public void setUnreadFlag(Integer unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Sets only the text; validity keeps whatever value setValidity last stored, or null.
     */
    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc;
    }
}
