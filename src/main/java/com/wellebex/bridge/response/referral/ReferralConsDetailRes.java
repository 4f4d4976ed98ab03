/*
 * Carries the detail of one consultation event as returned by a REST call. It holds the linked
 * event, application and ticket ids, the hospital and doctor, status, times, referral type,
 * purpose, and the patient with diagnoses. It is a flat set of fields with paired getters and
 * setters and no logic. Several values appear twice, once as a code or timestamp and once as
 * display text, and nothing here keeps each pair in step.
 */
package com.wellebex.bridge.response.referral;

import java.util.Date;
import java.util.List;

/**
 * 会诊详情请求 REST 响应实体
 * 
 */
public class ReferralConsDetailRes {
	// 会诊事件id
	private Long ctId;

	// 转诊申请id
	private Long ctrId;

	// 转诊单id
	private Long rtId;

	// 会诊申请id
	private Long rrId;

	// 医院名称
	private String hosName;

	// 会诊事件状态
	private Integer status;

	// 会诊事件状态描述
	private String statusDesc;

	// 创建时间戳
	private Long createTimeStamp;

	// 创建时间
	private String createTime;

	// 失效时间戳
	private Long expireTimeStamp;

	// 失效时间
	private String expireTime;

	// 会诊开始时间
	private Date activeTime;

	// 转出方是内部还是外部
	private String inOutDesc;

	// 主诉医生名字
	private String docName;

	// 主诉科室名字
	private String sectName;

	// 会诊参与者人数
	private Integer participantNo;

	//转诊类型
	private Integer referralType;

	//转诊类型描述
	private String referralTypeDesc;

	//会诊目的
	private String purpose;
	
	//患者姓名
	private String patName;
	
	//患者id
	private Long patId;
	
	//执行入组操作医生是否可以专员会诊
	private Integer toOneDocFlag;
	
	//入组方式
	private int inOutFlag;
	
	//会诊摘要
	private String treatSummary;

	//患者性别
	private Integer patSex;

	//患者年龄
	private Integer patAge;

	//患者年龄描述
	private String patAgeDesc;

	//会诊诊断信息列表
	private List<ReferralDiagnosisRes> diagnosis;

	//期望达到的治疗结果
	private String toSummary;

	 public Long getCtId (){
		 return this.ctId;
	 }

	 public Long getCtrId (){
		 return this.ctrId;
	 }

	 public Long getRtId (){
		 return this.rtId;
	 }

	 public Long getRrId (){
		 return this.rrId;
	 }

	 public String getHosName (){
		 return this.hosName;
	 }

	 /**
	  * Returns the numeric status; statusDesc holds its display text, and the two are set
	  * independently.
	  */
	 public Integer getStatus (){
		 return this.status;
	 }

	 public String getStatusDesc (){
		 return this.statusDesc;
	 }

	 /**
	  * Returns the creation time as a Long timestamp. createTime holds a display string, and the
	  * two values are independent of each other.
	  */
	 public Long getCreateTimeStamp (){
		 return this.createTimeStamp;
	 }

	 
	 public String getCreateTime() {
		return createTime;
	}


	/**
	 * expireTimeStamp and expireTime are stored separately, so a caller that updates one must
	 * update the other to keep them matching.
	 */
	public Long getExpireTimeStamp() {
		return expireTimeStamp;
	}


	public String getExpireTime() {
		return expireTime;
	}


	/**
	 * Unlike the string and Long times beside it, activeTime is a java.util.Date. That makes it
	 * mutable, and the getter returns the stored object itself.
	 */
	public Date getActiveTime() {
		return activeTime;
	}


	public String getInOutDesc() {
		return inOutDesc;
	}


	public String getDocName (){
		 return this.docName;
	 }
	 
	 /**
	  * inOutFlag is a primitive int, so it reads 0 when never set, while the boxed fields read
	  * null.
	  */
	 public int getInOutFlag() {
		return inOutFlag;
	}

	 public String getSectName (){
		 return this.sectName;
	 }

