/*
 * Gathers the full detail of one consultation record: identifiers, status, hospital and doctor,
 * patient data, histories, treatment advice, extra image strings and a list of ConsDiagnoseVo
 * diagnoses. It is a plain mutable bean. Every getter returns its field as stored and every setter
 * replaces it, with no checks. The numeric fields are boxed, so each one is null until it is set.
 */
package com.wellebex.bridge.response.prescription;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordDetailVO {

	/**
	 * 诊疗编号
	 */
	private Long ctId;

	/**
	 * 诊疗类型
	 */
	private Long fvSvType;

	/**
	 * 状态
	 */
	private Integer status;

	/**
	 * 接诊医院
	 */
	private String fvHosName;

	
	/**
	 * 预约问诊时间
	 */
	private Long expectDate;

	/**
	 * 医生姓名
	 */
	private String docName;
	
	/**
	 * 咨询科室
	 */
	private String consSectName;
	
	/**
	 * 病人姓名
	 */
	private String patName;
	
	/**
	 * 手机号码
	 */
	private String patTell;
	
	/**
	 * 性别
	 */
	private String patSex;
	
	/**
	 * 年龄
	 */
	private String patAge;
	
	/**
	 * 处方级别
	 */
	private Integer mediLevel;
	

	/**
	 * 处方级别对应的文字描述
	 */
	private String mediLevelName;
	
	
	/**
	 * 现病史
	 */
	private String presentHistory;
	
	/**
	 * 既往史
	 */
	private String pastHistory;
	
	/**
	 * 过敏史
	 */
	private String allergic;
	
	/**
	 * 过敏史标识
	 */
	private String allergicHistoryFlag;

	/**
	 * 诊疗建议
	 */
	private String treatmentSuggestion;
	
	/**
	 * 追加检查检验结果
	 */
	private List<String> additionalImgs;

	/**
	 * 诊断
	 */
	private ArrayList<ConsDiagnoseVo> diagnoses;

	/**
	 * 医院名字
	 */
	private String hosName;



	public List<String> getAdditionalImgs() {
		return additionalImgs;
	}

	public String getAllergic() {
		return allergic;
	}

	/**
	 * The flag is a String kept apart from the allergic text, and the code never checks the two
	 * against each other.
	 */
	public String getAllergicHistoryFlag() {
		return allergicHistoryFlag;
	}

	public String getConsSectName() {
		return consSectName;
	}

	/**
	 * ctId is a boxed Long, so compare two ids with equals; == compares object references, not
	 * values.
	 */
	public Long getCtId() {
		return ctId;
	}
	/**
	 * Returns the stored ArrayList itself, not a copy. Changes made through it, such as calling
	 * setAdded on an item, alter this record.
	 */
	public ArrayList<ConsDiagnoseVo> getDiagnoses() {
		return diagnoses;
	}

	public String getDocName() {
		return docName;
	}

	/**
	 * Returns the appointment time as a raw Long with no conversion; this class does no date
	 * handling.
	 */
	public Long getExpectDate() {
		return expectDate;
	}

	/**
	 * hosName and fvHosName are two separate hospital name fields with no link between them, and
	 * each getter returns only its own field.
	 */
	public String getFvHosName() {
		return fvHosName;
	}

	public Long getFvSvType() {
		return fvSvType;
	}

	public String getHosName() {
		return hosName;
	}

	/**
	 * mediLevel and mediLevelName are set independently, so nothing here keeps the numeric level
	 * and its text in step.
	 */
	public Integer getMediLevel() {
		return mediLevel;
	}

	public String getMediLevelName() {
		return mediLevelName;
	}

	public String getPastHistory() {
		return pastHistory;
	}

	public String getPatAge() {
		return patAge;
	}

	public String getPatName() {
		return patName;
	}

	public String getPatSex() {
		return patSex;
	}

	public String getPatTell() {
		return patTell;
	}

	public String getPresentHistory() {
		return presentHistory;
	}

	/**
	 * status is a boxed Integer, and this class defines no values for it. It may be null, and
	 * unboxing a null throws NullPointerException.
	 */
	public Integer getStatus() {
		return status;
	}

	public String getTreatmentSuggestion() {
		return treatmentSuggestion;
	}

	public void setAdditionalImgs(List<String> additionalImgs) {
		this.additionalImgs = additionalImgs;
	}
	public void setAllergic(String allergic) {
		this.allergic = allergic;
	}
	public void setAllergicHistoryFlag(String allergicHistoryFlag) {
		this.allergicHistoryFlag = allergicHistoryFlag;
	}

	public void setConsSectName(String consSectName) {
		this.consSectName = consSectName;
	}
	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}

	/**
	 * Keeps the caller's list reference; nothing here copies the list or rejects null.
	 */
	public void setDiagnoses(ArrayList<ConsDiagnoseVo> diagnoses) {
		this.diagnoses = diagnoses;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public void setExpectDate(Long expectDate) {
		this.expectDate = expectDate;
	}

	public void setFvHosName(String fvHosName) {
		this.fvHosName = fvHosName;
	}
	public void setFvSvType(Long fvSvType) {
		this.fvSvType = fvSvType;
	}
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public void setMediLevel(Integer mediLevel) {
		this.mediLevel = mediLevel;
	}
	public void setMediLevelName(String mediLevelName) {
		this.mediLevelName = mediLevelName;
	}

	public void setPastHistory(String pastHistory) {
		this.pastHistory = pastHistory;
	}
	public void setPatAge(String patAge) {
		this.patAge = patAge;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}
	public void setPatSex(String patSex) {
		this.patSex = patSex;
	}
	public void setPatTell(String patTell) {
		this.patTell = patTell;
	}

	public void setPresentHistory(String presentHistory) {
		this.presentHistory = presentHistory;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTreatmentSuggestion(String treatmentSuggestion) {
		this.treatmentSuggestion = treatmentSuggestion;
	}
	
}