	 public Integer getParticipantNo (){
		 return this.participantNo;
	 }

	public Integer getReferralType() {
		return referralType;
	}

	public String getReferralTypeDesc() {
		return referralTypeDesc;
	}

	public String getPurpose() {
		return purpose;
	}

	 public String getPatName (){
		 return this.patName;
	 }

	public Long getPatId() {
		return patId;
	}

	 /**
	  * This is a boxed Integer flag, so it is null when the response left it out.
	  */
	 public Integer getToOneDocFlag (){
		 return this.toOneDocFlag;
	 }

	 public Integer getPatSex (){
		 return this.patSex;
	 }

	 /**
	  * patAge and patAgeDesc are independent; patAgeDesc is not built from patAge in this class.
	  */
	 public Integer getPatAge (){
		 return this.patAge;
	 }

	 public String getPatAgeDesc (){
		 return this.patAgeDesc;
	 }

	 /**
	  * Returns the stored list itself, so changes the caller makes show in this object. It is null
	  * if never set.
	  */
	 public List<ReferralDiagnosisRes> getDiagnosis (){
		 return this.diagnosis;
	 }

	 public String getToSummary (){
		 return this.toSummary;
	 }
	 public String getTreatSummary(){
		 return this.treatSummary;
	 }

	 public void setCtId (Long ctId){
		 this.ctId=ctId;
	 }

	 public void setCtrId (Long ctrId){
		 this.ctrId=ctrId;
	 }

	 public void setRtId (Long rtId){
		 this.rtId=rtId;
	 }

	 public void setRrId (Long rrId){
		 this.rrId=rrId;
	 }

	 public void setHosName (String hosName){
		 this.hosName=hosName;
	 }

	 public void setStatus (Integer status){
		 this.status=status;
	 }

	 public void setStatusDesc (String statusDesc){
		 this.statusDesc=statusDesc;
	 }

	 public void setCreateTimeStamp (Long createTimeStamp){
		 this.createTimeStamp=createTimeStamp;
	 }

	 
	 public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public void setExpireTimeStamp(Long expireTimeStamp) {
		this.expireTimeStamp = expireTimeStamp;
	}


	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}


	/**
	 * Stores the given Date reference, so later changes to that Date also change this field.
	 */
	public void setActiveTime(Date activeTime) {
		this.activeTime = activeTime;
	}


	public void setInOutDesc(String inOutDesc) {
		this.inOutDesc = inOutDesc;
	}


	 public void setDocName (String docName){
		 this.docName=docName;
	 }
	 /**
	  * Any int is accepted without a range check, and the value has no link to inOutDesc.
	  */
	 public void setInOutFlag(int inOutFlag) {
			this.inOutFlag = inOutFlag;
		}

	 public void setSectName (String sectName){
		 this.sectName=sectName;
	 }

	 public void setParticipantNo (Integer participantNo){
		 this.participantNo=participantNo;
	 }

	public void setReferralType(Integer referralType) {
		this.referralType = referralType;
	}

	public void setReferralTypeDesc(String referralTypeDesc) {
		this.referralTypeDesc = referralTypeDesc;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	 public void setPatName (String patName){
		 this.patName=patName;
	 }

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	 public void setToOneDocFlag (Integer toOneDocFlag){
		 this.toOneDocFlag=toOneDocFlag;
	 }

	 public void setPatSex (Integer patSex){
		 this.patSex=patSex;
	 }

	 public void setPatAge (Integer patAge){
		 this.patAge=patAge;
	 }

	 public void setPatAgeDesc (String patAgeDesc){
		 this.patAgeDesc=patAgeDesc;
	 }

	 /**
	  * Keeps the caller's list reference rather than copying its elements.
	  */
	 public void setDiagnosis (List<ReferralDiagnosisRes> diagnosis){
		 this.diagnosis=diagnosis;
	 }

	 public void setToSummary (String toSummary){
		 this.toSummary=toSummary;
	 }

	 public void setTreatSummary(String treatSummary) {
		this.treatSummary = treatSummary;
	}

}
